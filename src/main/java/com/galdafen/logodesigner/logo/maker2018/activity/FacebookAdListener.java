/*
 * Handles the Facebook native ad lifecycle for the share screen. On load it fills the activity's
 * Facebook ad views and registers them for interaction; on error it logs the message and falls
 * back to the activity's loadNativeAds. The click, impression and media callbacks are left empty.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad-listener.
 */
final class FacebookAdListener implements NativeAdListener {

    private final ShareImageActivity activity;

    FacebookAdListener(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e(ShareImageActivity.className, "onError: " + error.getErrorMessage());
        activity.loadNativeAds();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only contentAdView is hidden here; appInstallAdView keeps whatever visibility it had.
        activity.contentAdView.setVisibility(View.GONE);
        activity.fbAdContainer.setVisibility(View.VISIBLE);
        AdChoicesView adChoicesView =
                new AdChoicesView(activity, activity.interstitialAd, true);
        // Index 0 puts the AdChoices view ahead of any children already in the container.
        activity.adChoicesContainer.addView(adChoicesView, 0);

        activity.adTitle.setText(activity.interstitialAd.getAdvertiserName());
        activity.adBody.setText(activity.interstitialAd.getAdBodyText());
        activity.adSocialContext.setText(activity.interstitialAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when the ad has no call to action; its text is still
        // set from getAdCallToAction.
        activity.adCallToAction.setVisibility(
                activity.interstitialAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        activity.adCallToAction.setText(activity.interstitialAd.getAdCallToAction());
        activity.adSponsoredLabel.setText(activity.interstitialAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(activity.adTitle);
        clickableViews.add(activity.adCallToAction);

        // fbAdContainer is registered as the ad view together with adMedia and adIconView, and
        // only the title and call-to-action views react to taps.
        activity.interstitialAd.registerViewForInteraction(
                activity.fbAdContainer,
                activity.adMedia,
                activity.adIconView,
                clickableViews);
    }
}
