package com.galdafen.logodesigner.logo.maker2018.activity;

class LocationRunnable implements Runnable {
    final MaskBitmapRunnable maskRunnable;

    LocationRunnable(MaskBitmapRunnable maskBitmapRunnable) {
        this.maskRunnable = maskBitmapRunnable;
    }

    @Override
    public void run() {
        int[] loc = new int[2];
        this.maskRunnable.activity.scrollView.getLocationOnScreen(loc);
        // loc[1] is the scroll view's top Y on screen, and the base Y adjustScrollView returns to
        // starts equal to it.
        this.maskRunnable.activity.scrollScreenY = loc[1];
        this.maskRunnable.activity.scrollInitialY = this.maskRunnable.activity.scrollScreenY;
    }
}
