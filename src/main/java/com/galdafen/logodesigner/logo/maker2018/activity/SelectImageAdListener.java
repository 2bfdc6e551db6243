/*
 * Listens to a Facebook banner on the image-selection screen. If that banner reports an error, it
 * replaces the banner with a Google one in the same container. It reads and writes the activity's
 * adContainer, fbAdView and adView fields directly.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;

class SelectImageAdListener implements AdListener {
    final SelectImageActivity activity;

    SelectImageAdListener(SelectImageActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
        try {
            // The failed Facebook view is removed before any replacement is added.
            this.activity.adContainer.removeAllViews();
            this.activity.fbAdView = null;
            // A Google banner is created and requested only when the activity does not hold one
            // yet.
            if (this.activity.adView == null) {
                this.activity.adView = new AdView(this.activity);
                this.activity.adContainer.addView(this.activity.adView);
                AdRequest request = AdManager.getInstance().loadBanner(this.activity, this.activity.adView);
                // A null request from loadBanner leaves the new view in place with no ad
                // requested.
                if (request != null) {
                    this.activity.adView.loadAd(request);
                }
            }
        } catch (Exception e) {
            // Exceptions here are printed and swallowed, so the container keeps whatever state it
            // reached.
            e.printStackTrace();
        }
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
