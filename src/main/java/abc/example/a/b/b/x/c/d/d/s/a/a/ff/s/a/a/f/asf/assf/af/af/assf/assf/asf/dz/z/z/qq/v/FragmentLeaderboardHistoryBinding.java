/*
 * Gives typed access to a leaderboard screen's back button, RecyclerView and bottom banner AdView
 * under a LinearLayout root. Nothing is bound to data. The constructor sets mDirtyFlags to 1 and
 * requests a rebind, and executeBindings only clears the flag, so hasPendingBindings turns false
 * after that first pass. inflate is the only way to get an instance, and it checks the root view's
 * tag first.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bitcoin.miner.claim.free.btc.R;
import com.google.android.gms.ads.AdView;

public final class FragmentLeaderboardHistoryBinding extends DataBindingBase {
    private static final DataBindingBase.IncludedLayouts sIncludes = null;
    /**
     * Resource ids map to slots 1 to 3. Slot 0 is the root view passed in.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView bannerAdView;
    public final ImageView backButton;
    private long mDirtyFlags = -1L;
    public final RecyclerView leaderList;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rvLeaderList, 2);
        sViewsWithIds.put(R.id.adViewBannerBottom, 3);
    }

    private FragmentLeaderboardHistoryBinding(DataBindingComponent component, View view) {
        super(component, view);
        // The count of 4 must cover the highest slot in sViewsWithIds plus one.
        Object[] bindings = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
        this.bannerAdView = (AdView) bindings[3];
        this.backButton = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leaderList = (RecyclerView) bindings[2];
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public static FragmentLeaderboardHistoryBinding inflate(View view, DataBindingComponent component) {
        if ("layout/fragment_leaderboard_history_0".equals(view.getTag())) {
            return new FragmentLeaderboardHistoryBinding(component, view);
        }
        // The exception message carries whatever tag was found, null included.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
