/*
 * Exposes the spin screen's views, namely the spin and arrow images, the spin button, the back
 * image and two banner ads, as fields looked up once by id. bind rejects any view whose tag does
 * not name this layout, and the constructor maps the views, marks one binding as pending and
 * requests a rebind. The dirty flag is the only state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each inside a lock on the binding.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bitcoin.miner.claim.free.btc.R;
import com.google.android.gms.ads.AdView;

public final class SpinFragmentBinding extends DataBindingBase {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Id-to-slot table for mapBindings, listing slots 1 to 6 in layout order from the back icon to
    * the bottom banner.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final Button spinButton;
   public final ImageView backImage;
   private final LinearLayout rootLayout;
   public final ImageView spinArrow;
   public final AdView spinBannerBottom;
   public final AdView spinBannerTop;
   public final ImageView spinView;
   /**
    * -1 sets every flag bit; the constructor lowers it to 1.
    */
   private long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.ivBack, 1);
      sViewsWithIds.put(R.id.spin_banner_top, 2);
      sViewsWithIds.put(R.id.spin_view, 3);
      sViewsWithIds.put(R.id.spin_arrow, 4);
      sViewsWithIds.put(R.id.btnSpin, 5);
      sViewsWithIds.put(R.id.spin_banner_bottom, 6);
   }

   private SpinFragmentBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
      // 7 slots: the root layout at index 0 plus the six ids listed above, so each cast below uses
      // its id's number.
      Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
      this.spinButton = (Button)bindings[5];
      this.backImage = (ImageView)bindings[1];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.spinArrow = (ImageView)bindings[4];
      this.spinBannerBottom = (AdView)bindings[6];
      this.spinBannerTop = (AdView)bindings[2];
      this.spinView = (ImageView)bindings[3];
      this.setRootTag(root);
      // One pending binding, so hasPendingBindings stays true until executeBindings sets the flags
      // to zero.
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      // Reads under the same lock used by the writers, so a flag change made on another thread is
      // seen here.
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   protected final void invalidateAll() {
      synchronized(this) {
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

   public static SpinFragmentBinding bind(View view, DataBindingComponent component) {
      // Throws when the tag is missing or names another layout, so the casts in the constructor
      // only run on the spin layout.
      if(!"layout/fragment_spin_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      } else {
         return new SpinFragmentBinding(component, view);
      }
   }
}
