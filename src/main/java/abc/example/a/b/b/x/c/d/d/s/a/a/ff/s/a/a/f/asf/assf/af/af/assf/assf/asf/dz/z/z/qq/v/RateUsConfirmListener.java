/*
 * Handles the Rate Us button: it dismisses the fragment's current rateUsDialog, then opens the
 * store page for the application's own package name.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.DialogInterface;

import com.free.bitcoin.miner.pro.App;

final class RateUsConfirmListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;

    RateUsConfirmListener(HomeFragment f) {
        fragment = f;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.rateUsDialog.dismiss();
        // The package name comes from the App instance's context, so it works even if the
        // fragment's activity is not used.
        NetworkUtil.openStore(fragment.getActivity(), App.getInstance().getApplicationContext().getPackageName());
    }
}
