/*
 * Shows users ranked by balance and, when a row is clicked, that user's total earnings.
 * onCreateView inflates the layout, wires the back button and banner ad and, when online, shows
 * the loading dialog and queries the users collection ordered by balance, highest first, limited
 * to FirebaseHelper.PAGE_SIZE. LoadSuccessListener fills users and documents from the same result
 * and installs a new LeaderboardAdapter. Rows bind from users, and a row click takes the matching
 * entry in documents to fetch that user's earning history, whose result goes to the EarningHistory
 * listeners.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.firebasepojo.UserPojo;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.firestore.Query;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class LeaderboardFragment extends ReferralRewardFragment {
    FragmentLeaderboardHistoryBinding binding;
    /**
     * users and documents come from the same query result in the same order, so one row position
     * indexes both. LoadSuccessListener replaces both together, and until then both are empty.
     */
    ArrayList<UserPojo> users = new ArrayList<>();
    List<DocumentSnapshot> documents = new ArrayList<>();

    final class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        LeaderboardAdapter() {
        }

        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LeaderboardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.leader_history_adapter, parent, false));
        }

        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LeaderboardViewHolder leaderboardViewHolder = (LeaderboardViewHolder) holder;
            UserPojo userPojo = LeaderboardFragment.this.users.get(position);
            // Rows with an empty profile image string make no image request and show the layout's
            // default picture.
            if (!userPojo.getProfileImage().isEmpty()) {
                Picasso.with(LeaderboardFragment.this.context).load(userPojo.getProfileImage()).into(leaderboardViewHolder.binding.avatarImage, null);
            } else {
                // A recycled holder may still have an image load pending from an earlier row, so
                // it is cancelled first; otherwise it could overwrite the default picture set
                // next.
                Picasso.with(LeaderboardFragment.this.context).cancelRequest(leaderboardViewHolder.binding.avatarImage);
                leaderboardViewHolder.binding.avatarImage.setImageResource(R.mipmap.ic_launcher);
            }
            leaderboardViewHolder.binding.titleText.setText(userPojo.getName());
            // The balance is shown with preciseFormat, a field inherited from
            // ReferralRewardFragment.
            leaderboardViewHolder.binding.moneyText.setText(LeaderboardFragment.this.preciseFormat.format(userPojo.getBalance()));
        }

        public final int getItemCount() {
            // The row count follows users, so the list shows zero rows before the first successful
            // load.
            return LeaderboardFragment.this.users.size();
        }

        public final class LeaderboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            LeaderHistoryItemBinding binding;

            public LeaderboardViewHolder(View itemView) {
                super(itemView);
                this.binding = BindingUtil.bind(itemView);
                // The whole row view is the click target, and the holder itself handles the click.
                itemView.setOnClickListener(this);
            }

            public final void onClick(View v) {
                // getAdapterPosition gives the row's current position, and the documents entry at
                // that position supplies the id string passed to loadDetails.
                LeaderboardAdapter.this.loadDetails(LeaderboardFragment.this.documents.get(getAdapterPosition()).key.zzccl().zzcel());
            }
        }

        // Loads the earning history of the clicked user and shows its total.
        public void loadDetails(String id) {
            // When offline, nothing is fetched and no message is shown.
            if (NetworkUtil.isConnected(outer().getActivity())) {
                try {
                    // Fetches every document under Earning_history/{id}/history, with no ordering
                    // or limit. Exceptions thrown while building the request are printed and the
                    // call is dropped.
                    outer().database.collection("Earning_history").document(id).collection("history").get().addOnSuccessListener(new EarningHistorySuccessListener(this)).addOnFailureListener(new EarningHistoryErrorListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Gives the separate listener classes access to the fragment's context, preciseFormat and
         * database through the adapter they hold.
         */
        final LeaderboardFragment outer() {
            return LeaderboardFragment.this;
        }
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BindingUtil.inflate(inflater, R.layout.fragment_leaderboard_history, container);
        this.binding.backButton.setOnClickListener(new BackClickListener(this));
        this.binding.bannerAdView.loadAd(new AdRequest.Builder().build());
        // This layout manager is replaced by the one LoadSuccessListener sets when the data
        // arrives.
        this.binding.leaderList.setLayoutManager(new LinearLayoutManager(this.context));
        if (NetworkUtil.isConnected(getActivity())) {
            // The dialog is shown only if it exists and is not already showing, so a second call
            // does not stack another show.
            if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
                this.loadingDialog.show();
            }
            this.database.collection("users").orderBy("balance", Query.Direction.DESCENDING).limit(FirebaseHelper.PAGE_SIZE).get().addOnSuccessListener(new LoadSuccessListener(this)).addOnFailureListener(new LoadFailureListener(this));
        }
        return this.binding.getRoot();
    }

}
