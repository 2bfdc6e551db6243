package com.galdafen.logodesigner.logo.maker2018.activity;

class HideLoaderRunnable implements Runnable {
    final PosterActivity activity;

    HideLoaderRunnable(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void run() {
        // These static views are shared: the container is hidden (8) and the controls button shown
        // (0).
        PosterActivity.controlsContainer.setVisibility(8);
        PosterActivity.layControlsButton.setVisibility(0);
    }
}
