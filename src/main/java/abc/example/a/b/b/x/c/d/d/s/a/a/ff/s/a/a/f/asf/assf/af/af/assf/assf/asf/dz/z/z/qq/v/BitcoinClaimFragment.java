/*
 * Runs a timed reward claim. A tap on the claim button loads an interstitial ad, and when the ad
 * closes a full-screen dialog offers the configured mining reward. Accepting it credits the
 * current user's Firestore balance, records a history entry, passes a share to the referrer
 * through the inherited rewardReferrer, and starts a two-minute cooldown. The cooldown start is
 * kept in preferences under "timerMilli", so a recreated view resumes the remaining time, and an
 * alarm schedules a ReminderService notice for when it ends. The base class supplies the database,
 * remote config, user id, context and loading dialog, all set in its onCreate before this view is
 * built.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.App;
import com.free.bitcoin.miner.pro.ReminderService;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.zzevs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class BitcoinClaimFragment extends ReferralRewardFragment {
    FragmentBitcoinBinding binding;
    InterstitialAd interstitialAd;
    Dialog alertDialog;
    /**
     * Holds at most one live timer, because startCountdown cancels the previous one before
     * replacing this reference; it stays null until the first countdown starts.
     */
    CountDownTimer countDownTimer;


    /**
     * Cooldown length in milliseconds. The same value drives both the on-screen countdown and the
     * reminder alarm time, so both end together.
     */
    private final long countdownMillis = 120000; //2 mins
    /**
     * Debounce flag: a tap sets it and a handler clears it one second later, so repeated taps
     * inside that second start no second ad load.
     */
    boolean clickPending = false;

    /** Inflate layout with data binding. */
    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = BindingUtil.inflate(inflater, R.layout.fragment_bitcoin, container);
        // Created once per view and reused for every claim; each tap loads a fresh ad into it.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        binding.adViewLower.loadAd(new AdRequest.Builder().build());
        binding.adViewUpper.loadAd(new AdRequest.Builder().build());
        binding.claimButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!clickPending) {
                    clickPending = true;
                    // The Handler is bound to the main looper of the clicking thread, so the reset
                    // runs on the same thread that reads clickPending.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            clickPending = false;
                        }
                    }, 1000);
                    // The loading dialog covers the wait for the ad, and every ad callback below
                    // dismisses it before showing anything else.
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }

                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }

                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                    // Each tap installs a new listener that replaces the previous claim's, so the
                    // callbacks below always belong to the current claim.
                    interstitialAd.setAdListener(new AdListener() {
                        // A failed load ends the claim here: no dialog is shown and nothing is
                        // credited. The toast is skipped once the fragment has no activity.
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "No Ads available, please try after sometime.", Toast.LENGTH_LONG).show();
                            }
                        }

                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                        }

                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        // The ad is shown as soon as it loads; the reward dialog appears only
                        // after it closes.
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            }
                        }

                        // Closing the ad is the only path to the reward dialog. Any exception
                        // while building or showing the dialog is caught and printed below, and in
                        // that case no dialog appears.
                        public void onAdClosed() {
                            super.onAdClosed();
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                                try {
                                    alertDialog = new Dialog(getActivity(), android.R.style.Theme_NoTitleBar_Fullscreen);
                                    View view = LayoutInflater.from(getActivity()).inflate(
                                            R.layout.layout_alert, null);
                                    TextView title = view.findViewById(R.id.tv_title);
                                    TextView subtitle = view.findViewById(
                                            R.id.tv_subtitle);
                                    TextView cancel = view.findViewById(R.id.tv_cancel);
                                    TextView addToWallet = view.findViewById(
                                            R.id.tv_addtowallet);
                                    title.setText("Congratulations");
                                    // The amount shown is read from remote config when the ad
                                    // closes and formatted with preciseFormat, which the base
                                    // class limits to ten fraction digits; 0.00000005 shows as
                                    // "0.00000005".
                                    subtitle.setText(
                                            "You have rewarded\n" + preciseFormat.format(remoteConfig.getDouble(
                                                    miningRewardKey,
                                                    "configns:firebase")) + " Bitcoin.");
                                    // Add-to-wallet closes the dialog and starts the credit only
                                    // when the device is online; the reward value is read from
                                    // remote config again at this moment.
                                    addToWallet.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View view) {
                                            alertDialog.dismiss();
                                            String mUserId = userId;
                                            final SimpleDateFormat dateFormat = new SimpleDateFormat(
                                                    "dd-MM-yyyy HH:mm");

                                            // Final so the nested callbacks can use it; the same
                                            // value goes into both the history entry and the
                                            // balance increment.
                                            final double miningReward = remoteConfig.getDouble(
                                                    miningRewardKey,
                                                    "configns:firebase");

                                            if (NetworkUtil.isConnected(getActivity())) {
                                                if (loadingDialog != null && !loadingDialog.isShowing()) {
                                                    loadingDialog.show();
                                                }

                                                // The user's document is read first to choose how to
                                                // credit: an existing document gets an update, and a
                                                // missing one gets a merge-set that creates it.
                                                database.collection("users").document(mUserId).get().addOnCompleteListener(
                                                        new OnCompleteListener<DocumentSnapshot>() {
                                                            @Override
                                                            public void onComplete(
                                                                    Task<DocumentSnapshot> task) {
                                                                // A failed read also takes the else branch, in
                                                                // addition to the failure listener below. That
                                                                // branch writes only the balance, with no history
                                                                // entry and no referrer share.
                                                                if (task != null && task.isSuccessful() && task.getResult().exists()) {
                                                                    // The history entry is stored under
                                                                    // Earning_history/<user>/history with a document id
                                                                    // from zzevs.zzcis(). Its completion is not awaited
                                                                    // and its result is not checked.
                                                                    database.collection(
                                                                        "Earning_history").document(
                                                                        mUserId).collection("history").document(
                                                                        zzevs.zzcis()).set(
                                                                        new EarnHistoryItem(
                                                                            "Bitcoin Mining Reward",
                                                                            miningReward,
                                                                            dateFormat.format(
                                                                                new Date()),
                                                                            System.currentTimeMillis()));

                                                                    // Connectivity is checked again because time has
                                                                    // passed since the read. If the device is offline
                                                                    // now, the balance update is skipped and only the
                                                                    // loading dialog is dismissed, while the history
                                                                    // write above has already been issued.
                                                                    if (NetworkUtil.isConnected(
                                                                        getActivity())) {
                                                                        Map<String, Object> map = new HashMap<>();
                                                                        // FieldValue.increment adds on the server, so
                                                                        // credits from other devices are not overwritten.
                                                                        // update requires an existing document, which the
                                                                        // read above confirmed.
                                                                        map.put("balance", FieldValue.increment(miningReward));
                                                                        database.collection("users").document(
                                                                            mUserId).update(map).addOnCompleteListener(
                                                                            new OnCompleteListener<Void>() {
                                                                                public void onComplete(
                                                                                        Task<Void> task) {
                                                                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                                                                        loadingDialog.dismiss();
                                                                                    }

                                                                                    // The success toast needs a live activity; a failed
                                                                                    // update only dismisses the loading dialog and shows
                                                                                    // no message.
                                                                                    if (task != null && task.isSuccessful() && getActivity() != null) {
                                                                                        Toast.makeText(
                                                                                                getActivity()
                                                                                                        ,
                                                                                                "BTC Reward added successfully",
                                                                                                Toast.LENGTH_SHORT)
                                                                                            .show();
                                                                                    }
                                                                                }
                                                                            });
                                                                    } else if (loadingDialog != null && loadingDialog.isShowing()) {
                                                                        loadingDialog.dismiss();
                                                                    }
                                                                    // The referrer share is requested right after the
                                                                    // balance update is issued, without waiting for its
                                                                    // result, and only on this existing-document branch.
                                                                    rewardReferrer(miningReward);
                                                                }
                                                                else {
                                                                    if (NetworkUtil.isConnected(
                                                                        getActivity())) {
                                                                        Map<String, Object> map = new HashMap<>();
                                                                        map.put(
                                                                            "balance", FieldValue.increment(miningReward));
                                                                        // A merge-set creates the user document if it is
                                                                        // missing and leaves its other fields untouched; on
                                                                        // a new document the increment starts from zero.
                                                                        database.collection("users").document(
                                                                            mUserId).set(map, SetOptions.merge()).addOnCompleteListener(
                                                                            new OnCompleteListener<Void>() {
                                                                                public void onComplete(
                                                                                        Task<Void> task) {
                                                                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                                                                        loadingDialog.dismiss();
                                                                                    }

                                                                                    if (task != null && task.isSuccessful() && getActivity() != null) {
                                                                                        Toast.makeText(
                                                                                                getActivity()
                                                                                                        ,
                                                                                                "BTC Reward added successfully",
                                                                                                Toast.LENGTH_SHORT)
                                                                                            .show();
                                                                                    }
                                                                                }
                                                                            });
                                                                    } else if (loadingDialog != null && loadingDialog.isShowing()) {
                                                                        loadingDialog.dismiss();
                                                                    }
                                                                }
                                                            }
                                                        }).addOnFailureListener(new OnFailureListener() {
                                                    // Dismisses the loading dialog when the user
                                                    // document read fails.
                                                    public void onFailure(
                                                            Exception e) {
                                                        if (loadingDialog != null && loadingDialog
                                                            .isShowing()) {
                                                            loadingDialog.dismiss();
                                                        }
                                                    }
                                                });
                                            } else {
                                                // Nothing was credited: no cooldown.
                                                return;
                                            }
                                            // The cooldown start is saved as a decimal string of
                                            // epoch milliseconds, which onCreateView parses later.
                                            // It is saved as soon as the read is issued, before
                                            // any write completes.
                                            PrefsUtil.putString(
                                                getActivity(), "timerMilli", System.currentTimeMillis() + "");
                                            // Starts the full two-minute countdown, which disables
                                            // the claim button until it finishes.
                                            startCountdown(countdownMillis);
                                            try {
                                                // The alarm starts ReminderService when the cooldown
                                                // ends, and RTC_WAKEUP wakes the device if needed.
                                                // The PendingIntent uses request code 0 and the same
                                                // component every time, so a later claim replaces
                                                // the earlier alarm instead of adding another. Any
                                                // exception is caught and printed.
                                                AlarmManager am = (AlarmManager) App.getInstance().getSystemService(
                                                    Context.ALARM_SERVICE);
                                                am.set(
                                                    AlarmManager.RTC_WAKEUP,
                                                    (System.currentTimeMillis() + countdownMillis),
                                                    PendingIntent.getService(
                                                        context,
                                                        0,
                                                        new Intent(context,
                                                                   ReminderService.class
                                                        ).putExtra(
                                                            "from", "Free BitCoin Available"
                                                        ).putExtra(
                                                            "msg",
                                                            "Claim your free BitCoin and get unlimited BitCoin now."
                                                        ),
                                                        0)
                                                );
                                            }
                                            catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // After the credit starts, a StartApp ad is loaded and
                                            // shown as soon as it arrives; a failed load is
                                            // ignored.
                                            final StartAppAd startAppAd = new StartAppAd(getActivity());
                                            startAppAd.loadAd(new AdEventListener() {
                                                @Override
                                                public void onReceiveAd(Ad ad) {
                                                    startAppAd.showAd();
                                                }

                                                @Override
                                                public void onFailedToReceiveAd(Ad ad) {
                                                }
                                            });
                                        }
                                    });
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View view) {
                                            alertDialog.dismiss();
                                        }
                                    });
                                    // Android rejects window feature requests once content is set,
                                    // so this call must come before setContentView.
                                    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    alertDialog.setContentView(view);
                                    alertDialog.getWindow().setGravity(Gravity.CENTER);
                                    alertDialog.show();
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                        }

                        public void onAdClicked() {
                            super.onAdClicked();
                        }

                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                    });
                }
            }
        });
        // Default caption when no cooldown is running; onFinish in startCountdown restores the
        // same text.
        binding.countTimer.setText("Claim Your Reward");

        // Resume the cooldown if the last claim was less than two minutes ago
        long lastClaimMillis = 0L;
        // An empty stored string means no claim has been recorded, so lastClaimMillis stays 0 and
        // no countdown resumes.
        if (!PrefsUtil.getString(getActivity(), "timerMilli").isEmpty()) {
            lastClaimMillis = Long.parseLong(PrefsUtil.getString(getActivity(), "timerMilli"));
        }

        // Example: a claim 45,000 ms ago gives elapsed 45,000, which is below 120,000, so the
        // countdown resumes with 75,000 ms. A claim 130,000 ms ago leaves the button enabled.
        if (lastClaimMillis != 0L) {
            long elapsedMillis = System.currentTimeMillis() - lastClaimMillis;

            if (elapsedMillis < countdownMillis) {
                startCountdown(countdownMillis - elapsedMillis);
            }
        }

        return binding.getRoot();
    }

    /**
     * Replaces any running countdown with one of timeRemaining ms that ticks every second. While
     * it runs, the claim button is disabled and the label shows the whole seconds left by integer
     * division, so 74,999 ms shows 74. onFinish re-enables the button and restores both captions.
     */
    final void startCountdown(long timeRemaining) {
        // Cancelling first leaves only one timer writing to the button and label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(timeRemaining, 1000) {
            public void onFinish() {
                binding.claimButton.setEnabled(true);
                binding.claimButton.setClickable(true);
                binding.claimButton.setText("Claim");
                binding.countTimer.setText("Claim Your Reward");

            }

            public void onTick(final long millisUntilFinished) {
                binding.claimButton.setText(R.string.bitcoininprocess);
                binding.countTimer.setText(millisUntilFinished / 1000 + "");

                binding.claimButton.setEnabled(false);
                binding.claimButton.setClickable(false);

            }
        };
        countDownTimer.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stopping the timer keeps its callbacks from touching this fragment's views after
            // destruction. countDownTimer is still null if no countdown ever started, and the
            // resulting exception is caught here.
            countDownTimer.cancel();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
