/*
 * Runs a timed reward wheel screen: it loads two banners, wires up the spin controls, and restores
 * a two-minute cooldown from the last claim time saved in preferences. A tap plays a generic spin
 * animation and then a RotateAnimation that stops on a random wheel value. From there, the
 * listener classes beside it take over: they show an interstitial, then a reward dialog, and
 * finally write the reward to Firestore. The fragment is the shared state they all reach into.
 * binding, interstitialAd and resultDialog live here, while loadingDialog, database, userId,
 * context and preciseFormat are inherited from ReferralRewardFragment.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.App;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public final class SpinFragment extends ReferralRewardFragment {

    SpinFragmentBinding binding;
    InterstitialAd interstitialAd;
    Dialog resultDialog;
    /**
     * Cooldown between claims. WalletClaimListener repeats the same 120000 ms as a literal for its
     * countdown and its reminder alarm, so all three must change together.
     */
    private final long spinIntervalMillis = 120000;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BindingUtil.inflate(inflater, R.layout.fragment_spin, container);

        interstitialAd = new InterstitialAd(getActivity());            // Interstitial shown once a spin ends
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));

        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .build();
        AdRequest adRequest2 = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .build();

        binding.spinBannerTop.loadAd(adRequest1);
        binding.spinBannerBottom.loadAd(adRequest2);

        binding.spinButton.setOnClickListener(spinClickListener);
        binding.spinArrow.setOnClickListener(spinClickListener);

        binding.backImage.setOnClickListener(new BackButtonListener(this));

        // countdown for spin
        long lastSpinTimeMills = 0;
        // An empty preference means no claim has been saved yet. Otherwise the value is epoch
        // milliseconds, written as a decimal string by WalletClaimListener.
        if (!PrefsUtil.getString(getActivity(), "timerMilliSpin").isEmpty()) {
            lastSpinTimeMills = Long.parseLong(PrefsUtil.getString(getActivity(), "timerMilliSpin"));
        }

        if (lastSpinTimeMills != 0) {
            long currentTimeMills = System.currentTimeMillis();
            long diffMills = currentTimeMills - lastSpinTimeMills;
            // For example, a claim made 30000 ms ago gives a difference below 120000, so the
            // countdown resumes at 90000 ms. After two minutes or more, the buttons simply stay
            // enabled.
            if (diffMills < spinIntervalMillis) {
                startCountdown(spinIntervalMillis - diffMills);
            }
        }

        return binding.getRoot();
    }

    /**
     * Flag that drops extra taps for one second after a spin starts; it is reset by the timer, not
     * at the end of the animation.
     */
    private boolean spinning = false;
    private CountDownTimer countDownTimer;
    View.OnClickListener spinClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!spinning) {
                spinning = true;

                // Handler() binds to the current looper, here the UI thread, so the flag is reset
                // on that thread 1000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spinning = false;
                    }
                }, 1000);

                Random randomGenerator = new Random();
                // nextInt(4) yields 0 to 3, picking one of the four wheel values.
                int index = randomGenerator.nextInt(wheelValues.length);

                if (index == 4) {
                    index = 3;
                }

                int wheelValue = wheelValues[index];
                // The wheel turns from 0 to 360 minus 36 times the value, that is, in ten slices
                // of 36 degrees. For example, value 8 ends at 72 degrees after (10 - 8) * 36 +
                // 1000 = 1072 ms.
                RotateAnimation rotateAnimation = new RotateAnimation(0, (360 - (wheelValue * 36)), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(((10 - wheelValue) * 36) + 1000);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());
                // fillAfter keeps the wheel at its final angle instead of snapping back when the
                // animation ends.
                rotateAnimation.setFillAfter(true);
                binding.spinView.setDrawingCacheEnabled(true);
                RotateAnimation spinAnim = (RotateAnimation) AnimationUtils.loadAnimation(App.getInstance().getApplicationContext(), R.anim.spinrotate);
                // Only spinAnim starts now. RotationEndListener starts rotateAnimation when
                // spinAnim ends, and wheelValue travels on to choose the reward.
                spinAnim.setAnimationListener(new RotationEndListener(SpinFragment.this, rotateAnimation));
                rotateAnimation.setAnimationListener(new SpinRewardAnimationListener(SpinFragment.this, wheelValue));
                binding.spinView.startAnimation(spinAnim);

            }
        }
    };

    /* wheel values */
    int[] wheelValues = new int[]{
            7, 8, 9, 10
    };

    /**
     * Called with the remaining cooldown when the view is created, and with the full 120000 ms
     * after a claim. It assigns countDownTimer without cancelling any earlier timer.
     */
    void startCountdown(long time) {
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each one-second tick shows the whole seconds left (89400 ms shows 89) and keeps
                // both controls disabled.
                binding.spinButton.setText("" + millisUntilFinished / 1000);
                binding.spinArrow.setEnabled(false);
                binding.spinArrow.setClickable(false);
                binding.spinButton.setEnabled(false);
                binding.spinButton.setClickable(false);
            }

            @Override
            public void onFinish() {
                binding.spinArrow.setEnabled(true);
                binding.spinArrow.setClickable(true);
                binding.spinButton.setEnabled(true);
                binding.spinButton.setClickable(true);
                binding.spinButton.setText("Spin Now");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // countDownTimer is null when no countdown was ever started, and the catch absorbs the
            // exception that cancel then throws.
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
