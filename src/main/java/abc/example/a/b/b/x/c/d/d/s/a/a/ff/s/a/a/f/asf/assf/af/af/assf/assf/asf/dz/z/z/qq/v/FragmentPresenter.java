/*
 * Holds the owner's activity and a started flag that the owner's lifecycle calls set and clear.
 * Through offerHandler it opens an offer's page in a WebDialog over that activity.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Activity;

/**
 * Follows the lifecycle of the activity or fragment that owns it: attach when created, start and
 * stop with it; its offerHandler shows the rewards network's offers.
 */
public class FragmentPresenter {

    /** The owner's side. */
    public interface Callback {
    }

    /** Shows the rewards network's offers in the owner's activity. */
    public final class OfferHandler {
        /**
         * attach must have run first, since WebDialog opens over the stored activity. The offer is
         * told it was shown right after the dialog opens.
         */
        public void show(MomentOffer offer) {
            WebDialog.open(activity, offer.getUrl());
            offer.onShown();
        }
    }

    public final OfferHandler offerHandler = new OfferHandler();
    private final Callback callback;
    private Activity activity;
    private boolean started;

    public FragmentPresenter(Callback callback) {
        this.callback = callback;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
