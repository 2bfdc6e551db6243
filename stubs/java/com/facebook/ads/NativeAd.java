// Stand-in for com.facebook.ads.NativeAd (Facebook Audience Network SDK, not served). loadAd() always
// reports "no fill" to the listener, on the main looper, so no ad data is ever held: the getters
// answer null / false.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.adListener = listener;
    }

    public void loadAd() {
        NoFill.report(adListener, this);
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    /** No ad is held, so there is nothing to bind. */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }
}
