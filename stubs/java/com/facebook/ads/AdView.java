// Stand-in for com.facebook.ads.AdView (Facebook Audience Network SDK, not served): the banner.
// loadAd() always reports "no fill" to the listener, on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        NoFill.report(adListener, this);
    }
}
