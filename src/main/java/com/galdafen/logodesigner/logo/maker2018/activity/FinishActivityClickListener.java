package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Finishes the activity first, then dismisses the dialog that holds the button.
 */
class FinishActivityClickListener implements View.OnClickListener {
    final  PosterActivity activity;
    final Dialog dialog;
    FinishActivityClickListener(PosterActivity wow,Dialog dialog1){
        activity=wow;
        dialog=dialog1;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
        dialog.dismiss();
    }
}
