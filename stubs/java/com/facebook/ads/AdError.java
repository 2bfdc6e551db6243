// Stand-in for com.facebook.ads.AdError (Facebook Audience Network SDK, not served): the error a
// failed load reports.
package com.facebook.ads;

public class AdError {
    /** What every load reports here: there is no ad network behind this stand-in. */
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
