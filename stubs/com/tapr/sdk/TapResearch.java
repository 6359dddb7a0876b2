// Stand-in for the TapResearch survey SDK: configured with the app's token at start-up; holds the
// surveys the panel has for the user (none until one is put there) and shows them through the main
// looper: a shown survey opens, rewards its quantity and closes.
package com.tapr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

public class TapResearch {
    private static TapResearch instance;
    final String apiToken;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<Integer> surveys = new LinkedList<>();
    private TapResearchSurveyListener surveyListener;
    private TapResearchOnRewardListener rewardListener;
    private String userId;
    private int transactions;

    private TapResearch(String apiToken) {
        this.apiToken = apiToken;
    }

    public static void configure(String apiToken, Context context) {
        instance = new TapResearch(apiToken);
    }

    public static TapResearch getInstance() {
        return instance;
    }

    /** A survey the panel offers this user, paying quantity units of the app's currency. */
    public void putSurvey(int quantity) {
        surveys.add(quantity);
    }

    public void setSurveyListener(TapResearchSurveyListener listener) {
        surveyListener = listener;
    }

    public void setOnRewardListener(TapResearchOnRewardListener listener) {
        rewardListener = listener;
    }

    public void setUniqueUserIdentifier(String userId) {
        this.userId = userId;
    }

    public void showSurvey() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (surveys.isEmpty()) {
                    if (surveyListener != null) {
                        surveyListener.onSurveyNotAvailable();
                    }
                    return;
                }
                int quantity = surveys.removeFirst();
                if (surveyListener != null) {
                    surveyListener.onSurveyModalOpened();
                }
                if (rewardListener != null) {
                    // Here the currency name, payout event and offer id are fixed values, and the
                    // transaction id is built from the user id and a counter. The SDK instead
                    // reports what the completed survey actually paid.
                    rewardListener.onDidReceiveReward(quantity, userId + "-" + (++transactions), "BTC", 3, "survey");
                }
                if (surveyListener != null) {
                    surveyListener.onSurveyModalClosed();
                }
            }
        });
    }
}
