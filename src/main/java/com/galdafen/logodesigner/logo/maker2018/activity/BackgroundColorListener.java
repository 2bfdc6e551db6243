package com.galdafen.logodesigner.logo.maker2018.activity;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final PosterActivity activity;

    BackgroundColorListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The chosen color goes to applyColor, and cancelling the picker leaves the current color
        // unchanged.
        this.activity.applyColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
