package com.galdafen.logodesigner.logo.maker2018.activity;

import yuku.ambilwarna.AmbilWarnaDialog;

class PosterTextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final PosterActivity poster;

    PosterTextColorListener(PosterActivity poster1) {
        poster = poster1;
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
