package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

public final class FacebookHelper$2 extends AccessTokenTracker {
    final FacebookHelper helper;

    public FacebookHelper$2(FacebookHelper facebookHelper) {
        this.helper = facebookHelper;
    }

    @Override
    protected final void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        String str = FacebookHelper.TAG;
        new StringBuilder("onCurrentAccessTokenChanged : ").append(oldAccessToken == null ? "" : oldAccessToken.getToken()).append("\n").append(currentAccessToken == null ? "" : currentAccessToken.getToken());
    }
}
