/*
 * Shows a list of the users whose referId equals this user's id. The view starts with an empty
 * list, and when online, one query fetches the matching users. On success the member list is
 * swapped and the adapter is told to redraw. The adapter always reads the fragment's members
 * field, so replacing that list is enough to change what is shown.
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
import com.google.android.gms.tasks.OnSuccessListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the users this user invited (those whose referId is this user's id), in rows like the
 * leaderboard's.
 */
public final class TeamFragment extends ReferralRewardFragment {
    TeamFragmentBinding binding;
    /**
     * Empty until the query succeeds, so the list first shows no rows; offline it stays empty.
     */
    List<UserPojo> members = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingUtil.inflate(inflater, R.layout.fragment_team, container);
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        binding.bottomAdView.loadAd(new AdRequest.Builder().build());
        binding.teamRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.teamRecyclerView.setAdapter(new TeamAdapter());
        if (NetworkUtil.isConnected(getActivity())) {
            // Only success is listened for; if the query fails, members keeps its old value.
            database.collection("users").whereEqualTo("referId", userId).get().addOnSuccessListener(new OnSuccessListener<QueryResult>() {
                @Override
                public void onSuccess(QueryResult result) {
                    // A new list replaces the old one, and the notify call after it is needed
                    // because RecyclerView otherwise keeps its old item count.
                    members = result.toObjects(UserPojo.class);
                    binding.teamRecyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }
        return binding.getRoot();
    }

    final class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows reuse the leader_history_adapter layout.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.leader_history_adapter, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            UserPojo member = members.get(position);
            // With an empty url nothing is loaded into the avatar.
            if (!member.getProfileImage().isEmpty()) {
                Picasso.with(context).load(member.getProfileImage()).into(holder.binding.avatarImage, null);
            }
            holder.binding.titleText.setText(member.getName());
            // The balance is shown through preciseFormat from the parent fragment.
            holder.binding.moneyText.setText(preciseFormat.format(member.getBalance()));
        }

        @Override
        public int getItemCount() {
            return members.size();
        }

        final class Holder extends RecyclerView.ViewHolder {
            LeaderHistoryItemBinding binding;

            Holder(View itemView) {
                super(itemView);
                // Looks up the row's binding once per holder, so each bind call reuses it.
                binding = BindingUtil.bind(itemView);
            }
        }
    }
}
