package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.DialogInterface;

/**
 * Negative-button handler for the prompt built by RateDialogClickListener; it takes no action of
 * its own, so the dialog closes through the platform's default button handling.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
    private final RateDialogClickListener parentListener;

    CancelClickListener(RateDialogClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
