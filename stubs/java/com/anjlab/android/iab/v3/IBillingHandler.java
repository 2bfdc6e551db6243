// Stand-in for com.anjlab.android.iab.v3 BillingProcessor.IBillingHandler (anjlab in-app billing,
// not rebuilt here), under the top-level name the app imports. b_() is onBillingInitialized(),
// a_() is onPurchaseHistoryRestored().
package com.anjlab.android.iab.v3;

public interface IBillingHandler {
    void onProductPurchased(String productId, TransactionDetails details);

    /** onPurchaseHistoryRestored() */
    void a_();

    void onBillingError(int errorCode, Throwable error);

    /** onBillingInitialized() */
    void b_();
}
