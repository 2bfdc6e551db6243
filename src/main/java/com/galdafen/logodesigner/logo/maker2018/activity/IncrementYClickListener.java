package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

/**
 * Sends the "incrY" command to nudgeSelected on each click.
 */
class IncrementYClickListener implements View.OnClickListener {
    final PosterActivity activity;
    IncrementYClickListener(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void onClick(View v) {
        activity.nudgeSelected("incrY");
    }
}
