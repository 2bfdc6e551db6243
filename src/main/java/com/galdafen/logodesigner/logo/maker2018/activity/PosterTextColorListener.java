/*
 * Routes text colour choices from the AmbilWarna dialog's OK button and from the inline colour
 * strip to PosterActivity.applyTextColor.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import uz.shift.colorpicker.OnColorChangedListener;
import yuku.ambilwarna.AmbilWarnaDialog;

class PosterTextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener, OnColorChangedListener {

    final PosterActivity poster;

    PosterTextColorListener(PosterActivity posterActivity) {
        poster = posterActivity;
    }

    /**
     * Cancel does nothing, so whatever colour was applied earlier stays, including one picked live
     * on the strip.
     */
    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {

        poster.applyTextColor(color);
    }

    // the text color strip
    @Override
    public void onColorChanged(int color) {
        poster.applyTextColor(color);
    }
}
