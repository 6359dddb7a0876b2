/*
 * Credits TapResearch survey rewards through HomeFragment.rewardUser, converting the quantity by
 * multiplying it by 0.00000001.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.tapr.sdk.TapResearchOnRewardListener;

final class RewardListener implements TapResearchOnRewardListener {
    final HomeFragment fragment;

    RewardListener(HomeFragment f) {
        fragment = f;
    }

    @Override
    public void onDidReceiveReward(
            int quantity, String transactionId, String currencyName, int payoutEvent, String offerId) {
        // For example, a quantity of 250 credits 0.0000025 to the id stored under "UdId".
        fragment.rewardUser("TapResearch Reward", PrefsUtil.getString(fragment.getActivity(), "UdId"), quantity * 0.00000001);
    }
}
