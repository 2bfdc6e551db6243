/*
 * Falls back from a failed Facebook ad to an AdMob banner on the crop screen. Only onError acts:
 * it empties cropActivity's adContainer, drops the facebookAdView reference and, if no AdMob
 * AdView exists yet, creates one, adds it and loads the request AdManager returns; the other
 * callbacks do nothing.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;

class CropAdListener implements AdListener {

    final CropActivity cropActivity;

    CropAdListener(CropActivity activity) {
        cropActivity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            cropActivity.adContainer.removeAllViews();
            cropActivity.facebookAdView = null;

            // The null check means repeated errors reuse the first fallback banner instead of
            // stacking new AdViews in the container, and any exception during the fallback is only
            // printed.
            if (cropActivity.adView == null) {
                cropActivity.adView = new AdView(cropActivity);
                cropActivity.adContainer.addView(cropActivity.adView);
                AdRequest bannerAdRequest = AdManager.getInstance().loadBanner(cropActivity, cropActivity
                        .adView);
                if (bannerAdRequest != null) {
                    cropActivity.adView.loadAd(bannerAdRequest);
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
    public void onLoggingImpression(Ad ad) {

    }
}
