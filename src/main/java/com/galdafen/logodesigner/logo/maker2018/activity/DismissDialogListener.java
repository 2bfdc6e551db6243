/*
 * Closes the given dialog when the view it is set on is clicked, with no change to the activity or
 * its designs.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final MyDesignActivity activity;
    final Dialog dialog;

    DismissDialogListener(MyDesignActivity myDesignActivity, Dialog dialog) {
        this.activity = myDesignActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
