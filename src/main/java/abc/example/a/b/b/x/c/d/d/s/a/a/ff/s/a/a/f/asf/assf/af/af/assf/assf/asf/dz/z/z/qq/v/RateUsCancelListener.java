/*
 * Handles the Cancel button of HomeFragment's rate-us dialog by dismissing whatever dialog the
 * fragment's rateUsDialog field holds at click time.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.DialogInterface;

final class RateUsCancelListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;


    RateUsCancelListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.rateUsDialog.dismiss();
    }
}
