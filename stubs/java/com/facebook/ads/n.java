// Stand-in for com.facebook.ads.n (Facebook Audience Network SDK, not served): the obfuscated
// AdSize; c is the 50 dp high banner (BANNER_HEIGHT_50).
package com.facebook.ads;

public class n {
    public static final n c = new n();

    private n() {
    }
}
