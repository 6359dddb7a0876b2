/*
 * Lets the user earn by watching interstitial ads from any of three cards. A click shows a loading
 * dialog and loads a fresh ad, which is shown once loaded. When the ad closes, the reward is read
 * from remote config and credited. Crediting first reads the user document, then increments the
 * balance, writes an earn-history entry and passes the same amount to rewardReferrer.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.zzevs;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Three video cards: each shows a video ad and, once it closes, credits watchVideoReward with its
 * Earning_history entry and the inviter's share.
 */
public final class WatchVideoFragment extends ReferralRewardFragment {
    WatchVideoFragmentBinding binding;
    InterstitialAd videoAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingUtil.inflate(inflater, R.layout.fragment_watch_video, container);
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        binding.topAdView.loadAd(new AdRequest.Builder().build());
        binding.bottomAdView.loadAd(new AdRequest.Builder().build());
        // One listener serves all three cards, so they behave the same.
        View.OnClickListener watch = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideo();
            }
        };
        binding.videoOneCard.setOnClickListener(watch);
        binding.videoTwoCard.setOnClickListener(watch);
        binding.videoThreeCard.setOnClickListener(watch);
        return binding.getRoot();
    }

    void showVideo() {
        // The dialog stays up while the ad loads; the load and failure callbacks dismiss it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // A new ad object per click replaces any earlier one in videoAd.
        videoAd = new InterstitialAd(getActivity());
        videoAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        videoAd.loadAd(new AdRequest.Builder().build());
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                videoAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The fragment may be detached by the time the callback runs, and getActivity then
                // returns null.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "No Ads available, please try after sometime.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onAdClosed() {
                // Closing the ad is what triggers the credit.
                creditReward();
            }
        });
    }

    void creditReward() {
        // Read before the network check; a missing or non-numeric value gives 0, and 0 is then
        // credited like any other amount.
        final double reward = remoteConfig.getDouble(watchVideoRewardKey, "configns:firebase");
        // Offline, nothing is credited and no message is shown.
        if (!NetworkUtil.isConnected(context)) {
            return;
        }
        database.collection("users").document(userId).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot document) {
                // If the user document is missing, nothing is written.
                if (document == null || !document.exists()) {
                    return;
                }
                Map<String, Object> balanceMap = new HashMap<>();
                // The balance change is sent as an increment transform rather than as a computed
                // balance, so two credits made close together both count.
                balanceMap.put("balance", FieldValue.increment(reward));
                database.collection("users").document(userId).update(balanceMap);
                database.collection("Earning_history").document(userId).collection("history").document(zzevs.zzcis())
                        .set(new EarnHistoryItem("Watch Video Reward", reward, dateFormat.format(new Date()), System.currentTimeMillis()));
                // rewardReferrer, inherited from ReferralRewardFragment, receives the full reward
                // amount.
                rewardReferrer(reward);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "BTC Reward added successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
