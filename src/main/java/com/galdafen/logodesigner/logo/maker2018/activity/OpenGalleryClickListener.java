package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Calls openGallery first, then dismisses the dialog that holds the button.
 */
class OpenGalleryClickListener implements  View.OnClickListener{
    final  Dialog dialog;
    final  PosterActivity activity;
    OpenGalleryClickListener(PosterActivity poster,Dialog dialog){
        activity=poster;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        activity.openGallery();
        dialog.dismiss();
    }
}
