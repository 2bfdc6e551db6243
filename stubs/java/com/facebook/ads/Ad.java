// Stand-in for com.facebook.ads.Ad (Facebook Audience Network SDK, not served): the ad object
// handed back to the listeners. Only what this app calls is kept.
package com.facebook.ads;

public interface Ad {
}
