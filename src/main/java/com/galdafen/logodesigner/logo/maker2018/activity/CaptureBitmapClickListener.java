/*
 * Builds the image to export, starts the export, then closes the dialog that holds the button. The
 * whole mainLayout is captured into the shared static screenshot. logoLayout is rendered on its
 * own and combined with that capture only while ads are disabled. The chosen bitmap is left in
 * tmpBitmap for exportLogo(true).
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.utility.BitmapUtils;

class CaptureBitmapClickListener implements View.OnClickListener {
    final Dialog dialog;
    final  PosterActivity activity;
    CaptureBitmapClickListener(PosterActivity poster,Dialog dialog){
        activity=poster;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        PosterActivity.screenshot = activity.captureView(activity.mainLayout);
        activity.logoLayout.setVisibility(View.VISIBLE);
        activity.logoLayout.setDrawingCacheEnabled(true);
        // Copying with createBitmap keeps the snapshot after the drawing cache is switched off and
        // logoLayout is hidden again.
        Bitmap wBitmap = Bitmap.createBitmap(activity.logoLayout.getDrawingCache());
        activity.logoLayout.setDrawingCacheEnabled(false);
        activity.logoLayout.setVisibility(View.INVISIBLE);
        if(AdManager.getInstance().getEnabled()){
            activity.tmpBitmap  = PosterActivity.screenshot;
        } else {
            activity.tmpBitmap = BitmapUtils.mergeBitmaps(PosterActivity.screenshot, wBitmap);
        }
        activity.exportLogo(true);
        dialog.dismiss();
    }
}
