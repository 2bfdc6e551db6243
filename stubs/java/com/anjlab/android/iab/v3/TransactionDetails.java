// Stand-in for com.anjlab.android.iab.v3.TransactionDetails (anjlab in-app billing, not rebuilt
// here): the details of a purchase. This stand-in never makes one.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    TransactionDetails() {
    }
}
