/*
 * Button handler that calls saveScreenshot on the activity and then dismisses the dialog once that
 * call returns.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;

class SaveTemplateClickListener implements View.OnClickListener{
    final  Dialog dialog;
    final  PosterActivity activity;
    SaveTemplateClickListener(PosterActivity poster,Dialog dialog){
        activity=poster;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        activity.saveScreenshot();
        dialog.dismiss();
    }
}
