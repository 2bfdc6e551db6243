// Stand-in for com.facebook.ads.AdChoicesView (Facebook Audience Network SDK, not served): the
// "AdChoices" mark shown next to a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdChoicesView extends LinearLayout {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
