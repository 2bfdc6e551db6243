/*
 * Re-runs PosterActivity.stickerScrollView on the poster's currentView, reading that field when
 * the task runs rather than when it is created.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

class StickerScrollRetryTask implements Runnable {

    final PosterActivity poster;

    StickerScrollRetryTask(PosterActivity posterActivity) {
        poster = posterActivity;
    }

    @Override
    public void run() {
        poster.stickerScrollView(poster.currentView);
    }
}
