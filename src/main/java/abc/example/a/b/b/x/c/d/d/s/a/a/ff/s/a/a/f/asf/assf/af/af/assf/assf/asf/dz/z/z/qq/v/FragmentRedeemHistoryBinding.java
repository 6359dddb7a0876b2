/*
 * Holds typed references to a redeem history screen: a back button, a title text, a RecyclerView
 * and a bottom AdView under a LinearLayout root. It binds no data. mDirtyFlags is 1 after
 * construction only so that hasPendingBindings reports a pending pass, and executeBindings clears
 * it to 0. inflate builds an instance only for a root view tagged for this layout and throws
 * otherwise.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;
import com.google.android.gms.ads.AdView;

public final class FragmentRedeemHistoryBinding extends DataBindingBase {
    private static final DataBindingBase.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView bottomAdView;
    public final ImageView backButton;
    public final RecyclerView redeemHistoryList;
    public final TextView titleText;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.rvRedeemHistoryList, 3);
        sViewsWithIds.put(R.id.adViewBottom, 4);
    }

    private FragmentRedeemHistoryBinding(DataBindingComponent component, View view) {
        super(component, view);
        // Five slots: 0 is the root and 1 to 4 come from sViewsWithIds. Only the root's tag is
        // cleared.
        Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.bottomAdView = (AdView) bindings[4];
        this.backButton = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.redeemHistoryList = (RecyclerView) bindings[3];
        this.titleText = (TextView) bindings[2];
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
            // There is nothing to apply. Clearing under the same lock that hasPendingBindings uses
            // keeps the two consistent.
            this.mDirtyFlags = 0L;
        }
    }

    public static FragmentRedeemHistoryBinding inflate(View view, DataBindingComponent component) {
        if ("layout/fragment_redeem_history_0".equals(view.getTag())) {
            return new FragmentRedeemHistoryBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
