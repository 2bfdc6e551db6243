package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

/**
 * Sends the "decX" command to nudgeSelected, same as DecrementXClickListener.
 */
class DecrementXButtonClickListener implements View.OnClickListener {
    final  PosterActivity activity;
    DecrementXButtonClickListener(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void onClick(View v) {
        activity.nudgeSelected("decX");
    }
}
