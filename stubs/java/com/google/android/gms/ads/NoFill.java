// Part of the stand-in for the Google Mobile Ads SDK 17.x (not served): every load ends in
// onAdFailedToLoad(ERROR_CODE_NO_FILL), reported on the main looper as the real SDK reports it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill implements Runnable {
    private final AdListener listener;

    private NoFill(AdListener listener) {
        this.listener = listener;
    }

    static void report(AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new NoFill(listener));
        }
    }

    @Override
    public void run() {
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }
}
