package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.utility.BitmapUtils;

/**
 * Always dismisses the dialog. Only in "View" mode does it decode shape_0 downsampled to fit the
 * canvas and load the saved preview at "1:1".
 */
class LoadPreviewClickListener implements View.OnClickListener {
    final Dialog dialog;
    final  String mode;
    final PosterActivity activity;
    final  String label;
    final  String filePath;
    LoadPreviewClickListener(PosterActivity poster,Dialog dg,String mode,String label,String filePath){
        activity=poster;
        dialog=dg;
        this.mode=mode;
        this.label=label;
        this.filePath=filePath;
     }
     @Override
    public void onClick(View v) {
         dialog.dismiss();
         if (mode.equals("View")) {
             BitmapFactory.Options newopts = new BitmapFactory.Options();
                  // The first pass reads only the image size, not its pixels.
                  newopts.inJustDecodeBounds = true;
                  BitmapFactory.decodeResource(activity.getResources(), R.drawable.shape_0, newopts);
                  BitmapFactory.Options o2 = new BitmapFactory.Options();
                  // The sample size is chosen against the shorter canvas side, so a 1080x1920
                  // canvas uses 1080.
                  o2.inSampleSize = BitmapUtils.calcSampleSize(newopts.outWidth, newopts.outHeight, (int) (activity.canvasWidth < activity.canvasHeight ? activity.canvasWidth : activity.canvasHeight));
             newopts.inJustDecodeBounds = false;
             activity.stickerBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.shape_0, o2);
             activity.applyRatioBitmap("1:1", label, activity.stickerBitmap, filePath);
         }
     }
}
