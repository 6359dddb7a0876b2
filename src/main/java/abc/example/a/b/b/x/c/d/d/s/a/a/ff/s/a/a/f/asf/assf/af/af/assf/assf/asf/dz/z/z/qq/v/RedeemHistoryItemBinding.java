/*
 * Holds direct references to the title, description, amount and status text views of one redeem
 * history row, found once by id when the binding is built. bind checks the root view's layout tag,
 * and the constructor then fills the fields, flags one pending binding and requests a rebind.
 * executeBindings only clears that flag, because the row binds no data values.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;

public final class RedeemHistoryItemBinding extends DataBindingBase {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Id-to-slot table passed to mapBindings; slots 1 to 4 are listed, leaving slot 0 for the root
    * card.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final CardView rootCard;
   public final TextView moneyText;
   public final TextView descriptionText;
   public final TextView statusText;
   public final TextView titleText;
   /**
    * Starts with every bit set and is narrowed to 1 in the constructor.
    */
   private long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.txtTitle, 1);
      sViewsWithIds.put(R.id.txtDesc, 2);
      sViewsWithIds.put(R.id.textMoney, 3);
      sViewsWithIds.put(R.id.txtStatus, 4);
   }

   private RedeemHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
      // 5 slots: index 0 for the card plus the four ids in sViewsWithIds, whose numbers pick the
      // casts below.
      Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
      this.rootCard = (CardView)bindings[0];
      this.rootCard.setTag(null);
      this.moneyText = (TextView)bindings[3];
      this.descriptionText = (TextView)bindings[2];
      this.statusText = (TextView)bindings[4];
      this.titleText = (TextView)bindings[1];
      this.setRootTag(root);
      synchronized(this) {
         // One pending binding, so hasPendingBindings is true until executeBindings sets zero.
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
         // Marks the binding as pending again so hasPendingBindings turns true before the rebind
         // request.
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

   public static RedeemHistoryItemBinding bind(View view, DataBindingComponent component) {
      // A view without the redeem history layout tag makes this throw before any cast is tried.
      if(!"layout/redeem_history_adapter_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      } else {
         return new RedeemHistoryItemBinding(component, view);
      }
   }
}
