/*
 * The shape is decoded in two passes, a bounds-only read and then a sampled decode, so the bitmap
 * kept in stickerBitmap is scaled down toward the canvas size. mode, profile and stage are fixed
 * when the dialog's buttons are wired up. Only mode decides whether anything is loaded.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.utility.BitmapUtils;

/**
 * Always dismisses the dialog. Only in "View" mode does it decode shape_0 downsampled to fit the
 * canvas and apply it at "1:1" with the given profile and stage.
 */
class LoadPreviewClickListener implements View.OnClickListener {
    final Dialog dialog;
    final  String mode;
    final PosterActivity activity;
    final  String profile;
    final  String stage;
    LoadPreviewClickListener(PosterActivity poster,Dialog dialog,String mode,String profile,String stage){
        activity=poster;
        this.dialog=dialog;
        this.mode=mode;
        this.profile=profile;
        this.stage=stage;
     }
     @Override
    public void onClick(View v) {
         dialog.dismiss();
         if (mode.equals("View")) {
             BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                  boundsOptions.inJustDecodeBounds = true;
                  // With inJustDecodeBounds set, this call fills only outWidth and outHeight; no
                  // pixels are allocated.
                  BitmapFactory.decodeResource(activity.getResources(), R.drawable.shape_0, boundsOptions);
                  BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                  // The target is the smaller canvas side; for example, a 1080 by 720 canvas
                  // passes 720 to calcSampleSize along with the shape's own size.
                  sampleOptions.inSampleSize = BitmapUtils.calcSampleSize(boundsOptions.outWidth, boundsOptions.outHeight, (int) (activity.canvasWidth < activity.canvasHeight ? activity.canvasWidth : activity.canvasHeight));
             boundsOptions.inJustDecodeBounds = false;
             activity.stickerBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.shape_0, sampleOptions);
             activity.applyRatioBitmap("1:1", profile, activity.stickerBitmap, stage);
         }
     }
}
