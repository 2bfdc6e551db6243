/*
 * Final step of sliding the controls panel away: it hides the PosterActivity controls container
 * and shows the button that brings it back.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import android.view.View;

import com.galdafen.logodesigner.logo.maker2018.activity.PosterActivity;

class HidePanelRunnable implements Runnable {
	final PanelToggleListener toggleListener;

	HidePanelRunnable(PanelToggleListener toggleListener) {
		this.toggleListener = toggleListener;
	}

	@Override
	public void run() {
        PosterActivity.controlsContainer.setVisibility(View.GONE);
        PosterActivity.layControlsButton.setVisibility(View.VISIBLE);
	}
}
