/*
 * Holds typed references to the watch video screen's views: a back image, top and bottom banner
 * ads, and three cards, each paired with a text view. bind accepts only a view tagged with this
 * layout, and the constructor fills every field from the slot array, flags one pending binding and
 * requests a rebind. The flag is the only mutable state; invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings tests it, each under a lock on the binding.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;
import com.google.android.gms.ads.AdView;

public final class WatchVideoFragmentBinding extends DataBindingBase {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Ids with their slot numbers, from 1 for the back icon to 9 for the bottom banner; each card
    * is followed by its text view, as 3 and 4 for the first video.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final AdView bottomAdView;
   public final AdView topAdView;
   public final CardView videoOneCard;
   public final CardView videoThreeCard;
   public final CardView videoTwoCard;
   public final ImageView backImage;
   private final LinearLayout rootLayout;
   public final TextView videoOneText;
   public final TextView videoTwoText;
   public final TextView videoThreeText;
   /**
    * Every bit is set at first; the constructor reduces this to 1.
    */
   private long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.ivBack, 1);
      sViewsWithIds.put(R.id.adViewBannerTop, 2);
      sViewsWithIds.put(R.id.card_video_one, 3);
      sViewsWithIds.put(R.id.tvVideo1, 4);
      sViewsWithIds.put(R.id.card_video_two, 5);
      sViewsWithIds.put(R.id.tvVideo2, 6);
      sViewsWithIds.put(R.id.card_video_three, 7);
      sViewsWithIds.put(R.id.tvVideo3, 8);
      sViewsWithIds.put(R.id.adViewBannerBottom, 9);
   }

   private WatchVideoFragmentBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
      // 10 slots: the root layout at index 0 plus the nine ids listed above.
      Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
      this.bottomAdView = (AdView)bindings[9];
      this.topAdView = (AdView)bindings[2];
      this.videoOneCard = (CardView)bindings[3];
      // The third card comes from slot 7 and the second from slot 5, following the id table rather
      // than field order.
      this.videoThreeCard = (CardView)bindings[7];
      this.videoTwoCard = (CardView)bindings[5];
      this.backImage = (ImageView)bindings[1];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.videoOneText = (TextView)bindings[4];
      this.videoTwoText = (TextView)bindings[6];
      this.videoThreeText = (TextView)bindings[8];
      this.setRootTag(root);
      synchronized(this) {
         // One pending binding, so hasPendingBindings returns true until executeBindings sets zero.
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
         // Restores the single pending flag so hasPendingBindings is true until executeBindings
         // runs again.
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

   public static WatchVideoFragmentBinding bind(View view, DataBindingComponent component) {
      // Throws on any other tag, so the ten casts that follow only run on this layout.
      if(!"layout/fragment_watch_video_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      } else {
         return new WatchVideoFragmentBinding(component, view);
      }
   }
}
