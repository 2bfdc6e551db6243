/*
 * Dismisses the rating dialog it was built with when tapped; unlike
 * AdFreeGrantDismissClickListener, it writes no rating state, so the rated flag stays as it was.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;

final class CloseRatingDialogClickListener implements View.OnClickListener {

    private final ShareImageActivity activity;

    private final Dialog dialog;

    CloseRatingDialogClickListener(ShareImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
