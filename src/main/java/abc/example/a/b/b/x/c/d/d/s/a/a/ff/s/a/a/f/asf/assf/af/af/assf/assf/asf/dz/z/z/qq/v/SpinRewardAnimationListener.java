/*
 * Turns the end of the wheel's final rotation into a reward amount. It then starts loading the
 * interstitial, which must be closed before the reward can be claimed.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.animation.Animation;

import com.google.android.gms.ads.AdRequest;

final class SpinRewardAnimationListener implements Animation.AnimationListener {
    final int index;
    final SpinFragment fragment;

    SpinRewardAnimationListener(SpinFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        double reward = 0;
        // The value comes from SpinFragment.wheelValues, so only cases 7 to 10 occur. Those give
        // 0.000000011, 0.000000012, 0.000000013 and 0.000000015 respectively, and any other value
        // leaves the reward at 0.
        switch (this.index){
            case 1:
                reward = 0.00000005;
                break;
            case 2:
                reward = 0.00000006;
                break;
            case 3:
                reward = 0.00000007;
                break;
            case 4:
                reward = 0.00000008;
                break;
            case 5:
                reward = 0.00000009;
                break;
            case 6:
                reward = 0.00000001;
                break;
            case 7:
                reward = 0.000000011;
                break;
            case 8:
                reward = 0.000000012;
                break;
            case 9:
                reward = 0.000000013;
                break;
            case 10:
                reward = 0.000000015;
                break;
        }

        // The loading dialog stays up until InterstitialListener dismisses it when the ad loads,
        // fails or closes.
        if(this.fragment.loadingDialog != null && !this.fragment.loadingDialog.isShowing()) {
            this.fragment.loadingDialog.show();
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        this.fragment.interstitialAd.loadAd(adRequest);
        // A new listener for each spin ties that spin's reward to the ad callbacks, replacing the
        // previous spin's listener.
        this.fragment.interstitialAd.setAdListener(new InterstitialListener(this.fragment, reward));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
