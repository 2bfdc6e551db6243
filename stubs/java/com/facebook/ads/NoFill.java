// Part of the stand-in for the Facebook Audience Network SDK (not served): every load ends in
// "no fill", reported on the main looper as the real SDK reports its results.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill implements Runnable {
    private final AdListener listener;
    private final Ad ad;

    private NoFill(AdListener listener, Ad ad) {
        this.listener = listener;
        this.ad = ad;
    }

    static void report(AdListener listener, Ad ad) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new NoFill(listener, ad));
        }
    }

    @Override
    public void run() {
        listener.onError(ad, AdError.NO_FILL);
    }
}
