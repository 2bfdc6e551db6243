package com.galdafen.logodesigner.logo.maker2018.activity;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final PosterActivity activity;

    BackgroundColorListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The chosen color becomes the canvas background through the "Color" background path, as
        // a color from SelectImageActivity does; cancelling the picker leaves it unchanged.
        if (this.activity.firstRun) {
            this.activity.opacitySeek.setProgress(255);
            this.activity.firstRun = false;
        }
        this.activity.profileType = "Color";
        this.activity.isTexture = false;
        this.activity.hexColor = Integer.toHexString(color);
        this.activity.loadTemplateImage("1:1", "0", this.activity.profileType, "nonCreated");
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
