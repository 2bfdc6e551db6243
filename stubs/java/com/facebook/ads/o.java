// Stand-in for com.facebook.ads.o (Facebook Audience Network SDK, not served): the obfuscated
// banner AdView. a() (loadAd) always reports "no fill" to the listener, on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class o extends RelativeLayout implements Ad {
    private AdListener adListener;

    public o(Context context, String placementId, n adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** loadAd() */
    public void a() {
        NoFill.report(adListener, this);
    }
}
