/*
 * Renders a loaded content native ad into the activity's contentAdView, making it the only visible
 * one of the three ad slots. Text assets are copied directly, the first image, if there is one,
 * fills the image view, and the optional logo is shown or hidden. The ad is bound to the view
 * last.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

/**
 * The content ad-listener.
 */
final class ContentAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {

    private final ShareImageActivity activity;

    ContentAdLoadedListener(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        NativeContentAdView adView = activity.contentAdView;

        activity.contentAdView.setVisibility(View.VISIBLE);
        activity.appInstallAdView.setVisibility(View.GONE);
        activity.fbAdContainer.setVisibility(View.GONE);

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // With an empty image list the image view keeps whatever drawable it held before; only
        // index 0 is ever shown.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        if (logoImage == null) {
            // INVISIBLE keeps the logo's layout space, so the rest of the ad does not shift.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Binding happens only after all assets are set, so the registered view already shows this
        // ad's content.
        adView.setNativeAd(nativeContentAd);
    }
}
