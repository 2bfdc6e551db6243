// Stand-in for com.facebook.ads.l (Facebook Audience Network SDK, not served): the obfuscated
// AdSettings; a(String) is addTestDevice.
package com.facebook.ads;

public class l {
    /** addTestDevice(String) */
    public static void a(String deviceIdHash) {
    }
}
