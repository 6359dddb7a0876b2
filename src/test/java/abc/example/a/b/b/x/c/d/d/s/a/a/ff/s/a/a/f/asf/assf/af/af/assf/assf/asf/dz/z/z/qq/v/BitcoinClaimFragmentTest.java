/*
 * Exercises the claim flow on a Robolectric fixture with published remote settings. Claiming shows
 * a reward dialog, add-to-wallet credits the user and an inviter and starts a cooldown, and cancel
 * does nothing else. A failed read credits nothing, and two referral rewards made at once both
 * land. Balances are read back from the fixture's document store.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static com.free.bitcoin.miner.pro.activity.MainFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.remoteconfig.RemoteConfigService;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BitcoinClaimFragmentTest extends EarnFixture {

    /**
     * Publishes a reward of 0.000001 and a RefAmount of 0.5, opens the fragment and claims; the
     * dialog must then show that amount.
     */
    private BitcoinClaimFragment claim() {
        RemoteConfigService.publish("bitcoinMiningReward", "0.000001");
        RemoteConfigService.publish("RefAmount", "0.5");
        BitcoinClaimFragment fragment = open(new BitcoinClaimFragment());
        fragment.binding.claimButton.performClick();
        idleFor(500);
        assertTrue(fragment.alertDialog.isShowing());
        assertEquals("Congratulations", ((TextView) fragment.alertDialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("You have rewarded\n0.000001 Bitcoin.",
                ((TextView) fragment.alertDialog.findViewById(R.id.tv_subtitle)).getText().toString());
        return fragment;
    }

    @Test
    public void addToWalletCreditsTheUserAndTheInviterAndStartsTheCooldown() {
        putUser("inviter", "Bob", "", "devB", 1.0);
        Context app = RuntimeEnvironment.getApplication();
        // This preference links the current user to the inviter, whose history title then uses the
        // NAME set next.
        PrefsUtil.putString(app, "userReferrerID", "inviter");
        PrefsUtil.putString(app, PrefKeys.NAME, "Alice");
        // Counted beforehand, so the check below sees exactly one more ad shown.
        int adsShown = StartAppAd.shownCount;
        BitcoinClaimFragment fragment = claim();

        fragment.alertDialog.findViewById(R.id.tv_addtowallet).performClick();
        idleFor(1000);

        assertFalse(fragment.alertDialog.isShowing());
        // The user starts at 0.5 in the fixture, so adding 0.000001 gives 0.500001.
        assertEquals(0.5 + 0.000001, user(uid).getBalance(), 1e-12);
        List<EarnHistoryItem> mine = history(uid);
        assertEquals("Bitcoin Mining Reward", mine.get(0).getTitle());
        assertEquals(0.000001, mine.get(0).getAmount(), 1e-15);
        // The inviter gets RefAmount times the reward: 1.0 + 0.5 times 0.000001 = 1.0000005.
        assertEquals(1.0 + 0.5 * 0.000001, user("inviter").getBalance(), 1e-12);
        assertEquals("Ref. from Alice", history("inviter").get(0).getTitle());
        assertEquals(0.5 * 0.000001, history("inviter").get(0).getAmount(), 1e-15);
        assertFalse(PrefsUtil.getString(app, "timerMilli").isEmpty());
        assertFalse(fragment.binding.claimButton.isEnabled());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The claim schedules exactly one alarm.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(adsShown + 1, StartAppAd.shownCount);

        // Opened again a minute after the claim, the button stays off for the minute left.
        PrefsUtil.putString(app, "timerMilli", (System.currentTimeMillis() - 60000) + "");
        BitcoinClaimFragment again = open(new BitcoinClaimFragment());
        assertFalse(again.binding.claimButton.isEnabled());
        // The cooldown is two minutes. 60 s have already passed, so after 58 s more it is at 118 s
        // and the button is still off; 3 s later it is at 121 s and the button is on.
        idleFor(58000);
        assertFalse(again.binding.claimButton.isEnabled());
        idleFor(3000);
        assertTrue(again.binding.claimButton.isEnabled());
    }

    @Test
    public void aFailedUserReadCreditsNothingAndClosesTheLoadingDialog() {
        BitcoinClaimFragment fragment = claim();
        // Set after the dialog opens, so only the read made by add-to-wallet fails.
        DocumentStore.unavailable = true;

        fragment.alertDialog.findViewById(R.id.tv_addtowallet).performClick();
        idleFor(1000);

        assertFalse(fragment.loadingDialog.isShowing());
        // Reset before the balance check so that the check's own read is not refused too.
        DocumentStore.unavailable = false;
        assertEquals(0.5, user(uid).getBalance(), 0);
    }

    @Test
    public void twoInviteeRewardsAtOnceBothReachTheInviter() {
        putUser("inviter", "Bob", "", "devB", 1.0);
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "userReferrerID", "inviter");
        RemoteConfigService.publish("RefAmount", "0.5");
        BitcoinClaimFragment first = open(new BitcoinClaimFragment());
        BitcoinClaimFragment second = open(new BitcoinClaimFragment());

        // Both read the inviter's balance before either writes.
        first.rewardReferrer(0.000001);
        second.rewardReferrer(0.000002);
        idle();

        // 1.0 + 0.5 times (0.000001 + 0.000002) = 1.0000015, which holds only if both shares are
        // kept.
        assertEquals(1.0 + 0.5 * 0.000003, user("inviter").getBalance(), 1e-12);
        // One history entry per reward.
        assertEquals(2, history("inviter").size());
    }

    @Test
    public void cancelOnlyClosesTheDialog() {
        BitcoinClaimFragment fragment = claim();

        fragment.alertDialog.findViewById(R.id.tv_cancel).performClick();
        idleFor(1000);

        assertFalse(fragment.alertDialog.isShowing());
        assertEquals(0.5, user(uid).getBalance(), 0);
        assertTrue(history(uid).isEmpty());
        // An empty timerMilli means no cooldown was started, and the button stays enabled.
        assertTrue(PrefsUtil.getString(RuntimeEnvironment.getApplication(), "timerMilli").isEmpty());
        assertTrue(fragment.binding.claimButton.isEnabled());
    }
}
