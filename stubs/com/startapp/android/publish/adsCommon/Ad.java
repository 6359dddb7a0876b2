// Stand-in for a StartApp ad: the ad a StartAppAd has loaded.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
