/*
 * Click handler for the second star. It paints the first two star buttons with ic_star and
 * schedules the supplied action for 400 ms later.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.galdafen.logodesigner.logo.maker2018.R;

/**
 * Star button, stage two.
 */
final class TwoButtonStarClickListener implements View.OnClickListener {

    private final ShareImageActivity activity;

    private final ImageButton firstButton;

    private final ImageButton secondButton;
    private final Runnable delayedAction;

    TwoButtonStarClickListener(ShareImageActivity activity, ImageButton firstButton, ImageButton secondButton, Runnable delayedAction) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.delayedAction = delayedAction;
    }

    @Override
    public void onClick(View v) {
        firstButton.setBackgroundResource(R.drawable.ic_star);
        secondButton.setBackgroundResource(R.drawable.ic_star);
        // The delay gives the two filled stars time to render before delayedAction runs on the
        // click thread; the later stars keep their current backgrounds.
        new Handler().postDelayed(delayedAction, 400L);
    }
}
