/*
 * Fills the guidelines view with a bitmap sized to the main layout's current width and height,
 * then posts LocationRunnable so the scroll view's screen position is read on a later pass.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils;

class MaskBitmapRunnable implements Runnable {
    final PosterActivity activity;

    MaskBitmapRunnable(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void run() {
        this.activity.guidelinesView.setImageBitmap(BitmapUtils.createGuidelinesBitmap(this.activity, this.activity.mainLayout.getWidth(), this.activity.mainLayout.getHeight()));
        this.activity.scrollView.post(new LocationRunnable(this));
    }
}
