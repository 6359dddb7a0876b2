/*
 * Exposes the views of a claim screen: a back button, upper and lower banner AdViews, a countdown
 * TextView and a claim Button inside a LinearLayout root. No variables are bound, so the only
 * state is mDirtyFlags, which is set to 1 at construction and cleared by the first
 * executeBindings. hasPendingBindings is true only between those two points. Callers get an
 * instance from inflate, which rejects a view without the expected tag.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;
import com.google.android.gms.ads.AdView;

public final class FragmentBitcoinBinding extends DataBindingBase {
    private static final DataBindingBase.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adViewLower;
    public final AdView adViewUpper;
    public final Button claimButton;
    public final ImageView backButton;
    public final TextView countTimer;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.adViewupper, 2);
        sViewsWithIds.put(R.id.txtCountTimer, 3);
        sViewsWithIds.put(R.id.btnClaim, 4);
        sViewsWithIds.put(R.id.adViewlower, 5);
    }

    private FragmentBitcoinBinding(DataBindingComponent component, View view) {
        super(component, view);
        // Six slots: 0 is the root and 1 to 5 come from sViewsWithIds, so this count must grow if
        // an id is added there.
        Object[] bindings = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
        this.adViewLower = (AdView) bindings[5];
        this.adViewUpper = (AdView) bindings[2];
        this.claimButton = (Button) bindings[4];
        this.backButton = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here. The id-mapped views are left as they are.
        this.rootLayout.setTag(null);
        this.countTimer = (TextView) bindings[3];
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

    public static FragmentBitcoinBinding inflate(View view, DataBindingComponent component) {
        if ("layout/fragment_bitcoin_0".equals(view.getTag())) {
            return new FragmentBitcoinBinding(component, view);
        }
        // The message includes the tag that was found, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
