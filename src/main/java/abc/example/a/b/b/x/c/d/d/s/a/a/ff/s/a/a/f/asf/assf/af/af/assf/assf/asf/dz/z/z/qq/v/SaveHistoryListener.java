/*
 * Completes a balance update started by HomeFragment.rewardUser. It dismisses the shared loading
 * dialog, and on success it shows a toast and writes an Earning_history entry under the user's
 * history collection.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.widget.Toast;

import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.free.bitcoin.miner.pro.firebasepojo.UserPojo;
import com.google.android.gms.internal.zzevs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.Date;

final class SaveHistoryListener implements OnCompleteListener<Void> {
    final HomeFragment fragment;
    final UserPojo pojo;
    final String title;
    final double amount;

    SaveHistoryListener(HomeFragment fragment, UserPojo pojo, String title, double amount) {
        this.fragment = fragment;
        this.pojo = pojo;
        this.title = title;
        this.amount = amount;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // The dialog is dismissed whatever the outcome.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing())
            fragment.loadingDialog.dismiss();

        if (task != null)
            if (task.isSuccessful()) {
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.getActivity(), "Reward BTC added successfully", Toast.LENGTH_SHORT).show();
                }
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                // The entry stores the title and amount with the time twice, as dd-MM-yyyy HH:mm
                // text and as epoch milliseconds; its document key comes from zzevs.zzcis().
                fragment.database.collection("Earning_history").document(pojo.getUdid()).collection("history").document(zzevs.zzcis()).set(new EarnHistoryItem(title, amount, sdf.format(new Date()), System.currentTimeMillis()));
            }
    }
}
