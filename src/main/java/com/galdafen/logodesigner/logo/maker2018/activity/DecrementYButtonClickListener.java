package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

/**
 * Sends the "decY" command to nudgeSelected, same as DecrementYClickListener.
 */
class DecrementYButtonClickListener implements View.OnClickListener{
    final PosterActivity activity;
    DecrementYButtonClickListener(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void onClick(View v) {
        activity.nudgeSelected("decY");
    }
}
