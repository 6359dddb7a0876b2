package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

public final class FacebookHelper$3 extends ProfileTracker {
    final FacebookHelper helper;

    public FacebookHelper$3(FacebookHelper facebookHelper) {
        this.helper = facebookHelper;
    }

    @Override
    protected final void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        String str = FacebookHelper.TAG;
        new StringBuilder("onCurrentProfileChanged : ").append(oldProfile == null ? "" : oldProfile.toString()).append(" : ").append(currentProfile == null ? "" : currentProfile.toString());
    }
}
