/*
 * Click handler for the third star. It fills the first three star buttons with ic_star, leaves the
 * rest untouched, and runs the supplied action after 400 ms.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.galdafen.logodesigner.logo.maker2018.R;

/**
 * Star button, stage three.
 */
final class ThreeButtonStarClickListener implements View.OnClickListener {

    private final ShareImageActivity activity;

    private final ImageButton firstButton;

    private final ImageButton secondButton;

    private final ImageButton thirdButton;
    private final Runnable delayedAction;

    ThreeButtonStarClickListener(ShareImageActivity activity, ImageButton firstButton, ImageButton secondButton,
            ImageButton thirdButton, Runnable delayedAction) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.delayedAction = delayedAction;
    }

    @Override
    public void onClick(View v) {
        firstButton.setBackgroundResource(R.drawable.ic_star);
        secondButton.setBackgroundResource(R.drawable.ic_star);
        thirdButton.setBackgroundResource(R.drawable.ic_star);
        // The Handler is bound to the clicking thread's Looper, so delayedAction runs on the UI
        // thread once the three filled stars have had time to draw.
        new Handler().postDelayed(delayedAction, 400L);
    }
}
