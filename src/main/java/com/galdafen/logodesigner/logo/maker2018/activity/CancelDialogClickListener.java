/*
 * Dialog button handler that cancels the dialog it was clicked in. The stored activity is kept,
 * but onClick never reads it.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener{
    final  PosterActivity activity;
    CancelDialogClickListener(PosterActivity poster){
        activity =poster;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
