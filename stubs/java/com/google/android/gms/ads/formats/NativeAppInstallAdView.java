// Stand-in for com.google.android.gms.ads.formats.NativeAppInstallAdView (Google Mobile Ads SDK
// 17.x, not served); inflatable from layouts.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This stub only stores asset views by role; the real view also has the SDK handle their clicks.
 */
public class NativeAppInstallAdView extends NativeAdView {
    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
        setAssetView("icon", view);
    }

    public View getIconView() {
        return getAssetView("icon");
    }

    public void setPriceView(View view) {
        setAssetView("price", view);
    }

    public View getPriceView() {
        return getAssetView("price");
    }

    public void setStarRatingView(View view) {
        setAssetView("star_rating", view);
    }

    public View getStarRatingView() {
        return getAssetView("star_rating");
    }

    public void setStoreView(View view) {
        setAssetView("store", view);
    }

    public View getStoreView() {
        return getAssetView("store");
    }
}
