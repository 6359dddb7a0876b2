// Stand-in for the Google Mobile Ads banner: a plain view that takes an ad request and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the request; nothing loads or shows.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
