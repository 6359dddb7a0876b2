/*
 * Binds a home screen whose six GIF views and three layouts route clicks to one HomeClickHandler.
 * The constructor captures views from 14 slots and builds nine ClickListener objects, each with
 * this binding as callback and a source id. The first executeBindings, driven by flag bit 1,
 * attaches them to the views. A click comes back through handleClick, which forwards the clicked
 * view to whatever handler setHandler has stored at that moment. The balance texts, the mining
 * arrow and the AdView are only exposed here and never written.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.custom.CustomTextView;
import com.google.android.gms.ads.AdView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentHomeBinding extends DataBindingBase implements ClickListener.ClickListenerCallback {
    private static final DataBindingBase.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView;
    public final GifImageView balanceAnimation;
    public final CustomTextView balanceText;
    /**
     * The field suffixes do not match the source ids; the id passed in the constructor is what
     * links a listener to its view. For every listener that id equals the slot of the view it is
     * attached to. For example, clickListener (id 8) goes on miningAnimation, which comes from
     * slot 8.
     */
    private final View.OnClickListener clickListener;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener6;
    private final View.OnClickListener clickListener7;
    private final View.OnClickListener clickListener8;
    /**
     * handleClick reads this field at click time, and the listeners do not copy it. Replacing it
     * therefore takes effect on the next click without another binding pass. While it is null,
     * clicks do nothing.
     */
    private HomeFragment.HomeClickHandler homeHandler;
    public final GifImageView inviteAnimation;
    private long mDirtyFlags = -1L;
    public final ImageView miningArrow;
    public final GifImageView miningAnimation;
    public final LinearLayout miningLayout;
    public final GifImageView shareAnimation;
    private final RelativeLayout rootLayout;
    public final GifImageView leaderAnimation;
    public final RelativeLayout redeemLayout;
    public final GifImageView redeemAnimation;
    public final CustomTextView usdBalanceText;
    public final LinearLayout inviteLayout;

    static {
        sViewsWithIds.put(R.id.txtCurrentBalance, 10);
        sViewsWithIds.put(R.id.txtUSDBalance, 11);
        sViewsWithIds.put(R.id.ivBitCoinMiningArrow, 12);
        sViewsWithIds.put(R.id.adView, 13);
    }

    private FragmentHomeBinding(DataBindingComponent component, View view) {
        super(component, view);
        // Slot 0 is the root. Slots 1 to 9 are the clickable views, whose tags are cleared below.
        // Slots 10 to 13 are the id-mapped views from sViewsWithIds.
        Object[] bindings = mapBindings(component, view, 14, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[13];
        this.balanceAnimation = (GifImageView) bindings[6];
        this.balanceAnimation.setTag(null);
        this.miningArrow = (ImageView) bindings[12];
        this.miningAnimation = (GifImageView) bindings[8];
        this.miningAnimation.setTag(null);
        this.shareAnimation = (GifImageView) bindings[4];
        this.shareAnimation.setTag(null);
        this.inviteAnimation = (GifImageView) bindings[5];
        this.inviteAnimation.setTag(null);
        this.redeemAnimation = (GifImageView) bindings[7];
        this.redeemAnimation.setTag(null);
        this.leaderAnimation = (GifImageView) bindings[3];
        this.leaderAnimation.setTag(null);
        this.miningLayout = (LinearLayout) bindings[1];
        this.miningLayout.setTag(null);
        this.inviteLayout = (LinearLayout) bindings[9];
        this.inviteLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.redeemLayout = (RelativeLayout) bindings[2];
        this.redeemLayout.setTag(null);
        this.balanceText = (CustomTextView) bindings[10];
        this.usdBalanceText = (CustomTextView) bindings[11];
        setRootTag(view);
        // These final fields must be assigned here, because the first pass attaches them to the
        // views.
        this.clickListener = new ClickListener(this, 8);
        this.clickListener1 = new ClickListener(this, 9);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener3 = new ClickListener(this, 6);
        this.clickListener4 = new ClickListener(this, 1);
        this.clickListener5 = new ClickListener(this, 7);
        this.clickListener6 = new ClickListener(this, 4);
        this.clickListener7 = new ClickListener(this, 5);
        this.clickListener8 = new ClickListener(this, 3);
        synchronized (this) {
            // Bit 1 marks the initial pass that attaches the listeners, and bit 0 is set by
            // setHandler. The field's -1 initializer is replaced here.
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
     * This sets bit 0, but executeBindings acts only on bit 1, so the pass it triggers changes no
     * views; handleClick picks up the new handler directly. Example: construction leaves 2, this
     * call makes 3, and the pass attaches the listeners once and leaves 0.
     */
    public final void setHandler(HomeFragment.HomeClickHandler handler) {
        this.homeHandler = handler;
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
            // Clearing inside the lock stops a bit that a concurrent setHandler sets from being
            // wiped after it is set.
            this.mDirtyFlags = 0L;
        }
        // Click listeners are attached only on the initial binding pass
        if ((2 & dirtyFlags) != 0) {
            this.balanceAnimation.setOnClickListener(this.clickListener3);
            this.miningAnimation.setOnClickListener(this.clickListener);
            this.shareAnimation.setOnClickListener(this.clickListener6);
            this.inviteAnimation.setOnClickListener(this.clickListener7);
            this.redeemAnimation.setOnClickListener(this.clickListener5);
            this.leaderAnimation.setOnClickListener(this.clickListener8);
            this.miningLayout.setOnClickListener(this.clickListener4);
            this.inviteLayout.setOnClickListener(this.clickListener1);
            this.redeemLayout.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        HomeFragment.HomeClickHandler homeClickHandler;
        switch (sourceId) {
            case 1:
                homeClickHandler = this.homeHandler;
                if (homeClickHandler != null) {
                    homeClickHandler.onButtonClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                homeClickHandler = this.homeHandler;
                if (homeClickHandler != null) {
                    homeClickHandler.onButtonClick(callbackArg_0);
                    return;
                }
                return;
            case 3:
                homeClickHandler = this.homeHandler;
                if (homeClickHandler != null) {
                    homeClickHandler.onButtonClick(callbackArg_0);
                    return;
                }
                return;
            case 4:
                homeClickHandler = this.homeHandler;
                if (homeClickHandler != null) {
                    homeClickHandler.onButtonClick(callbackArg_0);
                    return;
                }
                return;
            case 5:
                homeClickHandler = this.homeHandler;
                if (homeClickHandler != null) {
                    homeClickHandler.onButtonClick(callbackArg_0);
                    return;
                }
                return;
            case 6:
                homeClickHandler = this.homeHandler;
                if (homeClickHandler != null) {
                    homeClickHandler.onButtonClick(callbackArg_0);
                    return;
                }
                return;
            case 7:
                homeClickHandler = this.homeHandler;
                if (homeClickHandler != null) {
                    homeClickHandler.onButtonClick(callbackArg_0);
                    return;
                }
                return;
            case 8:
                homeClickHandler = this.homeHandler;
                if (homeClickHandler != null) {
                    homeClickHandler.onButtonClick(callbackArg_0);
                    return;
                }
                return;
            case 9:
                homeClickHandler = this.homeHandler;
                if (homeClickHandler != null) {
                    homeClickHandler.onButtonClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static FragmentHomeBinding inflate(View view, DataBindingComponent component) {
        // A view without this exact tag, including one whose tag is null, gets a RuntimeException
        // naming the tag.
        if ("layout/fragment_home_0".equals(view.getTag())) {
            return new FragmentHomeBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
