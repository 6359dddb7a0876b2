/*
 * Holds direct references to the avatar image and two text views of one leaderboard history row,
 * looked up once when the binding is built. bind checks the root view's layout tag before
 * construction, and the constructor then maps the views by id, marks one binding as pending and
 * requests a rebind. executeBindings only clears the pending flag, since no data values are bound.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LeaderHistoryItemBinding extends DataBindingBase {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its slot in the array that mapBindings returns; slots 1 to 3 are listed
    * here and slot 0 is not.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final CircleImageView avatarImage;
   private final CardView rootCard;
   public final TextView moneyText;
   public final TextView titleText;
   /**
    * Bit flags for pending bindings; -1 sets every bit until the constructor narrows it to 1.
    */
   private long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.ivDrawerImage, 1);
      sViewsWithIds.put(R.id.txtTitle, 2);
      sViewsWithIds.put(R.id.textMoney, 3);
   }

   private LeaderHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
      // 4 is the slot count: the root card at index 0 plus the three ids in sViewsWithIds.
      Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
      this.avatarImage = (CircleImageView)bindings[1];
      this.rootCard = (CardView)bindings[0];
      this.rootCard.setTag(null);
      this.moneyText = (TextView)bindings[3];
      this.titleText = (TextView)bindings[2];
      this.setRootTag(root);
      synchronized(this) {
         // One pending binding until executeBindings sets zero.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   protected final void invalidateAll() {
      synchronized(this) {
         // Sets the flag back to 1 so hasPendingBindings reports true again, then asks for a
         // rebind.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   protected final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   public static LeaderHistoryItemBinding bind(View view, DataBindingComponent component) {
      // Throws unless the view carries this layout's tag, so a binding is never built over a
      // different view tree.
      if(!"layout/leader_history_adapter_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      } else {
         return new LeaderHistoryItemBinding(component, view);
      }
   }
}
