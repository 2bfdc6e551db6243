package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

class HideControlsRunnable implements Runnable {
    final PosterActivity activity;

    HideControlsRunnable(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void run() {
        // These static views are shared: the container is hidden and the controls button shown.
        PosterActivity.controlsContainer.setVisibility(View.GONE);
        PosterActivity.layControlsButton.setVisibility(View.VISIBLE);
    }
}
