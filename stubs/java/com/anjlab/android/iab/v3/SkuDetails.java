// Stand-in for com.anjlab.android.iab.v3.SkuDetails (anjlab in-app billing, not rebuilt here): a
// product listing; o is the obfuscated priceText.
package com.anjlab.android.iab.v3;

public class SkuDetails {
    /** priceText */
    public final String o;

    SkuDetails(String priceText) {
        this.o = priceText;
    }
}
