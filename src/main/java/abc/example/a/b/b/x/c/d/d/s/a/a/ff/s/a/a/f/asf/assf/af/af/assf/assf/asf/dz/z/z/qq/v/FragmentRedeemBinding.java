/*
 * Binds a redeem screen where back, share and invite image buttons and a redeem text button route
 * clicks to one RedeemClickHandler. The balance texts and the bottom AdView are only exposed to
 * callers. The constructor captures eight slots and four ClickListener objects, and the first
 * executeBindings, flagged by bit 1 of mDirtyFlags, attaches them. A click comes back through
 * handleClick, which passes the clicked view to the handler's onButtonClick if one is set.
 * setHandler only replaces the handler that handleClick reads, so it can be called before or after
 * the first pass.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.custom.CustomTextView;
import com.google.android.gms.ads.AdView;

public final class FragmentRedeemBinding extends DataBindingBase implements ClickListener.ClickListenerCallback {
    private static final DataBindingBase.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView bannerAdView;
    public final ImageView backButton;
    public final CustomTextView balanceText;
    /**
     * Here each field's suffix equals its source id, and each id equals the slot of its view; for
     * example, id 2 belongs to redeemButtonText.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private RedeemFragment.RedeemClickHandler handler;
    public final ImageView inviteButton;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final CustomTextView redeemButtonText;
    public final ImageView shareButton;
    public final CustomTextView usdBalanceText;

    static {
        sViewsWithIds.put(R.id.txtCurrentBalance, 5);
        sViewsWithIds.put(R.id.txtUSDBalance, 6);
        sViewsWithIds.put(R.id.adViewBannerBottom, 7);
    }

    private FragmentRedeemBinding(DataBindingComponent component, View view) {
        super(component, view);
        // Slots 1 to 4 are the clickable views, whose tags are cleared. Slots 5 and 6 are the
        // balance texts and slot 7 is the AdView, all mapped through sViewsWithIds, whose slots
        // must stay below the count of 8.
        Object[] bindings = mapBindings(component, view, 8, sIncludes, sViewsWithIds);
        this.bannerAdView = (AdView) bindings[7];
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.shareButton = (ImageView) bindings[3];
        this.shareButton.setTag(null);
        this.inviteButton = (ImageView) bindings[4];
        this.inviteButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceText = (CustomTextView) bindings[5];
        this.redeemButtonText = (CustomTextView) bindings[2];
        this.redeemButtonText.setTag(null);
        this.usdBalanceText = (CustomTextView) bindings[6];
        setRootTag(view);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener1 = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 1 marks the initial pass. It replaces the -1 from the field initializer before
            // requestRebind is called.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * This sets bit 0, which executeBindings does not test, so the rebind changes no views.
     * Example: after construction the flags are 2, this call makes them 3, and the next pass
     * attaches the listeners once and leaves 0.
     */
    public final void setHandler(RedeemFragment.RedeemClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Click listeners are attached only on the initial binding pass
        if ((2 & dirtyFlags) != 0) {
            this.backButton.setOnClickListener(this.clickListener1);
            this.shareButton.setOnClickListener(this.clickListener3);
            this.inviteButton.setOnClickListener(this.clickListener4);
            this.redeemButtonText.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        RedeemFragment.RedeemClickHandler redeemClickHandler;
        switch (sourceId) {
            case 1:
                redeemClickHandler = this.handler;
                if (redeemClickHandler != null) {
                    redeemClickHandler.onButtonClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                redeemClickHandler = this.handler;
                if (redeemClickHandler != null) {
                    redeemClickHandler.onButtonClick(callbackArg_0);
                    return;
                }
                return;
            case 3:
                redeemClickHandler = this.handler;
                if (redeemClickHandler != null) {
                    redeemClickHandler.onButtonClick(callbackArg_0);
                    return;
                }
                return;
            case 4:
                redeemClickHandler = this.handler;
                if (redeemClickHandler != null) {
                    redeemClickHandler.onButtonClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static FragmentRedeemBinding inflate(View view, DataBindingComponent component) {
        if ("layout/fragment_redeem_0".equals(view.getTag())) {
            return new FragmentRedeemBinding(component, view);
        }
        // A null or mismatched tag ends here.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
