/*
 * Binds a layout holding two clickable images to a LoginActivity.ClickHandler. The constructor
 * maps the root and both images, builds one ClickListener per image with source ids 1 and 2, and
 * marks bit 1 dirty so the next executeBindings attaches those listeners. A click comes back
 * through handleClick, which forwards it to whichever handler setListener last stored, reading the
 * field at click time. bind accepts only a view tagged with this layout's marker string.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.free.bitcoin.miner.pro.activity.LoginActivity;

public final class LoginActivityBinding extends DataBindingBase implements ClickListener.ClickListenerCallback {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final RelativeLayout root;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    private LoginActivity.ClickHandler listener;
    private final View.OnClickListener callbackFirst;
    private final View.OnClickListener callbackSecond;
    // Bit 0: listener changed; bit 1: click listeners still need to be attached.
    private long dirtyFlags;

    private LoginActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.imageFirst = (ImageView) bindings[1];
        this.imageFirst.setTag(null);
        this.imageSecond = (ImageView) bindings[2];
        this.imageSecond.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // The second argument is the source id handed back to handleClick, so 1 means the first
        // image and 2 the second.
        this.callbackFirst = new ClickListener(this, 1);
        this.callbackSecond = new ClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public final void setListener(LoginActivity.ClickHandler listener) {
        // Bit 0 is set, but executeBindings acts only on bit 1, so a new handler takes effect
        // because handleClick reads the field, not through a rebind.
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock so that flags set by a concurrent setListener after
            // this point are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            this.imageFirst.setOnClickListener(this.callbackFirst);
            this.imageSecond.setOnClickListener(this.callbackSecond);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        // Both cases forward the clicked view to the stored handler; with no handler set, or with
        // any other source id, the click is ignored.
        boolean hasListener = true;
        LoginActivity.ClickHandler clickHandler;
        switch (sourceId) {
            case 1:
                clickHandler = this.listener;
                if (clickHandler == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    clickHandler.onClick(callbackArg);
                    return;
                }
                return;
            case 2:
                clickHandler = this.listener;
                if (clickHandler == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    clickHandler.onClick(callbackArg);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static LoginActivityBinding bind(View view, DataBindingComponent component) {
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new LoginActivityBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
