/*
 * Marks the app as rated in RatingPrefs for the stored activity, then dismisses the dialog it was
 * constructed with; both references are fixed when the listener is created.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;

import com.galdafen.logodesigner.logo.maker2018.common.RatingPrefs;

/**
 * Stores the rated flag and closes the dialog.
 */
final class AdFreeGrantDismissClickListener implements View.OnClickListener {

    private final ShareImageActivity activity;

    private final Dialog dialog;

    AdFreeGrantDismissClickListener(ShareImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RatingPrefs.setRated(activity, true);
        dialog.dismiss();
    }
}
