package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

/**
 * Sends the "incrX" command to nudgeSelected, same as IncrementXClickListener.
 */
class IncrementXButtonClickListener implements View.OnClickListener{
    final  PosterActivity activity;
    IncrementXButtonClickListener(PosterActivity wow){
        activity=wow;
    }
    @Override
    public void onClick(View v) {
        activity.nudgeSelected("incrX");
    }
}
