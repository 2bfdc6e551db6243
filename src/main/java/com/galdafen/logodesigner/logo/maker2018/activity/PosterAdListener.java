/*
 * Facebook banner listener for the editor that acts only on load errors. On error it clears the
 * banner container and the facebookAd reference. It then shows an AdMob AdView in that place,
 * creating the view and requesting its ad only the first time. Later errors re-add the existing
 * view.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;

class PosterAdListener implements AdListener {
    final PosterActivity activity;
    PosterAdListener(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            // fall back to an AdMob banner when the Facebook ad fails
            activity.adViewContainer.removeAllViews();
            activity.facebookAd = null;
            if (activity.adView == null) {
                activity.adView = new AdView(activity);
                activity.adViewContainer.addView(activity.adView);
                // loadBanner can return null; the new view is then added, but no ad is requested.
                AdRequest adRequest = AdManager.getInstance().loadBanner(activity, activity.adView);
                if(adRequest != null) {
                    activity.adView.loadAd(adRequest);
                }
            } else {
                activity.adViewContainer.addView(activity.adView);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
