/*
 * Opens MainActivity with a stored user, taps the drawer's wallet entry, and drives RedeemFragment
 * and WithdrawFragment through their buttons, tabs and submit path. Each submit is checked against
 * what lands in the users and redeem_history collections of the in-memory DocumentStore, and
 * against the dialogs and toasts shown. signIn resets the store, the remote config and the
 * RemoteConfigManager instance, so every test starts from the same state. openWallet must run
 * before screen, since it sets activity. installPartnerApp decides whether submit goes on or asks
 * for an install.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.widget.EditText;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.activity.MainActivity;
import com.free.bitcoin.miner.pro.firebasepojo.RedeemHistoryItem;
import com.free.bitcoin.miner.pro.firebasepojo.UserPojo;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.remoteconfig.RemoteConfigService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The wallet (RedeemFragment) and Withdraw, opened from MainActivity's drawer. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private String uid;
    private MainActivity activity;

    @Before
    public void signIn() {
        // Both properties point those requests at port 1 on this machine rather than any outside
        // host.
        System.setProperty("price.api.url", "http://localhost:1/");
        System.setProperty("shortener.url", "http://localhost:1/");
        DocumentStore.reset();
        RemoteConfigService.clear();
        RemoteConfigManager.instance = null;
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("id=walt&name=Walt", null));
        uid = FirebaseAuth.getInstance().getUid();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Fragment screen() {
        // Pending fragment transactions are run and the looper idled, so the new fragment's view
        // and first reads are done before it is looked up.
        activity.getSupportFragmentManager().executePendingTransactions();
        idle(100);
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameFragmentFull);
    }

    /** Starts with this balance and the price poll's stored dollar rate, then taps WALLET. */
    private RedeemFragment openWallet(double balance) {
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Walt");
        user.put("balance", balance);
        DocumentStore.put("users/" + uid, user);
        // The wallet's dollar figure multiplies the balance by this stored rate: 0.002 × 40000
        // shows =$ 80.
        PrefsUtil.putDouble(RuntimeEnvironment.getApplication(), "usdAmount", 40000);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        RecyclerView drawer = activity.findViewById(R.id.rv_drawer_list);
        // Row 1 of the drawer list is the wallet entry; its holder exists because setup and the
        // idle have laid out the drawer.
        drawer.findViewHolderForAdapterPosition(1).itemView.performClick();
        return (RedeemFragment) screen();
    }

    private WithdrawFragment openWithdraw(double balance) {
        openWallet(balance).binding.redeemButtonText.performClick();
        return (WithdrawFragment) screen();
    }

    private static void installPartnerApp() {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.partner.app";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        // Registers the package so the withdraw check finds the partner app; without it, submit
        // shows the Install dialog instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    private static <T> T result(Task<T> task) {
        // Tasks from the in-memory store finish on the main looper, so a short idle is needed
        // before getResult.
        idle(10);
        return task.getResult();
    }

    private double storedBalance() {
        // Reads the balance back from the store rather than from the screen, to check what was
        // really charged.
        return result(FirebaseHelper.getInstance().collection("users").document(uid).get()).toObject(UserPojo.class).getBalance();
    }

    @Test
    public void walletShowsBalanceAndDollarValueAndOpensItsThreeScreens() {
        RedeemFragment wallet = openWallet(0.002);
        assertEquals("0.002", wallet.binding.balanceText.getText().toString());
        assertEquals("=$ 80", wallet.binding.usdBalanceText.getText().toString());

        wallet.binding.redeemButtonText.performClick();
        assertTrue(screen() instanceof WithdrawFragment);
        // Back pops the withdraw screen and returns to the wallet, whose new instance is fetched
        // again before the next tap.
        activity.onBackPressed();
        idle(1000);
        wallet = (RedeemFragment) screen();
        wallet.binding.shareButton.performClick();
        assertTrue(screen() instanceof RedeemHistoryFragment);
        activity.onBackPressed();
        idle(1000);
        ((RedeemFragment) screen()).binding.inviteButton.performClick();
        assertTrue(screen() instanceof EarningHistoryFragment);
    }

    @Test
    public void withdrawTabsChangeTheHintAndInputType() {
        WithdrawFragment withdraw = openWithdraw(0.001);
        EditText address = withdraw.binding.walletAddressInput;
        // Tab 1 asks for an email address, tab 2 for free text and tab 0 for a phone number, each
        // with its own hint.
        withdraw.binding.tabLayout.getTabAt(1).select();
        assertEquals("Enter paypal email address", address.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, address.getInputType());
        withdraw.binding.tabLayout.getTabAt(2).select();
        assertEquals("Enter Bitcoin wallet address", address.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT, address.getInputType());
        withdraw.binding.tabLayout.getTabAt(0).select();
        assertEquals("Enter paytm number", address.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_PHONE, address.getInputType());
    }

    @Test
    public void submitStoresTheRedeemAndLowersTheBalance() {
        installPartnerApp();
        WithdrawFragment withdraw = openWithdraw(0.0012);
        withdraw.binding.tabLayout.getTabAt(1).select();
        withdraw.binding.walletAddressInput.setText("walt@example.com");
        // The partner app is installed and 0.0012 covers the 0.0005 minimum, so the redeem is
        // stored, and 0.0012 − 0.0005 leaves 0.0007 in both the store and the screen.
        withdraw.binding.submitButton.performClick();
        idle(100);

        List<RedeemHistoryItem> redeems = result(FirebaseHelper.getInstance().collection("redeem_history")
                .document(uid).collection("history").get()).toObjects(RedeemHistoryItem.class);
        assertEquals(1, redeems.size());
        assertEquals(0.0005, redeems.get(0).getAmount(), 1e-12);
        assertEquals("PayPal", redeems.get(0).getTitle());
        assertEquals("walt@example.com", redeems.get(0).getAddress());
        assertTrue(redeems.get(0).getTimeStampMills() > 0);
        assertEquals(0.0007, storedBalance(), 1e-12);
        assertEquals("0.0007", withdraw.binding.redeemBalanceText.getText().toString());
        assertEquals("Congratulations", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    private WithdrawFragment submitPayTm(double balance) {
        installPartnerApp();
        WithdrawFragment withdraw = openWithdraw(balance);
        withdraw.binding.walletAddressInput.setText("9876543210");
        withdraw.binding.submitButton.performClick();
        return withdraw;
    }

    @Test
    public void aSecondSubmitWhileTheFirstIsPendingIsChargedToo() {
        WithdrawFragment withdraw = submitPayTm(0.0012);
        // The tap guard has run out while the first request still waits for the network.
        withdraw.clickInProgress = false;
        // The second tap goes through while the first is pending. Both redeems are stored, and
        // 0.0012 − 2 × 0.0005 leaves 0.0002.
        withdraw.binding.submitButton.performClick();
        idle(100);
        assertEquals(2, result(FirebaseHelper.getInstance().collection("redeem_history")
                .document(uid).collection("history").get()).getDocuments().size());
        assertEquals(0.0002, storedBalance(), 1e-12);
    }

    @Test
    public void submitWithoutAUserRecordClosesTheLoadingDialogAndSaysSo() {
        WithdrawFragment withdraw = openWithdraw(0.001);
        // Removes the user document after the screen has opened, so the submit's user read finds
        // nothing.
        DocumentStore.reset();
        withdraw.binding.walletAddressInput.setText("9876543210");
        installPartnerApp();
        withdraw.binding.submitButton.performClick();
        // A showing loading dialog redraws without end, so the tasks run one at a time.
        for (int i = 0; i < 100 && withdraw.loadingDialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(withdraw.loadingDialog.isShowing());
        assertEquals("Redeem failed. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheRedeemIsStoredStillChargesIt() {
        // The withdraw screen is left right after the tap, yet the charge still completes: 0.001 −
        // 0.0005 leaves 0.0005.
        submitPayTm(0.001);
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        idle(100);
        assertEquals(0.0005, storedBalance(), 1e-12);
    }

    @Test
    public void submitAsksForAnAddressAndForThePartnerApp() {
        WithdrawFragment withdraw = openWithdraw(0.001);
        // An empty address sets an error on the field and goes no further.
        withdraw.binding.submitButton.performClick();
        assertEquals("Please enter your payment detail.", withdraw.binding.walletAddressInput.getError().toString());

        // 2.1 seconds let the tap guard run out before the second tap.
        idle(2100);
        withdraw.binding.walletAddressInput.setText("9876543210");
        withdraw.binding.submitButton.performClick();
        idle(100);
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Install", shadowOf(install).getTitle().toString());
        install.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("market://details?id=com.example.partner.app",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        assertEquals(0.001, storedBalance(), 1e-12);
    }

    @Test
    public void submitWithLessThanTheMinimumToastsAndStoresNothing() {
        installPartnerApp();
        // 0.0004 is below the 0.0005 minimum, so submit shows a toast, sets no field error and
        // leaves the stored balance alone.
        WithdrawFragment withdraw = openWithdraw(0.0004);
        withdraw.binding.walletAddressInput.setText("9876543210");
        withdraw.binding.submitButton.performClick();
        idle(100);
        assertEquals("You Don't have enough BTC balance to withdraw required 0.0005 BTC.", ShadowToast.getTextOfLatestToast());
        assertNull(withdraw.binding.walletAddressInput.getError());
        assertEquals(0.0004, storedBalance(), 1e-12);
    }
}
