/*
 * Calls PosterActivity.stickerScrollView with the poster's currentView, read at run time so a
 * posted task uses the view current when it fires.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

class StickerScrollTask implements Runnable {

    final PosterActivity poster;

    StickerScrollTask(PosterActivity posterActivity) {
        poster = posterActivity;
    }

    @Override
    public void run() {

        poster.stickerScrollView(poster.currentView);
    }
}
