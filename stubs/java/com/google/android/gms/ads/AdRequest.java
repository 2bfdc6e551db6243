// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK 17.x, not served).
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code every load here reports: there is no ad network behind this stand-in. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
