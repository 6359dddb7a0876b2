/*
 * Binds an invite screen where a back button, a copy button and an invite text view send clicks to
 * one InviteClickHandler. The constructor captures six slots and creates three ClickListener
 * objects whose source ids equal the slots of the views they go on. The first executeBindings,
 * flagged by bit 1, attaches them. handleClick forwards every recognised click to the handler's
 * onClick with the clicked view, and setHandler only swaps the handler that handleClick reads.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;

public final class FragmentInviteBinding extends DataBindingBase implements ClickListener.ClickListenerCallback {
    private static final DataBindingBase.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView backButton;
    public final ImageView copyButton;
    private final View.OnClickListener clickListener;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private InviteFragment.InviteClickHandler handler;
    public final TextView inviteLinkText;
    public final TextView inviteText;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView userIdText;

    static {
        sViewsWithIds.put(R.id.tvInviteText, 4);
        sViewsWithIds.put(R.id.tvUserId, 5);
    }

    private FragmentInviteBinding(DataBindingComponent component, View view) {
        super(component, view);
        // Slots 1 to 3 are the clickable views, whose tags are cleared. Slot 4 comes from
        // tvInviteText and slot 5 from tvUserId through sViewsWithIds.
        Object[] bindings = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.copyButton = (ImageView) bindings[2];
        this.copyButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inviteText = (TextView) bindings[3];
        this.inviteText.setTag(null);
        this.inviteLinkText = (TextView) bindings[4];
        this.userIdText = (TextView) bindings[5];
        setRootTag(view);
        // clickListener (id 2) goes on copyButton, clickListener1 (id 1) on backButton and
        // clickListener2 (id 3) on inviteText, so a field's suffix is not its id.
        this.clickListener = new ClickListener(this, 2);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener2 = new ClickListener(this, 3);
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
     * This sets bit 0 and requests a pass, but executeBindings reacts only to bit 1, so no view
     * changes; the handler takes effect at the next click. Until a handler is set, clicks are
     * dropped.
     */
    public final void setHandler(InviteFragment.InviteClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Click listeners are attached only on the initial binding pass
        if ((2 & dirtyFlags) != 0) {
            this.backButton.setOnClickListener(this.clickListener1);
            this.copyButton.setOnClickListener(this.clickListener);
            this.inviteText.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        InviteFragment.InviteClickHandler inviteClickHandler;
        switch (sourceId) {
            case 1:
                inviteClickHandler = this.handler;
                if (inviteClickHandler != null) {
                    inviteClickHandler.onClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                inviteClickHandler = this.handler;
                if (inviteClickHandler != null) {
                    inviteClickHandler.onClick(callbackArg_0);
                    return;
                }
                return;
            case 3:
                inviteClickHandler = this.handler;
                if (inviteClickHandler != null) {
                    inviteClickHandler.onClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static FragmentInviteBinding inflate(View view, DataBindingComponent component) {
        if ("layout/fragment_invite_0".equals(view.getTag())) {
            return new FragmentInviteBinding(component, view);
        }
        // Thrown for a null or mismatched tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
