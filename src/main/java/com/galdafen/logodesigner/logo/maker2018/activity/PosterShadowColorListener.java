package com.galdafen.logodesigner.logo.maker2018.activity;

import yuku.ambilwarna.AmbilWarnaDialog;

class PosterShadowColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final PosterActivity poster;

    /*
     * AmbilWarnaDialog callback for background color
     */
    PosterShadowColorListener(PosterActivity poster1) {
        poster = poster1;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {

        poster.applyBgColor(color);
    }
}
