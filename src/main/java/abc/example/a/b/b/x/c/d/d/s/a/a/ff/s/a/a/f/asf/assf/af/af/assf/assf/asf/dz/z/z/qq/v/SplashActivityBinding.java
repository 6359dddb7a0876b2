/*
 * Binds a splash layout made of a root and one progress bar, and exposes the bar as a public
 * field. There are no data variables, so executeBindings only clears the pending flag. bind
 * accepts only a view with this layout's marker tag.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bitcoin.miner.claim.free.btc.R;

public final class SplashActivityBinding extends DataBindingBase {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ProgressBar progress;
    private final RelativeLayout root;
    private long dirtyFlags;

    static {
        // The progress bar is found by id into slot 1, while slot 0 holds the root, which is why
        // the mapped array has size 2.
        viewsWithIds.put(R.id.progress, 1);
    }

    private SplashActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.progress = (ProgressBar) bindings[1];
        setRootTag(root);
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until the first executeBindings resets
            // it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public static SplashActivityBinding bind(View view, DataBindingComponent component) {
        if ("layout/activity_splash_0".equals(view.getTag())) {
            return new SplashActivityBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
