/*
 * Handles a successful leaderboard query: it closes the loading dialog, stores the result's
 * documents and converted UserPojo list on the fragment, and installs a new layout manager and a
 * fresh LeaderboardAdapter bound to that data.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.widget.LinearLayoutManager;

import com.free.bitcoin.miner.pro.firebasepojo.UserPojo;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

final class LoadSuccessListener implements OnSuccessListener<QueryResult> {
    private final LeaderboardFragment fragment;

    LoadSuccessListener(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    public final void onSuccess(QueryResult queryResult) {
        // The dialog is dismissed before the null check, so it closes even when the result is
        // null.
        if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
            this.fragment.loadingDialog.dismiss();
        }
        if (queryResult != null) {
            // documents and users are both set from this one result, so a row position matches in
            // both lists.
            this.fragment.documents = queryResult.getDocuments();
            this.fragment.users = (ArrayList) queryResult.toObjects(UserPojo.class);
            this.fragment.binding.leaderList.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity()));
            this.fragment.binding.leaderList.setAdapter(this.fragment.new LeaderboardAdapter());
        }
    }
}
