/*
 * Binds one drawer row, an icon and a title inside a LinearLayout, to a DrawerItem. setDrawerItem
 * stores the item, sets bit 0 of mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the object lock and copies the item's name and image into the views.
 * Instances are made only through inflate, which checks the root view's tag first.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.free.bitcoin.miner.pro.pojo.DrawerItem;

public final class DrawerAdapterRowBinding extends DataBindingBase {
    private static final DataBindingBase.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView icon;
    private DrawerItem drawerItem;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView title;

    private DrawerAdapterRowBinding(DataBindingComponent component, View view) {
        super(component, view);
        // Slot 0 is the root, slot 1 the icon and slot 2 the title.
        Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(view);
        synchronized (this) {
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
     * A null item is accepted. The next pass then sets a null title and passes image id 0 to
     * DrawableUtils.getDrawable.
     */
    public final void setDrawerItem(DrawerItem drawerItem) {
        this.drawerItem = drawerItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        String name = null;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a setDrawerItem call during
            // this pass sets a new bit and gets its own pass. Example: the constructor leaves 2,
            // setDrawerItem makes it 3, and this pass reads 3 and leaves 0.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DrawerItem drawerItem = this.drawerItem;
        int img = 0;
        // Bit 0: item changed, bit 1: initial binding
        if ((dirtyFlags & 3) != 0) {
            if (drawerItem != null) {
                name = drawerItem.getName();
                img = drawerItem.getImg();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.icon.setImageDrawable(DrawableUtils.getDrawable(this.icon.getContext(), img));
            this.title.setText(name);
        }
    }

    public static DrawerAdapterRowBinding inflate(View view, DataBindingComponent component) {
        // A null or different tag fails equals and reaches the exception, whose message shows the
        // tag.
        if ("layout/drawer_adpter_row_0".equals(view.getTag())) {
            return new DrawerAdapterRowBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
