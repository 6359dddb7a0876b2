/*
 * Entry screen, which is also opened from the reminder notification. It first resets stored
 * preferences when the saved versionCheck value differs, then loads an interstitial ad and opens
 * LoginActivity after it. If the ad fails to load, login opens at once. A loaded ad is shown, and
 * login follows one second after the ad is closed.
 */
package com.free.bitcoin.miner.pro.activity;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.BindingUtil;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PrefKeys;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PrefsUtil;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.SplashActivityBinding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.bitcoin.miner.claim.free.btc.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {

    SplashActivityBinding binding;
    /**
     * Kept as a field so the listener can check and show the same ad object that was loaded.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BindingUtil.setContentView(this, R.layout.activity_splash);

        // Reset stored preferences when the saved version differs
        String version = PrefsUtil.getString(this, "versionCheck");
        // A null result skips the reset. Any other value except "1.0.3", including an empty one,
        // clears all preferences and then writes "1.0.3" back. Without that write the clear would
        // repeat on every launch. The install referrer, stored before the first launch, is kept.
        if (null != version) {
            if (version.isEmpty() || !version.equals("1.0.3")) {
                String referrer = PrefsUtil.getString(this, PrefKeys.udid);
                PrefsUtil.clear(SplashActivity.this);
                PrefsUtil.putString(this, "versionCheck", "1.0.3");
                PrefsUtil.putString(this, PrefKeys.udid, referrer);
            }
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // Only onAdFailedToLoad and onAdClosed lead on to login. The other callbacks just call
        // through to the base class.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                startLogin();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Login starts 1000 ms after the ad closes, run by a Handler created on the main
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startLogin();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Finishes the splash so it leaves the back stack. LoginActivity may itself forward straight
     * to MainActivity when a login is already stored.
     */
    final void startLogin() {
        Intent i = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
    }

}
