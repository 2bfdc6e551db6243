/*
 * Posted by PosterLoadTask on a new text sticker, so it runs once the view has gone through the UI
 * queue. It calls setBorderVisibility with true and then false in the same pass, which leaves the
 * border hidden.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import com.handsome.msllibrary.textmodule.TextStickerView;

class ViewBorderFlashRunnable implements Runnable {
    final PosterLoadTask task;
    final TextStickerView view;

    ViewBorderFlashRunnable(PosterLoadTask posterLoadTask, TextStickerView textStickerView) {
        this.task = posterLoadTask;
        this.view = textStickerView;
    }

    public void run() {
        this.view.setBorderVisibility(true);
        this.view.setBorderVisibility(false);
    }
}
