package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInHelper$1 implements ResultCallback {
    final GoogleSignInHelper helper;

    public GoogleSignInHelper$1(GoogleSignInHelper googleSignInHelper) {
        this.helper = googleSignInHelper;
    }

    @Override
    public final void onResult(Result r) {
        Status status = (Status) r;
        this.helper.listener.onStatus(status);
    }
}
