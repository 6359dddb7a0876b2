/*
 * Click handler for the redeem history back button; it pops the top back-stack entry from the
 * activity's support fragment manager and returns to the fragment that added it.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.View;

final class PopBackClickListener implements View.OnClickListener {
    private final RedeemHistoryFragment fragment;

    PopBackClickListener(RedeemHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
