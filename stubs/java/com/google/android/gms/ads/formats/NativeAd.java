// Stand-in for com.google.android.gms.ads.formats.NativeAd (Google Mobile Ads SDK 17.x, not
// served): the base of the native ad formats, and its Image asset.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
