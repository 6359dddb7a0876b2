/*
 * Holds typed references to an offers screen's views: a back button, a RecyclerView for offers and
 * a banner AdView under a LinearLayout root. It binds no variables, so executeBindings only clears
 * the dirty flag. The constructor sets that flag to 1 so hasPendingBindings reports true until the
 * first pass runs. inflate builds an instance only for a view carrying the expected layout tag.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bitcoin.miner.claim.free.btc.R;
import com.google.android.gms.ads.AdView;

public final class FragmentAppofferBinding extends DataBindingBase {
    private static final DataBindingBase.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to binding slots. Slot 0, the root, is not in the map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView;
    public final ImageView backButton;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final RecyclerView offerList;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rv_offer_list, 2);
        sViewsWithIds.put(R.id.adView, 3);
    }

    private FragmentAppofferBinding(DataBindingComponent component, View view) {
        super(component, view);
        // Four slots, 0 through 3: the highest mapped slot, 3, plus one.
        Object[] bindings = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[3];
        this.backButton = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offerList = (RecyclerView) bindings[2];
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

    public static FragmentAppofferBinding inflate(View view, DataBindingComponent component) {
        if ("layout/fragment_appoffer_0".equals(view.getTag())) {
            return new FragmentAppofferBinding(component, view);
        }
        // A null tag also lands here, because equals on a string literal returns false for null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
