// Stand-in for the rewards network's SDK (moments and their offers): a request answers, through the
// main looper, with the offer held for that moment (none until one is put there) or fails without a
// network; a shown offer credits its reward through the content listener.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import abc.example.app.base.base.ext.core.data.data.shared.app.app.features.shared.app.app.feature.support.services.access.access.services.services.support.domain.zone.zone.query.util.ServiceClient;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class MomentSdk extends ServiceClient {
    public static MomentSdk instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, LinkedList<MomentOffer>> offers = new HashMap<>();
    private ContentListener contentListener;
    String userId;

    public interface ContentListener {
        void onReward(int amount);
    }

    public interface MomentCallback {
        void onOffer(MomentOffer offer);

        void onFailure(Exception exception);
    }

    private MomentSdk(Context context, String appId, String appKey) {
        super(appId, appKey);
        this.context = context.getApplicationContext();
    }

    public static MomentSdk create(Context context, String appId, String appKey) {
        instance = new MomentSdk(context, appId, appKey);
        return instance;
    }

    /** Holds an offer the network has for the moment; each request hands out one. */
    public void putOffer(String moment, MomentOffer offer) {
        if (!offers.containsKey(moment)) {
            offers.put(moment, new LinkedList<MomentOffer>());
        }
        offers.get(moment).add(offer);
    }

    /** Drops the held offers and the listener (the client outlives a test's Application). */
    public void reset() {
        offers.clear();
        contentListener = null;
        userId = null;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOnContentListener(ContentListener listener) {
        contentListener = listener;
    }

    public void request(String moment, MomentCallback callback) {
        request(moment, null, callback);
    }

    public void request(final String moment, Double value, final MomentCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    callback.onFailure(new IOException("No network for moment " + moment));
                    return;
                }
                LinkedList<MomentOffer> held = offers.get(moment);
                callback.onOffer(held == null ? null : held.poll());
            }
        });
    }

    void rewardShown(final MomentOffer offer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (contentListener != null) {
                    contentListener.onReward(offer.amount);
                }
            }
        });
    }
}
