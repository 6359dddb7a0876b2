/*
 * Tests LoginActivity's sign-in flows against the store, auth, Facebook login and remote config
 * classes that reset puts back to a known state before each test. signInWithGoogle opens the
 * activity, taps the Google image and returns an answer for the sign-in screen it started;
 * storedUser and history then read back what was written under the current uid. assertOpensMain
 * checks the final hand-off: a start of MainActivity carrying isSignUp, and the login screen
 * finishing.
 */
package com.free.bitcoin.miner.pro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.DocumentSnapshot;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FirebaseHelper;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PrefsUtil;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;

import com.bitcoin.miner.claim.free.btc.R;
import com.facebook.login.LoginManager;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.free.bitcoin.miner.pro.firebasepojo.UserPojo;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.remoteconfig.RemoteConfigService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void reset() {
        // Installed apps are signed; FacebookHelper hashes the signature.
        Application app = RuntimeEnvironment.getApplication();
        // This state is process-wide and outlives each test, so it is reset here; publishing
        // "newUser" as "0.00002" sets the sign-up bonus the tests expect in balance and history.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("308201")};
        DocumentStore.reset();
        FirebaseAuth.getInstance().signOut();
        LoginManager.reset();
        RemoteConfigService.clear();
        RemoteConfigService.publish("newUser", "0.00002");
    }

    private static void idle() {
        // idle runs only the tasks already due on the main looper and does not move the clock, so
        // delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent account(String name, String email) {
        // Stands in for the sign-in screen's answer; the stored user's name, email and profile
        // image come from these extras.
        return new Intent().putExtra("name", name).putExtra("email", email).putExtra("photo", "https://example.com/p.png");
    }

    private static LoginActivity open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps the Google image and answers the sign-in screen with the given result. */
    private static LoginActivity signInWithGoogle(int resultCode, Intent data) {
        LoginActivity activity = open();
        activity.findViewById(R.id.image_google).performClick();
        // The loading dialog must be up before the answer arrives; the cancel test checks that it
        // is hidden afterwards.
        assertTrue("loading dialog", ShadowDialog.getLatestDialog().isShowing());
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // The answer only reaches onActivityResult under this request code.
        assertEquals(9001, screen.requestCode);
        // The start is recorded in both queues; draining it here lets assertOpensMain read the
        // later start of MainActivity.
        shadowOf(activity).getNextStartedActivity(); // the same screen, from the list of all starts
        shadowOf(activity).receiveResult(screen.intent, resultCode, data);
        // Handling the answer posts the auth and store tasks and the hand-off; idling runs them to
        // completion.
        idle();
        return activity;
    }

    private static <T> T result(Task<T> task) {
        // The task completes on the main looper, so the looper is idled before getResult is read.
        idle();
        return task.getResult();
    }

    private static UserPojo storedUser() {
        // Both readers throw NullPointerException when no user is signed in.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        return result(FirebaseHelper.getInstance().collection("users").document(uid).get()).toObject(UserPojo.class);
    }

    private static List<DocumentSnapshot> history() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        return result(FirebaseHelper.getInstance().collection("Earning_history").document(uid).collection("history").get()).getDocuments();
    }

    private static void assertOpensMain(Activity activity, boolean isSignUp) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A missing isSignUp extra reads as false, the same as a returning user.
        assertEquals(isSignUp, next.getBooleanExtra("isSignUp", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newGoogleAccountIsStoredWithSignUpBonusAndOpensMain() {
        // A fixed ANDROID_ID lets the stored deviceID be compared exactly.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // The install referrer broadcast delivers "inviterUid", which must end up as the new
        // user's referId.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "inviterUid"));
        idle();
        // The first start's preference reset keeps the referrer delivered at install time.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The splash's own start is read and discarded; only its first-start work matters for this
        // test.
        shadowOf(splash).getNextStartedActivity();
        LoginActivity activity = signInWithGoogle(Activity.RESULT_OK, account("Ann Lee", "ann@example.com"));

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        UserPojo user = storedUser();
        assertEquals("Ann Lee", user.getName());
        assertEquals(uid, user.getUdid());
        assertEquals("ann@example.com", user.getEmail());
        assertEquals("https://example.com/p.png", user.getProfileImage());
        assertEquals("g", user.getType());
        // userId is the first six characters of the uid in upper case; for example, a uid
        // "abc123xyz" gives "ABC123".
        assertEquals(uid.substring(0, 6).toUpperCase(), user.getUserId());
        assertEquals("inviterUid", user.getReferId());
        assertEquals(0.00002, user.getBalance(), 1e-12);
        assertEquals("9774d56d682e549c", user.getDeviceID());
        // The stored appVersion is the build's version, the same "1.0.3" that MainFixture treats
        // as current.
        assertEquals("1.0.3", user.getAppVersion());
        List<DocumentSnapshot> history = history();
        assertEquals(1, history.size());
        EarnHistoryItem item = history.get(0).toObject(EarnHistoryItem.class);
        assertEquals("Sign Up Referral Bonus.", item.getTitle());
        assertEquals(0.00002, item.getAmount(), 1e-12);
        // The login flag is stored as the string "true", the form storedLoginOpensMainAtOnce
        // plants.
        assertEquals("true", PrefsUtil.getString(activity, "isLoggedIn"));
        assertOpensMain(activity, true);
    }

    @Test
    public void sameAccountAgainOpensMainWithoutWritingAnything() {
        signInWithGoogle(Activity.RESULT_OK, account("Ann Lee", "ann@example.com"));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Clearing the preferences removes the login flag, so the second start runs the full
        // Google flow again; the bonus is raised to 0.5 so that any second sign-up credit would
        // show in the balance.
        PrefsUtil.clear(RuntimeEnvironment.getApplication());
        RemoteConfigService.publish("newUser", "0.5");

        LoginActivity again = signInWithGoogle(Activity.RESULT_OK, account("Ann Lee", "ann@example.com"));
        assertEquals("stable uid", uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        // An unchanged balance of 0.00002, a single history entry and isSignUp false together show
        // that the returning account was left as stored.
        assertEquals(0.00002, storedUser().getBalance(), 1e-12);
        assertEquals(1, history().size());
        assertOpensMain(again, false);
    }

    @Test
    public void accountWithoutDisplayNameIsStoredUnderItsEmailName() {
        signInWithGoogle(Activity.RESULT_OK, account(null, "carol.d@example.com"));
        assertEquals("carol.d", storedUser().getName());
    }

    @Test
    public void cancelledGoogleScreenHidesDialogAndStays() {
        LoginActivity activity = signInWithGoogle(Activity.RESULT_CANCELED, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void aFailedUserLookupHidesDialogAndStays() {
        // With the store marked unavailable, the user lookup that follows sign-in fails.
        DocumentStore.unavailable = true;
        // Sets the account that the Facebook login returns when the image is tapped.
        LoginManager.getInstance().setAccount("Bo Chan", "bo@example.com", null);
        LoginActivity activity = open();
        activity.findViewById(R.id.image_facebook).performClick();
        // A loading dialog left up redraws without end, so the tasks run one at a time.
        for (int i = 0; i < 100 && (FirebaseAuth.getInstance().getCurrentUser() == null || activity.progressDialog.isShowing()); i++) {
            // One task per pass; the loop ends once a user is signed in and the dialog is down, or
            // after 100 tasks, so a dialog that stays up fails the assertion instead of hanging.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void facebookLoginStoresUserOfTypeF() {
        LoginManager.getInstance().setAccount("Bo Chan", "bo@example.com", null);
        LoginActivity activity = open();
        activity.findViewById(R.id.image_facebook).performClick();
        idle();
        UserPojo user = storedUser();
        assertEquals("Bo Chan", user.getName());
        assertEquals("f", user.getType());
        // A Facebook sign-up with no referrer and no photo stores empty strings rather than null.
        assertEquals("", user.getReferId());
        assertEquals("", user.getProfileImage());
        assertEquals(1, history().size());
        assertOpensMain(activity, true);
    }

    @Test
    public void storedLoginOpensMainAtOnce() {
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "isLoggedIn", "true");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the flag already stored, the hand-off happens during setup, before any idling or
        // clicks.
        assertOpensMain(activity, false);
    }
}
