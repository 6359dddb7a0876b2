/*
 * Base of every layout binding. It holds the root view and registers itself on that root through a
 * view tag. It also maps the layout's views into an array of slots by walking the view tree.
 * Subclasses report whether bindings are pending and override executeBindings. requestRebind runs
 * them at once on the calling thread rather than deferring them.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.bitcoin.miner.claim.free.btc.R;

/**
 * Base of the layout bindings: finds the layout's views once and runs the binding's pending
 * bindings whenever it asks for a rebind.
 */
public abstract class DataBindingBase {
    private final View root;

    /**
     * The component is not kept; only the root is stored.
     */
    protected DataBindingBase(DataBindingComponent bindingComponent, View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean hasPendingBindings();

    protected void executeBindings() {
    }

    protected void invalidateAll() {
    }

    /**
     * Runs executeBindings only when the subclass reports pending work, so repeated calls do
     * nothing once everything is bound.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        executePendingBindings();
    }

    /**
     * No observer is registered on this app's bindings, so a changed variable is only rebound.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Marks the root as bound, so binding the same view again gives this binding back.
     */
    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    static DataBindingBase getBinding(View view) {
        return (DataBindingBase) view.getTag(R.id.dataBinding);
    }

    /**
     * Slot 0 is the root (tagged "layout/..._0"), a view tagged "binding_N" takes slot N, and a
     * view whose id is in viewsWithIds takes the slot mapped to it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The caller sizes the array; a slot that no view fills stays null.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            // A non-numeric suffix makes parseInt throw NumberFormatException. A number at or past
            // numBindings throws ArrayIndexOutOfBoundsException at the check below, for example
            // binding_7 with numBindings 5.
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            // A view without either kind of tag falls back to its id. An id absent from the map
            // gives -1 and the view is skipped.
            index = viewsWithIds.get(view.getId(), -1);
        }
        // The walk is depth-first in child order and the first view found keeps the slot, so a
        // later duplicate tag or id is ignored.
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /**
     * Layouts included through &lt;include&gt;; none of this app's layouts has one.
     */
    public static class IncludedLayouts {
    }
}
