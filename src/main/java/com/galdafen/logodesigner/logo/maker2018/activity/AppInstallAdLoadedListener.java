/*
 * Renders a loaded app-install native ad into the activity's shared appInstallAdView, switching
 * the three ad slots so only this one shows. Required text and icon assets are copied straight
 * into the view's asset children. Optional price, store and star rating are shown or hidden per
 * ad, and the ad is bound to the view last.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

/**
 * The app-install ad-listener.
 */
final class AppInstallAdLoadedListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    private final ShareImageActivity activity;

    AppInstallAdLoadedListener(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        NativeAppInstallAdView adView = activity.appInstallAdView;

        // The content and Facebook slots go GONE so they take no layout space while this view is
        // VISIBLE.
        activity.contentAdView.setVisibility(View.GONE);
        activity.appInstallAdView.setVisibility(View.VISIBLE);
        activity.fbAdContainer.setVisibility(View.GONE);

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());

        // Optional assets are hidden when missing.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the slot's space, so the layout does not shift
            // between ads with and without a price.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            // The rating is set before the bar becomes visible, so a value from an earlier ad is
            // never shown.
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Binding comes after every asset is filled, so the ad is attached to a fully populated
        // view.
        adView.setNativeAd(nativeAppInstallAd);
    }
}
