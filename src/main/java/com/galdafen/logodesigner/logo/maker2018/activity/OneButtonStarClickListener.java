/*
 * Click handler for the first star. It fills only its own star button with ic_star and runs the
 * supplied action 400 ms later.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.galdafen.logodesigner.logo.maker2018.R;

/**
 * Star button, stage one.
 */
final class OneButtonStarClickListener implements View.OnClickListener {

    private final ShareImageActivity activity;

    private final ImageButton button;
    private final Runnable delayedAction;

    OneButtonStarClickListener(ShareImageActivity activity, ImageButton button, Runnable delayedAction) {
        this.activity = activity;
        this.button = button;
        this.delayedAction = delayedAction;
    }

    @Override
    public void onClick(View v) {
        button.setBackgroundResource(R.drawable.ic_star);
        // Posting through a Handler created on the click thread delays delayedAction so the filled
        // star can draw first.
        new Handler().postDelayed(delayedAction, 400L);
    }
}
