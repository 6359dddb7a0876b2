/*
 * Handles taps on the back image by passing them to the hosting activity's back handling, so the
 * fragment is left just as a back press would leave it.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {
    final SpinFragment fragment;

    BackButtonListener(SpinFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
