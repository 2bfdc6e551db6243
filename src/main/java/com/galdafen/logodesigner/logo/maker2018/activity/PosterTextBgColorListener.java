/*
 * Takes the result of an AmbilWarna colour picker for the poster editor: OK hands the picked
 * colour int to the held activity's applyBgColor, and cancelling changes nothing.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import yuku.ambilwarna.AmbilWarnaDialog;

class PosterTextBgColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final PosterActivity poster;

    PosterTextBgColorListener(PosterActivity posterActivity) {
        poster = posterActivity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        // color is selected for the text background
        poster.applyBgColor(color);
    }
}
