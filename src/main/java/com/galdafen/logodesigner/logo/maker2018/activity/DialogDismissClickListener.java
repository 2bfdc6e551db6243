/*
 * Closes the dialog it was given when the view it is attached to is clicked, and does nothing else
 * on that click.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final SavedHistoryActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(SavedHistoryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
