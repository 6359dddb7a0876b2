/*
 * Drives SpinFragment through the spin, the interstitial and the reward dialog on the main looper.
 * It then checks the credited balance, the earn history entry, the toast, the wheel lock and its
 * reminder alarm. The EarnFixture superclass supplies open, idleFor, user, history and uid, and
 * the assertions take the signed-in user to start at 0.5. Setting wheelValues before a tap decides
 * where the wheel stops, and DocumentStore.unavailable makes store reads fail until it is cleared.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static com.free.bitcoin.miner.pro.activity.MainFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.google.firebase.firestore.DocumentStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpinFragmentTest extends EarnFixture {

    /** Spins the wheel to the value and returns the reward dialog that follows the interstitial. */
    private Dialog spin(SpinFragment fragment, int value) {
        // All four slots hold the same number, so wherever the wheel stops, the reward comes from
        // value.
        fragment.wheelValues = new int[]{value, value, value, value};
        fragment.binding.spinButton.performClick();
        // Five seconds of looper time cover the spin and the interstitial, after which
        // resultDialog is set.
        idleFor(5000);
        return fragment.resultDialog;
    }

    @Test
    public void aSpinRewardsTheWheelValueAndClaimingCreditsItAndLocksTheWheel() {
        SpinFragment fragment = open(new SpinFragment());
        // Values 7, 8 and 9 pick their expected text through amounts[value - 7]; for 9 that is
        // 0.000000013.
        String[] amounts = {"0.000000011", "0.000000012", "0.000000013"};
        for (int value = 7; value <= 9; value++) {
            Dialog dialog = spin(fragment, value);
            assertTrue(dialog.isShowing());
            assertEquals("You have rewarded\n" + amounts[value - 7] + " Bitcoin.",
                    ((TextView) dialog.findViewById(R.id.tv_subtitle)).getText().toString());
            // The first two dialogs are cancelled, so only the last spin is claimed and only its
            // amount may reach the balance and the history.
            if (value < 9) {
                dialog.findViewById(R.id.tv_cancel).performClick();
                assertFalse(dialog.isShowing());
            }
        }
        fragment.resultDialog.findViewById(R.id.tv_addtowallet).performClick();
        idleFor(1000);

        // The 0.5 start plus the one claimed 0.000000013; the two cancelled spins add nothing.
        assertEquals(0.5 + 0.000000013, user(uid).getBalance(), 1e-12);
        List<EarnHistoryItem> history = history(uid);
        assertEquals(1, history.size());
        assertEquals("Spin Reward", history.get(0).getTitle());
        assertEquals(0.000000013, history.get(0).getAmount(), 1e-15);
        assertEquals("BTC Reward added successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.binding.spinButton.isEnabled());
        AlarmManager alarms = (AlarmManager) fragment.getActivity().getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // 121 seconds of idle time are enough for the lock to run out here, after which the button
        // is enabled and reads Spin Now again.
        idleFor(121000);
        assertTrue(fragment.binding.spinButton.isEnabled());
        assertEquals("Spin Now", fragment.binding.spinButton.getText().toString());
    }

    @Test
    public void anAdClosingAfterTheScreenWasLeftShowsNoReward() {
        SpinFragment fragment = open(new SpinFragment());
        fragment.wheelValues = new int[]{7, 7, 7, 7};
        fragment.binding.spinButton.performClick();
        // Up to the spin's end, where the interstitial starts loading.
        for (int i = 0; i < 10000 && !fragment.loadingDialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The fragment is removed as soon as loadingDialog first shows, before the interstitial
        // closes; up to 10000 tasks are run looking for that moment.
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        idleFor(1000);

        // The interstitial's close arrives after removal, so no reward dialog is built.
        assertEquals(null, fragment.resultDialog);
    }

    @Test
    public void aFailedUserReadCreditsNothingAndClosesTheLoadingDialog() {
        SpinFragment fragment = open(new SpinFragment());
        Dialog dialog = spin(fragment, 7);
        // The store fails only after the spin, so it is the claim's user read that fails.
        DocumentStore.unavailable = true;

        dialog.findViewById(R.id.tv_addtowallet).performClick();
        idleFor(1000);

        assertFalse(fragment.loadingDialog.isShowing());
        // Cleared before reading the balance, which must still be the starting 0.5.
        DocumentStore.unavailable = false;
        assertEquals(0.5, user(uid).getBalance(), 0);
    }

    @Test
    public void aSpinAfterABitcoinClaimKeepsBothReminders() {
        BitcoinClaimFragment claim = open(new BitcoinClaimFragment());
        claim.binding.claimButton.performClick();
        idleFor(500);
        claim.alertDialog.findViewById(R.id.tv_addtowallet).performClick();
        spin(open(new SpinFragment()), 7).findViewById(R.id.tv_addtowallet).performClick();
        idleFor(1000);

        AlarmManager alarms = (AlarmManager) claim.getActivity().getSystemService(Context.ALARM_SERVICE);
        List<String> reminders = new ArrayList<>();
        // Each alarm's PendingIntent carries a from extra naming its reminder; sorting makes the
        // check independent of the order the alarms were set.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            reminders.add(shadowOf(alarm.operation).getSavedIntent().getStringExtra("from"));
        }
        Collections.sort(reminders);
        assertEquals(Arrays.asList("Free BitCoin Available", "Free Spin Available"), reminders);
    }
}
