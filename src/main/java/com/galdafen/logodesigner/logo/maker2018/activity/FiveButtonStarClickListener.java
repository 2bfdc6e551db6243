/*
 * Click handler for the fifth star. It fills all five star buttons with the ic_star drawable, then
 * runs the supplied action 400 ms later, so the full row of stars is drawn before that action
 * starts.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.galdafen.logodesigner.logo.maker2018.R;

/**
 * Star button, stage five.
 */
final class FiveButtonStarClickListener implements View.OnClickListener {

    private final ShareImageActivity activity;

    private final ImageButton firstButton;

    private final ImageButton secondButton;

    private final ImageButton thirdButton;

    private final ImageButton fourthButton;

    private final ImageButton fifthButton;
    private final Runnable delayedAction;

    FiveButtonStarClickListener(ShareImageActivity activity, ImageButton firstButton, ImageButton secondButton,
            ImageButton thirdButton, ImageButton fourthButton, ImageButton fifthButton,
            Runnable delayedAction) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.delayedAction = delayedAction;
    }

    @Override
    public void onClick(View v) {
        firstButton.setBackgroundResource(R.drawable.ic_star);
        secondButton.setBackgroundResource(R.drawable.ic_star);
        thirdButton.setBackgroundResource(R.drawable.ic_star);
        fourthButton.setBackgroundResource(R.drawable.ic_star);
        fifthButton.setBackgroundResource(R.drawable.ic_star);
        // new Handler() binds to the calling thread's Looper, which is the UI thread for a click,
        // so delayedAction runs there once the 400 ms delay has passed.
        new Handler().postDelayed(delayedAction, 400L);
    }
}
