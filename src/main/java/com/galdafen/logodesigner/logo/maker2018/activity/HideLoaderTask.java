package com.galdafen.logodesigner.logo.maker2018.activity;

class HideLoaderTask implements Runnable {
    final PosterActivity activity;

    HideLoaderTask(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void run() {
        // These are the same steps as HideLoaderRunnable: the container is hidden (8) and the
        // controls button shown (0).
        PosterActivity.controlsContainer.setVisibility(8);
        PosterActivity.layControlsButton.setVisibility(0);
    }
}
