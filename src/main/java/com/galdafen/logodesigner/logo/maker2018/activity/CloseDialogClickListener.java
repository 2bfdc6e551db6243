/*
 * Click handler that dismisses the dialog it was constructed with and does nothing else, so any
 * work tied to closing must live in that dialog's own listeners.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener {

    private final ShareImageActivity activity;

    private final Dialog dialog;

    CloseDialogClickListener(ShareImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
