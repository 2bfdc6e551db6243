// Stand-in for com.facebook.ads.AdError (Facebook Audience Network SDK, not served): the error a
// failed load reports. b() is the obfuscated getErrorMessage() the app calls.
package com.facebook.ads;

public class AdError {
    /** What every load reports here: there is no ad network behind this stand-in. */
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** getErrorMessage() */
    public String b() {
        return errorMessage;
    }
}
