/*
 * Tests MainActivity using MainFixture. One local HTTP server per class answers the price and
 * shortener calls. Each test signs in a fresh user and seeds the store, starts the activity, and
 * drives the main looper. The tests cover drawer navigation, logout, the update and notice
 * dialogs, the periodic balance and price refresh, referral credit, link shortening and the exit
 * flow.
 */
package com.free.bitcoin.miner.pro.activity;

import static com.free.bitcoin.miner.pro.activity.MainFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.HomeFragment;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.InviteFragment;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.LeaderboardFragment;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PrefKeys;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PrefsUtil;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.RedeemFragment;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.TeamFragment;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server's URLs are published as system properties, so it must be running before any
        // activity starts, and it is shared by every test in the class.
        serve();
    }

    @AfterClass
    public static void stopServer() {
        stop();
    }

    @Test
    public void showsHomeAndTheUsersDrawerWhoseRowsOpenTheirScreens() {
        signIn("Alice", "", "devA", 0.002);
        MainActivity activity = start(new Intent());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameFragment) instanceof HomeFragment);
        assertEquals("Alice", ((TextView) activity.findViewById(R.id.tvDrawerName)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.rv_drawer_list);
        // tapRow uses these positions: 0 is home, 1 to 4 are the screens, 5 is rate us and 6 is
        // logout.
        assertEquals("HOME|WALLET|LEADERBOARD|MY TEAM|INVITE|RATE US|LOGOUT", texts(rows));

        openDrawer(activity);
        tapRow(rows, 0);
        // The home row puts nothing in the full-screen frame, so Home stays in view.
        assertNull(screen(activity));
        Class<?>[] screens = {RedeemFragment.class, LeaderboardFragment.class, TeamFragment.class, InviteFragment.class};
        // Rows 1 to 4 map in order onto the screens array; back removes each screen, so every pass
        // starts again from Home.
        for (int row = 1; row <= 4; row++) {
            openDrawer(activity);
            tapRow(rows, row);
            assertEquals(screens[row - 1], screen(activity).getClass());
            activity.onBackPressed();
            assertNull(screen(activity));
        }

        tapRow(rows, 5);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        tapRow(rows, 6);
        // Logout clears the stored UdId to an empty string before it starts LoginActivity and
        // finishes.
        assertEquals("", PrefsUtil.getString(activity, "UdId"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutSignsTheAccountOut() {
        signIn("Alice", "", "devA", 0.002);
        MainActivity activity = start(new Intent());
        openDrawer(activity);
        tapRow(activity.findViewById(R.id.rv_drawer_list), 6);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Runs seven more seconds after sign-out, enough for the periodic refresh to run again
        // with no current user; the test fails if that work throws.
        idleFor(7000);
    }

    private MainActivity startWithUpdate(String version, int forcefully) {
        signIn("Alice", "", "devA", 0.002);
        // A version above "1.0.3" shows the dialog; forcefully 1 also sets isUpdateCompulsory to
        // true.
        DocumentStore.put("check_update/current", doc("version", version, "description", "Faster mining",
                "cancelTitle", "Later", "updateForcefully", forcefully, "isUpdateCompulsory", forcefully == 1));
        return start(new Intent());
    }

    @Test
    public void forcedUpdateDialogClosesTheAppOnCancelAndInstallOpensTheStore() {
        MainActivity activity = startWithUpdate("1.0.4", 1);
        assertTrue(activity.updateDialog.isShowing());
        assertEquals("Faster mining", ((TextView) activity.updateDialog.findViewById(R.id.tv_subtitle)).getText().toString());
        TextView cancel = activity.updateDialog.findViewById(R.id.tv_cancel);
        assertEquals("Later", cancel.getText().toString());

        // Install opens the store page but leaves the dialog up, so cancel can still be tapped
        // afterwards.
        activity.updateDialog.findViewById(R.id.btn_install).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        cancel.performClick();
        assertFalse(activity.updateDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionalUpdateDialogOnlyClosesOnCancel() {
        MainActivity activity = startWithUpdate("1.0.4", 0);
        activity.updateDialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(activity.updateDialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void currentVersionShowsNoUpdateDialog() {
        // A version equal to the current one means the dialog is never created, so the field stays
        // null rather than holding a hidden dialog.
        assertNull(startWithUpdate("1.0.3", 1).updateDialog);
    }

    @Test
    public void noticeOpensFiveSecondsAfterStart() {
        signIn("Alice", "", "devA", 0.002);
        DocumentStore.put("notification/current", doc("notificationAvailable", true, "title", "Maintenance", "message", "Back soon"));
        MainActivity activity = start(new Intent());
        // At 4000 ms the notice dialog does not exist yet; at 5000 ms it is showing with the
        // document's title and message.
        idleFor(4000);
        assertNull(activity.notificationDialog);
        idleFor(1000);
        assertTrue(activity.notificationDialog.isShowing());
        assertEquals("Maintenance", ((TextView) activity.notificationDialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Back soon", ((TextView) activity.notificationDialog.findViewById(R.id.tv_subtitle)).getText().toString());
    }

    @Test
    public void homeBalanceFollowsTheStoreEverySevenSecondsAtThePolledPrice() throws Exception {
        String uid = signIn("Alice", "", "devA", 0.002);
        price = "{\"bpi\":{\"USD\":{\"rate_float\":50000.0}}}";
        MainActivity activity = start(new Intent());
        // The price is fetched on another thread; await polls until the stored usdAmount reaches
        // the served 50000.
        await(() -> PrefsUtil.getDouble(activity, "usdAmount") == 50000.0);
        // The balance is changed in the store after start, so Home only shows it after the next
        // seven-second refresh.
        putUser(uid, "Alice", "", "devA", 0.003);
        idleFor(7000);
        String home = texts(activity.findViewById(R.id.frameFragment));
        // 0.003 × 50000 = 150, shown right after the balance text.
        assertTrue(home, home.contains("0.003|=$ 150"));

        price = "{\"bpi\":{\"USD\":{\"rate_float\":60000.0}}}";
        // Together with the earlier 7000 ms, this brings simulated time to 30 s after start, when
        // the price is fetched again.
        idleFor(23000);
        await(() -> PrefsUtil.getDouble(activity, "usdAmount") == 60000.0);
        idleFor(7000);
        home = texts(activity.findViewById(R.id.frameFragment));
        // 0.003 × 60000 = 180.
        assertTrue(home, home.contains("0.003|=$ 180"));
    }

    @Test
    public void signUpWithAnInviterCreditsTheInviterOnce() {
        String uid = signIn("Bob", "", "devB", 0.002);
        putUser("inviter1", "Carol", "", "devC", 0.001);
        // Bob's document names inviter1 as referrer, and the isSignUp extra marks this start as a
        // sign-up.
        putUser(uid, "Bob", "inviter1", "devB", 0);
        start(new Intent().putExtra("isSignUp", true));
        // The inviter's balance becomes 0.001 + 0.00001 = 0.00101, paid once and recorded as a
        // single history entry.
        assertEquals(0.00101, user("inviter1").getBalance(), 1e-12);
        List<EarnHistoryItem> entries = history("inviter1");
        assertEquals(1, entries.size());
        assertEquals("Instant Referral Bonus", entries.get(0).getTitle());
        assertEquals(0.00001, entries.get(0).getAmount(), 1e-12);
    }

    @Test
    public void signUpFromAnAlreadyUsedDeviceOnlyToasts() {
        String uid = signIn("Bob", "", "devB", 0.002);
        putUser("inviter1", "Carol", "", "devC", 0.001);
        putUser(uid, "Bob", "inviter1", "devB", 0);
        // Another user already stored with device "devB" makes the device count as used, so only
        // the referer toast appears and the inviter is left unchanged.
        putUser("earlier", "Dave", "", "devB", 0);
        MainActivity activity = start(new Intent().putExtra("isSignUp", true));
        assertEquals(activity.getString(R.string.referer), ShadowToast.getTextOfLatestToast());
        assertEquals(0.001, user("inviter1").getBalance(), 1e-12);
        assertTrue(history("inviter1").isEmpty());
    }

    @Test
    public void referralLinkIsShortenedOnceAndStored() throws Exception {
        String uid = signIn("Alice", "", "devA", 0.002);
        MainActivity activity = start(new Intent());
        // Shortening happens off the main thread; await waits until the link appears in the
        // preferences.
        await(() -> !PrefsUtil.getString(activity, PrefKeys.REFERRAL_LINK).isEmpty());
        assertEquals("https://short.test/r1", PrefsUtil.getString(activity, PrefKeys.REFERRAL_LINK));
        // The request body must carry the signed-in uid as the referrer.
        assertTrue(shortenBody, shortenBody.contains("referrer=" + uid));
        start(new Intent());
        // With the link already stored, the second start must not call the shortener; the sleep
        // gives any such call time to arrive before the count is checked.
        Thread.sleep(300);
        assertEquals(1, shortened.get());
    }

    @Test
    public void backAsksBeforeExitingThroughTheInterstitial() {
        signIn("Alice", "", "devA", 0.002);
        MainActivity activity = start(new Intent());
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        // The negative button closes the confirm dialog and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button does not start ExitActivity at once; it starts only after the looper
        // idles, and then the activity finishes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        assertEquals(ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
