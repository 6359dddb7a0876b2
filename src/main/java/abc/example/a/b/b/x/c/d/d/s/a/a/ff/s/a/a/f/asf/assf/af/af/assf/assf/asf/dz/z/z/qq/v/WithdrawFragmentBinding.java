/*
 * Exposes the withdraw screen's views as typed fields: a header with title and back image, two
 * balance text views, a tab bar, a wallet address input, a submit button and a bottom banner ad.
 * bind checks that the view's tag names this layout, and the constructor casts the nine listed
 * slots plus the root at index 0, marks one binding as pending and requests a rebind. A single
 * dirty flag, set by invalidateAll and cleared by executeBindings under a lock, drives
 * hasPendingBindings.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.custom.CustomTextView;
import com.google.android.gms.ads.AdView;

public final class WithdrawFragmentBinding extends DataBindingBase {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Slots 1 to 9 for mapBindings, in layout order from the header to the bottom banner; slot 0 is
    * left for the root layout.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final AdView bottomAdView;
   public final Button submitButton;
   public final EditText walletAddressInput;
   public final ImageView backImage;
   private final LinearLayout rootLayout;
   public final RelativeLayout headerLayout;
   public final TabLayout tabLayout;
   /**
    * The two balances use CustomTextView and the title a plain TextView, so the casts below must
    * match those view classes in the layout.
    */
   public final CustomTextView redeemBalanceText;
   public final TextView titleText;
   public final CustomTextView usdBalanceText;
   /**
    * -1 sets every flag bit until the constructor narrows it to 1.
    */
   private long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.rlHeader, 1);
      sViewsWithIds.put(R.id.tvTitle, 2);
      sViewsWithIds.put(R.id.imageView_withdraw_back, 3);
      sViewsWithIds.put(R.id.textView_redeem_balance, 4);
      sViewsWithIds.put(R.id.txtUSDBalance, 5);
      sViewsWithIds.put(R.id.tabLayout, 6);
      sViewsWithIds.put(R.id.editText_withdraw_wallet_address, 7);
      sViewsWithIds.put(R.id.button_withdraw_submit, 8);
      sViewsWithIds.put(R.id.adViewBannerBottom, 9);
   }

   private WithdrawFragmentBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
      // 10 slots: the root plus the nine listed ids, so backImage comes from slot 3 and
      // submitButton from slot 8.
      Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
      this.bottomAdView = (AdView)bindings[9];
      this.submitButton = (Button)bindings[8];
      this.walletAddressInput = (EditText)bindings[7];
      this.backImage = (ImageView)bindings[3];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.headerLayout = (RelativeLayout)bindings[1];
      this.tabLayout = (TabLayout)bindings[6];
      this.redeemBalanceText = (CustomTextView)bindings[4];
      this.titleText = (TextView)bindings[2];
      this.usdBalanceText = (CustomTextView)bindings[5];
      this.setRootTag(root);
      synchronized(this) {
         // One pending binding, reported until executeBindings sets the flags to zero.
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
         // Marks the binding as pending again before asking for a rebind.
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

   public static WithdrawFragmentBinding bind(View view, DataBindingComponent component) {
      // Only a view tagged "layout/frament_withdraw_0", spelled exactly this way, passes; any
      // other tag throws.
      if(!"layout/frament_withdraw_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      } else {
         return new WithdrawFragmentBinding(component, view);
      }
   }
}
