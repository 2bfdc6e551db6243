package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

/**
 * Sends the "incrX" command to nudgeSelected, same as IncrementXClickListener.
 */
class IncrementXButtonClickListener implements View.OnClickListener{
    final  PosterActivity activity;
    IncrementXButtonClickListener(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void onClick(View v) {
        activity.nudgeSelected("incrX");
    }
}
