/*
 * Handles a tap on the layers frame by sliding the controls panel off to the left.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.galdafen.logodesigner.logo.maker2018.activity.PosterActivity;

class PanelToggleListener implements View.OnClickListener {
	final LayersFragment fragment;

	PanelToggleListener(LayersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
        // Acts only while the panel is visible. Moving it left by its right edge puts that edge at
        // the parent's left side, and after the same 200 ms HidePanelRunnable hides the panel.
        if (PosterActivity.controlsContainer.getVisibility() == View.VISIBLE) {
            PosterActivity.controlsContainer.animate().translationX(-PosterActivity.controlsContainer.getRight())
                    .setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
            new Handler().postDelayed(new HidePanelRunnable(this), 200);
        }
	}
}
