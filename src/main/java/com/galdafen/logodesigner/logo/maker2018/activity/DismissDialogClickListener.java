/*
 * Closes the given dialog when its button is clicked. The owning SaveSuccessDialogListener is
 * stored, but onClick never uses it.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final  Dialog dialog;
    final  SaveSuccessDialogListener owner;
    DismissDialogClickListener(SaveSuccessDialogListener owner,Dialog dialog){
        this.owner=owner;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
