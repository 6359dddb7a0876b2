package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public final class FacebookHelper$1 implements FacebookCallback {
    final FacebookHelper helper;

    public FacebookHelper$1(FacebookHelper facebookHelper) {
        this.helper = facebookHelper;
    }

    @Override
    public final void onSuccess(Object result) {
        LoginResult loginResult = (LoginResult) result;
        this.helper.listener.onSuccess(loginResult);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException exception) {
        this.helper.listener.onError(exception);
    }
}
