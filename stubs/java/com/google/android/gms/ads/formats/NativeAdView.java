// Stand-in for com.google.android.gms.ads.formats.NativeAdView (Google Mobile Ads SDK 17.x, not
// served): the frame a native ad is laid out in; it holds the asset views by role.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public abstract class NativeAdView extends FrameLayout {
    private final Map<String, View> assetViews = new HashMap<>();
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setAssetView(String asset, View view) {
        assetViews.put(asset, view);
    }

    View getAssetView(String asset) {
        return assetViews.get(asset);
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
    }
}
