package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

/**
 * Sends the "incrX" command to nudgeSelected on each click.
 */
class IncrementXClickListener implements View.OnClickListener {
    final PosterActivity activity;
    IncrementXClickListener(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void onClick(View v) {
        activity.nudgeSelected("incrX");
    }
}
