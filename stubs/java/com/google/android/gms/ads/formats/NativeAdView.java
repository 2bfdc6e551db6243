// Stand-in for com.google.android.gms.ads.formats.NativeAdView (Google Mobile Ads SDK 17.x, not
// served): the frame a native ad is laid out in; it holds the asset views by role, with the roles
// both formats have.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public abstract class NativeAdView extends FrameLayout {
    private final Map<String, View> assetViews = new HashMap<>();

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setAssetView(String asset, View view) {
        assetViews.put(asset, view);
    }

    View getAssetView(String asset) {
        return assetViews.get(asset);
    }

    public void setHeadlineView(View view) {
        setAssetView("headline", view);
    }

    public View getHeadlineView() {
        return getAssetView("headline");
    }

    public void setBodyView(View view) {
        setAssetView("body", view);
    }

    public View getBodyView() {
        return getAssetView("body");
    }

    public void setCallToActionView(View view) {
        setAssetView("call_to_action", view);
    }

    public View getCallToActionView() {
        return getAssetView("call_to_action");
    }

    public void setNativeAd(NativeAd ad) {
    }
}
