/*
 * Gives typed access to the team screen's back image, list view and bottom banner ad, looked up
 * once by id in the constructor. bind first checks that the view carries this layout's tag, and
 * the constructor then casts each slot from mapBindings, marks one binding as pending and requests
 * a rebind. invalidateAll and executeBindings set and clear the single dirty flag that
 * hasPendingBindings reads, all under a lock on the binding.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bitcoin.miner.claim.free.btc.R;
import com.google.android.gms.ads.AdView;

public final class TeamFragmentBinding extends DataBindingBase {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Lists slots 1 to 3 for mapBindings; slot 0 is not listed and is cast to the root layout.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final AdView bottomAdView;
   public final ImageView backImage;
   private final LinearLayout rootLayout;
   public final RecyclerView teamRecyclerView;
   /**
    * All bits start set; the constructor leaves only bit 1.
    */
   private long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.ivBack, 1);
      sViewsWithIds.put(R.id.rvteamList, 2);
      sViewsWithIds.put(R.id.adViewBannerBottom, 3);
   }

   private TeamFragmentBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root);
      // 4 slots, matching the root at index 0 and the three listed ids.
      Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
      this.bottomAdView = (AdView)bindings[3];
      this.backImage = (ImageView)bindings[1];
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.teamRecyclerView = (RecyclerView)bindings[2];
      this.setRootTag(root);
      synchronized(this) {
         // One pending binding. hasPendingBindings returns true until executeBindings sets the flags
         // to zero.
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
         // A value of 1 again means hasPendingBindings is true until the next executeBindings.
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

   public static TeamFragmentBinding bind(View view, DataBindingComponent component) {
      // A view inflated from any other layout fails here with its tag in the message, not with a
      // cast error later.
      if(!"layout/fragment_team_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      } else {
         return new TeamFragmentBinding(component, view);
      }
   }
}
