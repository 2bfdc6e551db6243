/*
 * Defers a stickerScrollView call for the view captured at construction, so the call happens
 * whenever the runnable is executed.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

class StickerScrollViewTask implements Runnable {
    final PosterActivity activity;
    final View view;
    StickerScrollViewTask(PosterActivity poster,View view){
        activity=poster;
        this.view=view;
    }
    @Override
    public void run() {
        activity.stickerScrollView(view);
    }
}
