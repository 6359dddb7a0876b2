/*
 * Shows a scrolling list of app offers read from the "app_list" collection, keeping only documents
 * whose isActive field equals 1. onCreateView inflates the layout, loads a banner ad, wires the
 * back button and, when the device is connected, starts the query. The success callback replaces
 * appItems and attaches a new AppListAdapter, so the list stays empty until results arrive. The
 * adapter and its view holders read the shared appItems field by position, both to fill each row
 * and to open the item's app link when a row is tapped.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.firebasepojo.AppItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class AppOfferFragment extends ReferralRewardFragment {
   FragmentAppofferBinding binding;
   /**
    * Read directly by getItemCount, onBindViewHolder and the row click handler, so whatever list
    * is assigned here is what the rows show.
    */
   ArrayList<AppItem> appItems;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = BindingUtil.inflate(inflater, R.layout.fragment_appoffer, container);
      this.context = this.getActivity();
      // Set before any query so the field is not null while the query is still pending.
      this.appItems = new ArrayList<>();
      this.binding.adView.loadAd((new AdRequest.Builder()).build());
      this.binding.backButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            AppOfferFragment.this.getActivity().onBackPressed();
         }
      });
      // With no connection no query is made and no adapter is set, so the list stays blank and no
      // message is shown.
      if(NetworkUtil.isConnected(this.getActivity())) {
         // The query and its callbacks finish later, so onCreateView returns the root view before
         // any rows exist.
         this.database.collection("app_list").whereEqualTo("isActive", 1).get().addOnSuccessListener(new OnSuccessListener<QueryResult>() {
            @Override
            public final void onSuccess(QueryResult queryResult) {
               if(queryResult != null) {
                  // Replaces the list rather than adding to it, so a later load drops earlier
                  // items.
                  AppOfferFragment.this.appItems = (ArrayList)queryResult.toObjects(AppItem.class);
                  AppOfferFragment.this.binding.offerList.setLayoutManager(new LinearLayoutManager(AppOfferFragment.this.context));
                  // A fresh adapter is attached on each success; it reaches appItems through the
                  // enclosing fragment rather than holding its own copy.
                  AppOfferFragment.this.binding.offerList.setAdapter(AppOfferFragment.this.new AppListAdapter());
               }

            }
         }).addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception e) {
               // getActivity returns null once the fragment is detached, and the failure can
               // arrive after that point.
               if(AppOfferFragment.this.getActivity() != null) {
                  Toast.makeText(AppOfferFragment.this.getActivity(), "Please Try after few second !!", Toast.LENGTH_SHORT).show();
               }
            }
         });
      }

      return this.binding.getRoot();
   }

   final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
      private AppListAdapter() {
      }

      @Override
      public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         return new AppItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_adapter, parent, false));
      }

      @Override
      public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         AppItemViewHolder viewHolder = (AppItemViewHolder)holder;
         AppItem item = AppOfferFragment.this.appItems.get(position);
         // The formatted amount goes into txtTitle, while the item's title goes into textMoney
         // below.
         viewHolder.binding.txtTitle.setText(AppOfferFragment.this.preciseFormat.format(item.getAmount()));
         // Picasso loads the image in the background; passing a null callback means no notice on
         // success or failure.
         Picasso.with(AppOfferFragment.this.context).load(item.getImageurl()).into(viewHolder.binding.ivImage, null);
         viewHolder.binding.txtDesc.setText(item.getDescription());
         viewHolder.binding.textMoney.setText(item.getTitle());
      }

      @Override
      public final int getItemCount() {
         return AppOfferFragment.this.appItems.size();
      }

      public final class AppItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
         AppListItemBinding binding;

         public AppItemViewHolder(View itemView) {
            super(itemView);
            this.binding = BindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
         }

         @Override
         public final void onClick(View view) {
            // getAdapterPosition gives the row's current index into appItems; that item's app URL
            // is parsed and handed to any activity that handles ACTION_VIEW.
            AppOfferFragment.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppOfferFragment.this.appItems.get(this.getAdapterPosition()).getAppurl())));
         }
      }
   }
}
