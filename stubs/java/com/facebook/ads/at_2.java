// Stand-in for com.facebook.ads.at_2 (Facebook Audience Network SDK, not served): the obfuscated
// NativeAd. j() (loadAd) always reports "no fill" to the listener, on the main looper, so no ad
// data is ever held: the getters answer null / false.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class at_2 implements Ad {
    private ba adListener;

    public at_2(Context context, String placementId) {
    }

    /** setAdListener(NativeAdListener) */
    public void a(ba listener) {
        this.adListener = listener;
    }

    /** loadAd() */
    public void j() {
        NoFill.report(adListener, this);
    }

    /** getAdvertiserName() */
    public String r() {
        return null;
    }

    /** getAdBodyText() */
    public String t() {
        return null;
    }

    /** getAdCallToAction() */
    public String u() {
        return null;
    }

    /** getAdSocialContext() */
    public String v() {
        return null;
    }

    /** getSponsoredTranslation() */
    public String w() {
        return null;
    }

    /** hasCallToAction() */
    public boolean n() {
        return false;
    }

    /** registerViewForInteraction(View, MediaView, AdIconView, List): no ad is held, nothing to bind. */
    public void a(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }
}
