package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Calls openCamera first, then dismisses the dialog that holds the button.
 */
class OpenCameraClickListener implements View.OnClickListener{
    final Dialog dialog;
    final PosterActivity activity;
    OpenCameraClickListener(PosterActivity poster,Dialog dg){
        activity=poster;
        dialog=dg;
    }
    @Override
    public void onClick(View v) {
        activity.openCamera();
        dialog.dismiss();
    }
}
