// Stand-in for com.facebook.ads.AdSettings (Facebook Audience Network SDK, not served).
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
