// Stand-in for TapResearch's reward listener: called when a completed survey pays the user.
package com.tapr.sdk;

public interface TapResearchOnRewardListener {
    void onDidReceiveReward(int quantity, String transactionId, String currencyName, int payoutEvent, String offerId);
}
