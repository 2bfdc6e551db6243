/*
 * Click handler that only dismisses the dialog it was built with. The stored PosterActivity is
 * never touched.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;

class DismissOnlyClickListener implements View.OnClickListener {
    final  PosterActivity activity;
    final  Dialog dialog;
    DismissOnlyClickListener(PosterActivity poster,Dialog dialog){
        activity=poster;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
