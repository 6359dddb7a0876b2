// Stand-in for the StartApp SDK's entry point: initialised once with the app's id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    static String appId;

    /**
     * Only stores appId; context and returnAds are ignored here.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
