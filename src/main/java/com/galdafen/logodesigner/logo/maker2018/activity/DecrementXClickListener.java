package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

/**
 * Sends the "decX" command to nudgeSelected on each click.
 */
class DecrementXClickListener implements View.OnClickListener {
    final PosterActivity activity;
    DecrementXClickListener(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void onClick(View v) {
        activity.nudgeSelected("decX");
    }
}
