/*
 * Binds a card-shaped list item view. The constructor finds the root card, an image and three text
 * views once, and exposes the child views as public fields for callers to fill. The static bind
 * factory accepts only a view whose tag matches this layout's marker string. There are no data
 * variables, so executeBindings only clears the pending flag.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;

public final class AppListItemBinding extends DataBindingBase {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final CardView cardView;
    public final ImageView ivImage;
    public final TextView textMoney;
    public final TextView txtDesc;
    public final TextView txtTitle;
    private long dirtyFlags;

    static {
        // Keys are view ids and values are slots in the array that mapBindings returns; slot 0 is
        // left for the root card.
        viewsWithIds.put(R.id.ivImage, 1);
        viewsWithIds.put(R.id.txtTitle, 2);
        viewsWithIds.put(R.id.textMoney, 3);
        viewsWithIds.put(R.id.txtDesc, 4);
    }

    private AppListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Held at -1 while views are mapped, then set to 1 so hasPendingBindings reports true
        // until the first executeBindings.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.ivImage = (ImageView) bindings[1];
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.textMoney = (TextView) bindings[3];
        this.txtDesc = (TextView) bindings[4];
        this.txtTitle = (TextView) bindings[2];
        setRootTag(root);
        synchronized (this) {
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

    public static AppListItemBinding bind(View view, DataBindingComponent component) {
        if ("layout/app_list_adapter_0".equals(view.getTag())) {
            return new AppListItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
