/*
 * Failure handler for the leaderboard query: it closes the loading dialog if one is showing. No
 * message appears, and because no adapter is installed the list stays empty.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.tasks.OnFailureListener;

final class LoadFailureListener implements OnFailureListener {
    private final LeaderboardFragment fragment;

    LoadFailureListener(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    public final void onFailure(Exception exc) {
        if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
            this.fragment.loadingDialog.dismiss();
        }
    }
}
