// Stand-in for com.facebook.ads.ba (Facebook Audience Network SDK, not served): the obfuscated
// listener type that the native ad (at_2) takes; NativeAdListener is one.
package com.facebook.ads;

public interface ba extends AdListener {
}
