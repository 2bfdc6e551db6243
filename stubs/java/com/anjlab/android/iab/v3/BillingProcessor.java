// Stand-in for com.anjlab.android.iab.v3.BillingProcessor (anjlab in-app billing, not rebuilt
// here; no Play billing service behind it). It initialises (c() calls the handler's b_()),
// owns nothing and buys nothing: isPurchased (a(String)) is false for every product unless a
// test marked it with markPurchasedForTest. No app code calls that method.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class BillingProcessor {
    /** BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE */
    private static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private static final String PURCHASES_PREFS = "billing_stand_in_purchases";

    private final Context context;
    private final IBillingHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized = false;
    private boolean released = false;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = handler;
    }

    /**
     * For tests only: marks productId as bought, so isPurchased answers true for it. Stored in the
     * app's own SharedPreferences, the way the library keeps its purchase cache.
     */
    public static void markPurchasedForTest(Context context, String productId) {
        context.getSharedPreferences(PURCHASES_PREFS, Context.MODE_PRIVATE).edit().putBoolean(productId, true).commit();
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    /** initialize(): connects and reports onBillingInitialized (b_()) on the main looper. */
    public void c() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                initialized = true;
                if (handler != null) {
                    handler.b_();
                }
            }
        });
    }

    /** loadOwnedPurchasesFromGoogle(): true once initialised; the owned list is the local one. */
    public boolean g() {
        return initialized && !released;
    }

    /** isPurchased(String productId) */
    public boolean a(String productId) {
        SharedPreferences purchases = context.getSharedPreferences(PURCHASES_PREFS, Context.MODE_PRIVATE);
        return purchases.getBoolean(productId, false);
    }

    /** getPurchaseListingDetails(String productId): no store here, so no listing. */
    public SkuDetails c(String productId) {
        return null;
    }

    /** purchase(Activity, String productId): buys nothing; reports billing unavailable. */
    public boolean a(Activity activity, String productId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && handler != null) {
                    handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
                }
            }
        });
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** release() */
    public void d() {
        released = true;
        initialized = false;
    }
}
