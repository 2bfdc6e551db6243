/*
 * Click handler that finishes the PosterActivity directly, with no dialog or ad step in between.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
    final  PosterActivity activity;
    FinishClickListener(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
