// Stand-in for com.facebook.ads.l (Facebook Audience Network SDK, not served): the obfuscated
// AdSettings; a(String) is addTestDevice.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class l {
    private static final Set<String> testDevices = new HashSet<>();

    /** addTestDevice(String) */
    public static void a(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
