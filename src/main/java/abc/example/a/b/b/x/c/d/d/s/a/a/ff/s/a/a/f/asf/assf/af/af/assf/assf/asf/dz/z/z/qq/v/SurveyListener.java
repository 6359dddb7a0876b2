/*
 * Implements TapResearch's survey listener with every callback empty. HomeFragment sets it before
 * showSurvey, and rewards arrive through RewardListener instead.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.tapr.sdk.TapResearchSurveyListener;

final class SurveyListener implements TapResearchSurveyListener {
    final HomeFragment fragment;

    SurveyListener(HomeFragment f) {
        fragment = f;
    }

    @Override
    public void onSurveyAvailable() {
    }

    @Override
    public void onSurveyNotAvailable() {
    }

    @Override
    public void onSurveyModalOpened() {
    }

    @Override
    public void onSurveyModalClosed() {
    }
}
