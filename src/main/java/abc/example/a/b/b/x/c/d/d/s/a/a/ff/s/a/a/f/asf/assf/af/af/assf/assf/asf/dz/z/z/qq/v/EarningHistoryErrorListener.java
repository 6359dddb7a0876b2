/*
 * Failure handler for the per-user earning history query started by
 * LeaderboardAdapter.loadDetails; it only prints the stack trace, so no dialog appears and the
 * screen stays unchanged.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.tasks.OnFailureListener;

final class EarningHistoryErrorListener implements OnFailureListener {
    private final LeaderboardFragment.LeaderboardAdapter adapter;

    EarningHistoryErrorListener(LeaderboardFragment.LeaderboardAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onFailure(Exception e) {
        e.printStackTrace();
    }
}
