// Stand-in for com.google.android.gms.ads.formats.NativeContentAdView (Google Mobile Ads SDK 17.x,
// not served); inflatable from layouts.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Asset views are only stored here; the real view has the SDK handle their clicks.
 */
public class NativeContentAdView extends NativeAdView {
    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(View view) {
        setAssetView("image", view);
    }

    public View getImageView() {
        return getAssetView("image");
    }

    public void setLogoView(View view) {
        setAssetView("logo", view);
    }

    public View getLogoView() {
        return getAssetView("logo");
    }

    public void setAdvertiserView(View view) {
        setAssetView("advertiser", view);
    }

    public View getAdvertiserView() {
        return getAssetView("advertiser");
    }
}
