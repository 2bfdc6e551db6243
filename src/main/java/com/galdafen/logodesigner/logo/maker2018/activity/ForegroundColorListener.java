/*
 * Bridges the AmbilWarna color picker to PosterActivity by passing the picked color int unchanged
 * to applyTextColor, so any handling of that value happens there rather than in this listener.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import yuku.ambilwarna.AmbilWarnaDialog;

class ForegroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final PosterActivity activity;

    ForegroundColorListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Colors the selected sticker (or text), and cancel changes nothing.
        this.activity.applyTextColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
