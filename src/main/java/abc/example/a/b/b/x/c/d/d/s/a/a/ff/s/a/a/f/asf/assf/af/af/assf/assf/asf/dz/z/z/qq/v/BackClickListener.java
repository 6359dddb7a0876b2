/*
 * Click handler for the leaderboard's back button; it forwards the click to the host activity's
 * back press, so the activity decides what going back does.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final LeaderboardFragment fragment;

    BackClickListener(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}
