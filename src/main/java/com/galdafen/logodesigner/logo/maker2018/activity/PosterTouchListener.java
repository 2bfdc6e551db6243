/*
 * Swallows touches on the view it is attached to: onTouch returns true for every event, so the
 * view's own touch and click handling never runs.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.MotionEvent;
import android.view.View;

class PosterTouchListener implements View.OnTouchListener {

    final PosterActivity poster;

    PosterTouchListener(PosterActivity posterActivity) {
        poster = posterActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
