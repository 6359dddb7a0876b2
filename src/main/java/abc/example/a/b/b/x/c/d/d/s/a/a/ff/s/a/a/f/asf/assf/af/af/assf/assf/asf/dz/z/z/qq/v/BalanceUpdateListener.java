/*
 * Last step of crediting a spin reward. It runs when the Firestore balance write finishes, hides
 * the loading dialog that WalletClaimListener showed, and shows a confirming toast only if the
 * write succeeded.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class BalanceUpdateListener implements OnCompleteListener<Void> {
    final SpinFragment fragment;

    BalanceUpdateListener(SpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {

        // The dialog belongs to the activity's window, so it is dismissed only while that activity
        // is still attached and not finishing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.dismiss();
            }
        }

        // A failed write ends without a message; by this point the loading dialog has already been
        // dismissed.
        if (task != null && task.isSuccessful() && fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "BTC Reward added successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
