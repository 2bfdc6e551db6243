package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

/**
 * Sends the "decY" command to nudgeSelected on each click.
 */
class DecrementYClickListener implements View.OnClickListener {
    final PosterActivity activity;
    DecrementYClickListener(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void onClick(View v) {
        activity.nudgeSelected("decY");
    }
}
