/*
 * Shows a StartApp ad as soon as it has loaded. WalletClaimListener passes in the same StartAppAd
 * it asks to load, so onReceiveAd shows that very instance. A failed load does nothing and shows
 * nothing.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

final class AdLoadListener implements AdEventListener {
    final StartAppAd startAppAd;
    final SpinFragment fragment;

    AdLoadListener(SpinFragment fragment, StartAppAd startAppAd) {
        this.fragment = fragment;
        this.startAppAd = startAppAd;
    }
    @Override
    public void onReceiveAd(Ad ad) {
        startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

    }
}
