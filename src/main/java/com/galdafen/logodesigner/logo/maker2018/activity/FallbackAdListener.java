/*
 * Listens to the Facebook audience SDK banner for MyDesignActivity, and only the error callback
 * acts. It clears the shared ads container and the Facebook view field, then creates, adds and
 * loads an AdMob AdView.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;

// Shows an AdMob banner instead when the Facebook banner fails to load
class FallbackAdListener implements AdListener {
    final MyDesignActivity activity;

    FallbackAdListener(MyDesignActivity myDesignActivity) {
        this.activity = myDesignActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any exception is printed and swallowed, so an ad failure does not propagate out of the
        // callback.
        try {
            this.activity.adsContainer.removeAllViews();
            this.activity.facebookAdView = null;
            // Because of the null check, a repeated error, or an activity that already holds an
            // AdView, adds no second banner.
            if (this.activity.adView == null) {
                this.activity.adView = new AdView(this.activity);
                this.activity.adsContainer.addView(this.activity.adView);
                AdRequest adRequest = AdManager.getInstance().loadBanner(this.activity, this.activity.adView);
                // AdManager may return no request, and then the view stays in the container
                // without a loaded ad.
                if (adRequest != null) {
                    this.activity.adView.loadAd(adRequest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
