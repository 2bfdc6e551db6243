package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

class HideControlsTask implements Runnable {
    final PosterActivity activity;

    HideControlsTask(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void run() {
        // These are the same steps as HideControlsRunnable: the container is hidden and the
        // controls button shown.
        PosterActivity.controlsContainer.setVisibility(View.GONE);
        PosterActivity.layControlsButton.setVisibility(View.VISIBLE);
    }
}
