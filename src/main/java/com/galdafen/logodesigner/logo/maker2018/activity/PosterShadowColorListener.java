/*
 * Routes text shadow colour choices from both the AmbilWarna dialog's OK button and the inline
 * colour strip to PosterActivity.applyShadowColor, so either picker applies the colour the same
 * way; cancelling the dialog leaves the current shadow colour unchanged.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import uz.shift.colorpicker.OnColorChangedListener;
import yuku.ambilwarna.AmbilWarnaDialog;

class PosterShadowColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener, OnColorChangedListener {

    final PosterActivity poster;

    /*
     * AmbilWarnaDialog callback for text shadow color
     */
    PosterShadowColorListener(PosterActivity posterActivity) {
        poster = posterActivity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {

        poster.applyShadowColor(color);
    }

    // the shadow color strip
    @Override
    public void onColorChanged(int color) {
        poster.applyShadowColor(color);
    }
}
