/*
 * Click handler for the fourth star. It paints the first four star buttons with ic_star and runs
 * the action it was given 400 ms later.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.galdafen.logodesigner.logo.maker2018.R;

/**
 * Star button, stage four.
 */
final class FourButtonStarClickListener implements View.OnClickListener {

    private final ShareImageActivity activity;

    private final ImageButton firstButton;

    private final ImageButton secondButton;

    private final ImageButton thirdButton;

    private final ImageButton fourthButton;
    private final Runnable delayedAction;

    FourButtonStarClickListener(ShareImageActivity activity, ImageButton firstButton, ImageButton secondButton,
            ImageButton thirdButton, ImageButton fourthButton, Runnable delayedAction) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.delayedAction = delayedAction;
    }

    @Override
    public void onClick(View v) {
        firstButton.setBackgroundResource(R.drawable.ic_star);
        secondButton.setBackgroundResource(R.drawable.ic_star);
        thirdButton.setBackgroundResource(R.drawable.ic_star);
        fourthButton.setBackgroundResource(R.drawable.ic_star);
        // The fifth star is not touched and keeps its current background. The post goes through a
        // Handler on the click thread's Looper, which gives the four filled stars time to draw
        // before delayedAction runs.
        new Handler().postDelayed(delayedAction, 400L);
    }
}
