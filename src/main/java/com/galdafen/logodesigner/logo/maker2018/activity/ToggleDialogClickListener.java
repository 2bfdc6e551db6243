package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;

class ToggleDialogClickListener implements View.OnClickListener{
    final  Dialog dialog;
    final  PosterActivity activity;
    ToggleDialogClickListener(PosterActivity poster,Dialog dg){
        activity=poster;
        dialog=dg;
    }
    @Override
    public void onClick(View v) {
        // Saves the screenshot first, then dismisses the dialog that holds the button.
        activity.saveScreenshot();
        dialog.dismiss();
    }
}
