/*
 * Returning true here makes GestureDetector.onTouchEvent report a tap's up event as handled, which
 * RecyclerTouchListener treats as a click.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTouchListener touchListener;

    TapGestureListener(RecyclerTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
