/*
 * Walks the screens reached from MainActivity's leaderboard button, drawer rows and home tiles,
 * each using store documents written before the activity starts. It covers leaderboard order and a
 * user's total earnings, the default avatar, the team list, copying and sharing the invite code,
 * app offers, and a video reward together with the inviter's share. MainFixture's server runs for
 * the whole class and supplies the helpers these tests share.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static com.free.bitcoin.miner.pro.activity.MainFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.activity.MainActivity;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.remoteconfig.RemoteConfigService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        serve();
    }

    @AfterClass
    public static void stopServer() {
        stop();
    }

    /**
     * Expected strings such as "0.9" after a bar show that texts joins a row's texts with "|"; the
     * row must already be laid out, or findViewHolderForAdapterPosition gives null.
     */
    private static String row(RecyclerView list, int position) {
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps a Home tile as a user does: the interstitial shows first, then the tile's screen opens. */
    private static Fragment openFromHome(MainActivity activity, boolean leaderTile) {
        // leaderTile picks leaderAnimation, which opens the video screen, over balanceAnimation,
        // which opens app offers; both idles must pass before the screen is read.
        FragmentHomeBinding home = BindingUtil.bind(activity.getSupportFragmentManager().findFragmentById(R.id.frameFragment).getView());
        (leaderTile ? home.leaderAnimation : home.balanceAnimation).performClick();
        idle();
        idleFor(300);
        return screen(activity);
    }

    @Test
    public void leaderboardListsUsersByBalanceAndShowsARowsTotalEarnings() {
        signIn("Alice", "", "devA", 0.002);
        putUser("u9", "Zed", "", "d9", 0.9);
        putUser("u5", "Mia", "", "d5", 0.5);
        // Two history entries for u9 add up to 0.5 + 0.25 = 0.75, the total its row's dialog
        // shows.
        DocumentStore.put("Earning_history/u9/history/a", doc("title", "Spin", "amount", 0.5, "timestamp", "t", "timestampMills", 1L));
        DocumentStore.put("Earning_history/u9/history/b", doc("title", "Video", "amount", 0.25, "timestamp", "t", "timestampMills", 2L));
        MainActivity activity = start(new Intent());
        activity.findViewById(R.id.ivLeaderboard).performClick();
        assertTrue(screen(activity) instanceof LeaderboardFragment);
        RecyclerView list = activity.findViewById(R.id.rvLeaderList);
        // Three users sorted by balance descending: 0.9, 0.5, then the signed-in user's 0.002.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Zed|0.9", row(list, 0));
        assertEquals("Mia|0.5", row(list, 1));
        assertEquals("Alice|0.002", row(list, 2));

        tapRow(list, 0);
        Dialog total = ShadowDialog.getLatestDialog();
        assertEquals("0.75", ((TextView) total.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aLeaderboardRowReboundToAUserWithoutPictureShowsTheDefaultOne() {
        signIn("Alice", "", "devA", 0.002);
        DocumentStore.put("users/u9", doc("name", "Zed", "profileImage", System.getProperty("price.api.url") + "z.png", "balance", 0.9));
        MainActivity activity = start(new Intent());
        activity.findViewById(R.id.ivLeaderboard).performClick();
        screen(activity);
        RecyclerView list = activity.findViewById(R.id.rvLeaderList);
        RecyclerView.ViewHolder zedRow = list.findViewHolderForAdapterPosition(0);
        // Position 1 holds the signed-in user, who ranks below 0.9 and has no picture. Binding
        // that user into the holder that showed u9's picture must replace the picture with the
        // launcher icon.
        list.getAdapter().onBindViewHolder(zedRow, 1);
        Drawable avatar = ((ImageView) zedRow.itemView.findViewById(R.id.ivDrawerImage)).getDrawable();
        assertNotNull(avatar);
        assertEquals(R.mipmap.ic_launcher, shadowOf(avatar).getCreatedFromResId());
    }

    @Test
    public void myTeamListsTheUsersThisUserInvited() {
        String uid = signIn("Alice", "", "devA", 0.002);
        // Only t1 gives this user's uid as its third argument, so the team list holds a single
        // row.
        putUser("t1", "Tom", uid, "d1", 0.01);
        putUser("t2", "Ann", "someoneElse", "d2", 0.02);
        MainActivity activity = start(new Intent());
        openDrawer(activity);
        // Drawer row 3 opens the team list; the invite test uses row 4.
        tapRow(activity.findViewById(R.id.rv_drawer_list), 3);
        RecyclerView list = activity.findViewById(R.id.rvteamList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Tom|0.01", row(list, 0));
    }

    @Test
    public void inviteShowsCopiesAndSharesTheCodeWithTheReferralLink() throws Exception {
        String uid = signIn("Alice", "", "devA", 0.002);
        RemoteConfigService.publish("InviteText", "Join me on Bitcoin Miner");
        MainActivity activity = start(new Intent());
        openDrawer(activity);
        tapRow(activity.findViewById(R.id.rv_drawer_list), 4);
        FragmentInviteBinding invite = BindingUtil.bind(screen(activity).getView());
        // The invite code is the uid's first six characters in upper case; it is both shown and
        // copied.
        String code = uid.substring(0, 6).toUpperCase();
        assertEquals(code, invite.userIdText.getText().toString());
        assertEquals("Join me on Bitcoin Miner", invite.inviteLinkText.getText().toString());

        invite.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Invite Code Copied", ShadowToast.getTextOfLatestToast());

        // Sharing needs the referral link saved in prefs, which happens later than start, so the
        // test waits until it is non-empty.
        await(() -> !PrefsUtil.getString(activity, PrefKeys.REFERRAL_LINK).isEmpty());
        invite.inviteText.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is the code, a newline, then the referral link.
        assertEquals(code + "\nhttps://short.test/r1", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void appOffersListTheActiveAppsAndOpenTheTappedOne() {
        signIn("Alice", "", "devA", 0.002);
        String icon = System.getProperty("price.api.url") + "icon.png";
        // a1 is active and a2 is not, so only a1 is listed, and tapping it opens its appurl.
        DocumentStore.put("app_list/a1", doc("title", "Puzzle", "description", "Solve 5 levels", "amount", 0.0001,
                "imageurl", icon, "appurl", "https://offers.test/puzzle", "isActive", 1));
        DocumentStore.put("app_list/a2", doc("title", "Old", "description", "Gone", "amount", 0.0002,
                "imageurl", icon, "appurl", "https://offers.test/old", "isActive", 0));
        MainActivity activity = start(new Intent());
        assertTrue(openFromHome(activity, false) instanceof AppOfferFragment);
        RecyclerView list = activity.findViewById(R.id.rv_offer_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Puzzle|Solve 5 levels|0.0001", row(list, 0));

        tapRow(list, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://offers.test/puzzle", open.getDataString());
    }

    @Test
    public void watchingAVideoCreditsTheRewardAndTheInvitersShare() {
        String uid = signIn("Alice", "inviter1", "devA", 0.002);
        putUser("inviter1", "Carol", "", "devC", 0.001);
        MainActivity activity = start(new Intent());
        assertTrue(openFromHome(activity, true) instanceof WatchVideoFragment);
        // The balances are read only after two looper passes.
        activity.findViewById(R.id.card_video_two).performClick();
        idle();
        idle();

        // The video reward is added to the balance: 0.002 + 0.0000005 = 0.0020005.
        assertEquals(0.0020005, user(uid).getBalance(), 1e-12);
        List<EarnHistoryItem> own = history(uid);
        assertEquals("Watch Video Reward", own.get(0).getTitle());
        assertEquals(0.0000005, own.get(0).getAmount(), 1e-15);
        // The inviter gets a tenth of the reward, 0.001 + 0.00000005, and a history entry titled
        // with "Ref. from" followed by the invitee's name.
        assertEquals(0.001 + 0.0000005 * 0.1, user("inviter1").getBalance(), 1e-15);
        assertEquals("Ref. from Alice", history("inviter1").get(0).getTitle());
        assertEquals("BTC Reward added successfully", ShadowToast.getTextOfLatestToast());
    }
}
