// Stand-in for StartApp's interstitial: a load answers with an ad through the main looper, and a
// loaded ad shows once (counted in shownCount, the place where the real SDK would open its screen).
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public static int shownCount;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public static void disableAutoInterstitial() {
    }

    public static void disableSplash() {
    }

    /**
     * Always succeeds on a later main-looper turn and never calls onFailedToReceiveAd, unlike the
     * SDK, whose loads can fail.
     */
    public void loadAd(final AdEventListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onReceiveAd(StartAppAd.this);
            }
        });
    }

    public boolean showAd() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        shownCount++;
        return true;
    }
}
