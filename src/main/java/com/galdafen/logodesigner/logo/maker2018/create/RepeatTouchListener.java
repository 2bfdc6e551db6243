/*
 * Turns a held touch into repeated clicks: onTouch starts and stops a Runnable on a main-looper
 * Handler that posts itself again, and touchedView is the state they share, telling the Runnable
 * both whether to go on and which view to click.
 */
package com.galdafen.logodesigner.logo.maker2018.create;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Auto-repeat for the nudge buttons: a press clicks once at once, then again after initialDelay
 * and every repeatInterval ms while the finger stays down. The guidelines view is shown while the
 * button is held and hidden on release.
 */
public class RepeatTouchListener implements View.OnTouchListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int initialDelay;
    private final int repeatInterval;
    private final View guidelines;
    private final View.OnClickListener clickListener;
    /**
     * Non-null only between a down and its up or cancel; clearing it ends the repeat chain.
     */
    private View touchedView;

    private final Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (touchedView != null) {
                // Reposts before clicking, so the next tick is timed from here and the click's own
                // run time does not stretch the interval.
                handler.postDelayed(this, repeatInterval);
                clickListener.onClick(touchedView);
            }
        }
    };

    public RepeatTouchListener(int initialDelay, int repeatInterval, View guidelines, View.OnClickListener clickListener) {
        this.initialDelay = initialDelay;
        this.repeatInterval = repeatInterval;
        this.guidelines = guidelines;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Drops any tick still queued from an earlier press, so two repeat chains never
                // run at once.
                handler.removeCallbacks(repeatRunnable);
                touchedView = view;
                if (guidelines != null) {
                    guidelines.setVisibility(View.VISIBLE);
                }
                view.setPressed(true);
                handler.postDelayed(repeatRunnable, initialDelay);
                // Fires after the first tick is queued: with initialDelay 400, clicks come at 0
                // ms, 400 ms, then every repeatInterval.
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                if (touchedView != null) {
                    touchedView.setPressed(false);
                }
                touchedView = null;
                if (guidelines != null) {
                    guidelines.setVisibility(View.GONE);
                }
                return true;
            default:
                return false;
        }
    }
}
