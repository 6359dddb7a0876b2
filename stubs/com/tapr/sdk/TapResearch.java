// Stand-in for the TapResearch survey SDK: configured with the app's token at start-up.
package com.tapr.sdk;

import android.content.Context;

public class TapResearch {
    private static TapResearch instance;
    final String apiToken;

    private TapResearch(String apiToken) {
        this.apiToken = apiToken;
    }

    public static void configure(String apiToken, Context context) {
        instance = new TapResearch(apiToken);
    }

    public static TapResearch getInstance() {
        return instance;
    }
}
