package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

final class HistoryFailureListener implements OnFailureListener {
    private final RedeemHistoryFragment fragment;

    HistoryFailureListener(RedeemHistoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Closes the loading dialog and tells the user. The list keeps its earlier contents, empty on
     * first load.
     */
    public final void onFailure(Exception exc) {
        if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
            this.fragment.loadingDialog.dismiss();
        }
        Toast.makeText(this.fragment.context, "Redeem history could not be loaded. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
