package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Finishes the activity first, then dismisses the dialog that holds the button, which runs
 * ExitAfterDismissListener.
 */
class FinishActivityClickListener implements View.OnClickListener {
    final  PosterActivity activity;
    final Dialog dialog;
    FinishActivityClickListener(PosterActivity poster,Dialog dialog){
        activity=poster;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
        // Only leaving goes on to the exit step (interstitial or finish) when the dialog closes;
        // "No" and a cancel just close it.
        dialog.setOnDismissListener(new ExitAfterDismissListener(activity));
        dialog.dismiss();
    }
}
