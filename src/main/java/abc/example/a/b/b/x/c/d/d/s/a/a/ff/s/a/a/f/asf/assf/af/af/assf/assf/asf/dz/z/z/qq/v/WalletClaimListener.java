/*
 * Handles the claim button of the reward dialog. It closes the dialog, saves the claim time,
 * restarts the two-minute cooldown, schedules a reminder for when the next spin is available, and
 * loads a StartApp ad. When online, it also starts the Firestore chain that credits the reward.
 * The claim time and countdown are written before, and whatever the result of, the network check.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.free.bitcoin.miner.pro.App;
import com.free.bitcoin.miner.pro.ReminderService;
import com.startapp.android.publish.adsCommon.StartAppAd;

final class WalletClaimListener implements View.OnClickListener {
    final double reward;
    final SpinFragment fragment;

    WalletClaimListener(SpinFragment fragment, double reward) {
        this.fragment = fragment;
        this.reward = reward;
    }

    @Override
    public void onClick(View view) {

        this.fragment.resultDialog.dismiss();

        // save last spin time
        PrefsUtil.putString(fragment.getActivity(), "timerMilliSpin", "" + System.currentTimeMillis());

        // start countdown
        this.fragment.startCountdown(120000L);

        // Setting up reminder
        AlarmManager alarmManager = (AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE);
        // Uses the same 120000 ms as the cooldown, so the reminder fires as the spin buttons are
        // re-enabled.
        long time = System.currentTimeMillis() + 120000L;
        Intent i = new Intent(fragment.context, ReminderService.class);
        i.putExtra("from", "Free Spin Available");
        i.putExtra("msg", "Claim your free spin and get unlimited BitCoin now.");
        PendingIntent pendingIntent = PendingIntent.getService(fragment.context, 1, i, 0);
        // AlarmManager replaces an earlier alarm for an equal PendingIntent, so repeated claims
        // keep only the newest reminder. RTC_WAKEUP fires at wall-clock time even while the device
        // sleeps.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);

        // Loading a StartApp ad
        final StartAppAd startAppAd = new StartAppAd(fragment.getActivity());
        startAppAd.loadAd(new AdLoadListener(fragment, startAppAd));

        // Adding reward
        String userId = this.fragment.userId;
        if (NetworkUtil.isConnected(fragment.getActivity())) {
            if (fragment.loadingDialog != null && !fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.show();
            }
            // The user document is read first so that EarnHistoryListener can choose between
            // update and a merged set.
            fragment.database.collection("users").document(userId).get()
                    .addOnCompleteListener(new EarnHistoryListener(fragment, this.reward, userId));
        }
    }
}
