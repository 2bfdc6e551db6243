/*
 * Asks the poster editor to nudge the selected item along Y with the "incrY" command on each
 * click.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

class NudgeYClickListener implements View.OnClickListener {
    final PosterActivity activity;

    NudgeYClickListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.nudgeSelected("incrY");
    }
}
