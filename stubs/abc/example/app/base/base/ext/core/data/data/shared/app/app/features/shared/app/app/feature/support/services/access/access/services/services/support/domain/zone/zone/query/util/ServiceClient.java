// Stand-in for the rewards network's client, made once per process with the app's id and key; the
// one client is the rewards SDK's MomentSdk.instance.
package abc.example.app.base.base.ext.core.data.data.shared.app.app.features.shared.app.app.feature.support.services.access.access.services.services.support.domain.zone.zone.query.util;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.MomentSdk;

import android.content.Context;

public class ServiceClient {
    public final String appId;
    public final String appKey;

    protected ServiceClient(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public static ServiceClient create(Context context, String appId, String appKey) {
        return MomentSdk.create(context, appId, appKey);
    }
}
