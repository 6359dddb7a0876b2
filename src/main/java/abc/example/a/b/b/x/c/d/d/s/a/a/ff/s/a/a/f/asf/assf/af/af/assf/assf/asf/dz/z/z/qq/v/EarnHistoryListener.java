/*
 * Runs after WalletClaimListener has fetched the user's document from the users collection, and
 * decides how to credit the spin reward. When the document exists, it adds an entry under
 * Earning_history/userId/history and raises the stored balance with update. When the document is
 * missing, or the fetch failed, it writes the balance with a merged set, which creates the
 * document, and records no history. Both paths skip the balance write while offline and pass
 * completion to BalanceUpdateListener.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.google.android.gms.internal.zzevs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class EarnHistoryListener implements OnCompleteListener<DocumentSnapshot> {
    final double reward;
    final String userId;
    final SpinFragment fragment;

    EarnHistoryListener(SpinFragment fragment, double reward, String userId) {
        this.fragment = fragment;
        this.reward = reward;
        this.userId = userId;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {

        // Firestore's update only works on an existing document, which is why the existence check
        // chooses between update and a merged set.
        if (task != null && task.isSuccessful() && task.getResult().exists()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            EarnHistoryItem earnHistoryItem = new EarnHistoryItem("Spin Reward", reward, simpleDateFormat.format(new Date()), System.currentTimeMillis());
            // The history entry is written without waiting for or checking its result, and its
            // document id comes from zzevs.zzcis().
            fragment.database.collection( "Earning_history").document(userId).collection("history").document(zzevs.zzcis()).set(earnHistoryItem);

            if (NetworkUtil.isConnected(fragment.getActivity())) {
                Map<String, Object> user = new HashMap<>();
                // FieldValue.increment adds the reward on the server, so credits arriving together
                // are all applied. For example, a balance of 0.0000001 plus 0.000000012 becomes
                // 0.000000112.
                user.put("balance", FieldValue.increment(reward));
                fragment.database.collection("users").document(userId)
                        .update(user)
                        .addOnCompleteListener(new BalanceUpdateListener(fragment));
            }

        } else {
            // When offline, nothing is written and no completion listener is attached.
            if (NetworkUtil.isConnected(fragment.getActivity())) {
                Map<String, Object> user = new HashMap<>();
                user.put("balance", FieldValue.increment(reward));
                fragment.database.collection("users").document(userId)
                        .set(user, SetOptions.merge())
                        .addOnCompleteListener(new BalanceUpdateListener(fragment));
            }
        }


    }
}
