/*
 * Shows the user's redeem history as a scrolling list. onCreateView inflates the layout, sets up
 * the back button and bottom banner ad, and attaches an adapter that reads the fragment's shared
 * history list. Only when the network is connected does it show the loading dialog and query
 * Firestore at redeem_history/<userId>/history, newest first. The query's outcome goes to separate
 * success and failure listeners.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.firebasepojo.RedeemHistoryItem;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;

public final class RedeemHistoryFragment extends ReferralRewardFragment {
    private FragmentRedeemHistoryBinding binding;
    RedeemHistoryAdapter adapter;
    ArrayList<RedeemHistoryItem> history = new ArrayList<>();

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BindingUtil.inflate(inflater, R.layout.fragment_redeem_history, container);
        binding.backButton.setOnClickListener(new PopBackClickListener(this));
        binding.bottomAdView.loadAd(new AdRequest.Builder().build());
        binding.redeemHistoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RedeemHistoryAdapter();
        binding.redeemHistoryList.setAdapter(adapter);
        // Offline, no query runs and no dialog appears, so the list shows whatever history holds,
        // which starts empty.
        if (NetworkUtil.isConnected(getActivity())) {
            // The null check covers a dialog that was never created, and the isShowing check keeps
            // an open dialog from being shown again.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            // A descending sort on timeStamp puts the latest redemption at position 0.
            database.collection("redeem_history").document(userId).collection("history").orderBy("timeStamp", Query.Direction.DESCENDING).get().addOnSuccessListener(new HistorySuccessListener(this)).addOnFailureListener(new HistoryFailureListener(this));
        }
        return binding.getRoot();
    }

    /**
     * The adapter keeps no list of its own. Every bind and count reads the enclosing fragment's
     * history, so rows follow that shared list.
     */
    final class RedeemHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private RedeemHistoryAdapter() {
        }

        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RedeemHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.redeem_history_adapter, parent, false));
        }

        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RedeemHistoryViewHolder redeemHistoryViewHolder = (RedeemHistoryViewHolder) holder;
            // position stays below history.size() because getItemCount reports that size.
            RedeemHistoryItem item = history.get(position);
            redeemHistoryViewHolder.binding.moneyText.setText(preciseFormat.format(item.getAmount()));
            redeemHistoryViewHolder.binding.descriptionText.setText(item.getTimeStamp());
            // Joins title and address with a hyphen, so title "BTC" with address "abc" shows
            // "BTC-abc".
            redeemHistoryViewHolder.binding.titleText.setText(item.getTitle() + "-" + item.getAddress());
            // An isSuccess of 0 shows Pending in red. Any other value shows Success.
            if (item.getIsSuccess() == 0) {
                redeemHistoryViewHolder.binding.statusText.setText("Pending");
                redeemHistoryViewHolder.binding.statusText.setTextColor(Color.RED);
                return;
            }
            // Both branches set text and color, so a recycled row never keeps the previous item's
            // status color.
            redeemHistoryViewHolder.binding.statusText.setText("Success");
            redeemHistoryViewHolder.binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }

        public final int getItemCount() {
            return history.size();
        }

        final class RedeemHistoryViewHolder extends RecyclerView.ViewHolder {
            RedeemHistoryItemBinding binding;

            public RedeemHistoryViewHolder(View itemView) {
                super(itemView);
                // The binding is made once per holder, so later binds reuse its views.
                binding = BindingUtil.bind(itemView);
            }
        }
    }
}
