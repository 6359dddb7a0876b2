/*
 * Handles the cancel button of the reward dialog by closing the dialog stored in the fragment's
 * resultDialog. No balance, history entry or cooldown is written on this path.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    SpinFragment fragment;

    DialogDismissListener(SpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.resultDialog.dismiss();
    }
}
