/*
 * Binds the main drawer layout. It maps the drawer root, two clickable images, two fragment
 * frames, and the drawer's panel, picture, name and list, exposing the children as public fields.
 * The two images get ClickListener instances with source ids 1 and 2, and these are attached on
 * the first executeBindings because the constructor marks bit 1 dirty. A click on either image
 * reaches handleClick and is passed to the MainActivity.DrawerButtonHandler last given to
 * setListener. bind accepts only a view whose tag is this layout's marker string.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.activity.MainActivity;
import com.free.bitcoin.miner.pro.custom.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainActivityBinding extends DataBindingBase implements ClickListener.ClickListenerCallback {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final CircleImageView drawerImage;
    public final DrawerLayout drawer;
    public final LinearLayout drawerList;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    private MainActivity.DrawerButtonHandler handler;
    public final FrameLayout frameFragment;
    public final FrameLayout frameFragmentFull;
    public final RecyclerView recyclerList;
    private final View.OnClickListener callbackFirst;
    private final View.OnClickListener callbackSecond;
    public final CustomTextView drawerName;
    // Bit 0: handler changed; bit 1: click listeners still need to be attached.
    private long dirtyFlags;

    static {
        // Slots 3 to 8 are filled by view id; slots 0 to 2 hold the drawer root and the two
        // images, which have no id entry here.
        viewsWithIds.put(R.id.frameFragment, 3);
        viewsWithIds.put(R.id.frameFragmentFull, 4);
        viewsWithIds.put(R.id.ll_main_drawer, 5);
        viewsWithIds.put(R.id.ivDrawerImage, 6);
        viewsWithIds.put(R.id.tvDrawerName, 7);
        viewsWithIds.put(R.id.rv_drawer_list, 8);
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.dirtyFlags = -1L;
        // The count of 9 sizes the returned array to cover slots 0 through 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.frameFragment = (FrameLayout) bindings[3];
        this.frameFragmentFull = (FrameLayout) bindings[4];
        this.drawerImage = (CircleImageView) bindings[6];
        this.imageFirst = (ImageView) bindings[1];
        // Tags on the two images and on the drawer are cleared once mapped; the views in id slots
        // are left untouched.
        this.imageFirst.setTag(null);
        this.imageSecond = (ImageView) bindings[2];
        this.imageSecond.setTag(null);
        this.drawerList = (LinearLayout) bindings[5];
        this.drawer = (DrawerLayout) bindings[0];
        this.drawer.setTag(null);
        this.recyclerList = (RecyclerView) bindings[8];
        this.drawerName = (CustomTextView) bindings[7];
        setRootTag(root);
        this.callbackFirst = new ClickListener(this, 1);
        this.callbackSecond = new ClickListener(this, 2);
        synchronized (this) {
            // Only bit 1 is set, so the first executeBindings attaches both click listeners; bit 0
            // stays clear until setListener runs.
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

    public final void setListener(MainActivity.DrawerButtonHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Marks bit 0 without changing what executeBindings does; the new handler is used
            // because handleClick reads the field on each click.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are attached only on a pass with bit 1 set, which happens once after
        // construction because nothing else sets that bit.
        if ((dirtyFlags & 2L) != 0L) {
            this.imageFirst.setOnClickListener(this.callbackFirst);
            this.imageSecond.setOnClickListener(this.callbackSecond);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        // A click from either image with no handler stored is dropped; for example,
        // setListener(null) silences both images.
        boolean hasHandler = true;
        MainActivity.DrawerButtonHandler drawerButtonHandler;
        switch (sourceId) {
            case 1:
                drawerButtonHandler = this.handler;
                if (drawerButtonHandler == null) {
                    hasHandler = false;
                }
                if (hasHandler) {
                    drawerButtonHandler.onViewClicked(callbackArg);
                    return;
                }
                return;
            case 2:
                drawerButtonHandler = this.handler;
                if (drawerButtonHandler == null) {
                    hasHandler = false;
                }
                if (hasHandler) {
                    drawerButtonHandler.onViewClicked(callbackArg);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static MainActivityBinding bind(View view, DataBindingComponent component) {
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new MainActivityBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
