/*
 * Saves the current design in two phases. run writes the image files, then hands a
 * SaveDesignRunnable with thumbPath to the UI thread. saveDesign writes the database row and its
 * layers. thumbPath links the phases: if making it fails, it stays null, and saveDesign writes
 * nothing but still dismisses the progress dialog. designSaved is set only after the row and
 * layers are written.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.util.Log;

import com.galdafen.logodesigner.logo.maker2018.create.DesignDatabase;
import com.galdafen.logodesigner.logo.maker2018.create.DesignItem;
import com.galdafen.logodesigner.logo.maker2018.utility.BitmapUtils;

class SavePosterTask implements Runnable {
    final  Bitmap bitmap;
    final PosterActivity activity;
    final  ProgressDialog dialog;
    SavePosterTask(PosterActivity poster,Bitmap bitmap,ProgressDialog dialog){
        activity=poster;
        this.bitmap=bitmap;
        this.dialog=dialog;
    }
    @Override
    public void run() {
        String thumbPath = null;
        try {
            // Only when ratioValue is empty is currentBitmap written to a temp file; otherwise
            // tempPath keeps whatever value it already had.
            if (activity.ratioValue.equals("")) {
                activity.tempPath = com.galdafen.logodesigner.logo.maker2018.image.ImageStorage.saveTempBitmap(activity.currentBitmap);
                }
            // The thumbnail is requested at half the canvas size; for example, a 1080 by 1920
            // canvas asks for 540 by 960.
            thumbPath = com.galdafen.logodesigner.logo.maker2018.image.ImageStorage.saveThumbnail(activity, BitmapUtils.resizeBitmap(bitmap, (int) activity.canvasWidth / 2, (int) activity.canvasHeight / 2));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The row and its layers are written on the UI thread, because they read the bars and
        // walk the layer views.
        activity.runOnUiThread(new SaveDesignRunnable(this, thumbPath));
    }

    void saveDesign(String thumbPath) {
        DesignDatabase db = null;
        try {
            if (thumbPath!=null) {
                DesignItem item = new DesignItem();
                item.setThumbUri(thumbPath);
                item.setBackgroundCode(activity.backgroundCode);
                item.setRatio(activity.ratioValue);
                item.setProfileType(activity.profileType);
                item.setTailsProgress(String.valueOf(activity.tailsProgress));
                item.setTemplateType("USER");
                item.setTempPath(activity.tempPath);
                item.setHexColor(activity.hexColor);
                item.setLastCode(activity.lastCode);
                item.setImageAlpha(activity.imageAlphaSeek.getProgress());
                item.setOpacity(activity.opacitySeek.getProgress());
                item.setShapeName(activity.shapeName);
                db = DesignDatabase.getInstance(activity.getApplicationContext());
                // The new row's id from insertDesign goes to saveLayers with the same open
                // database, which is closed afterwards on each path.
                activity.saveLayers(db.insertDesign(item), db);
                PosterActivity.designSaved = true;
            }
            if (db!=null){
            db.close();}
        } catch (Exception e) {
            Log.i("testing", "Exception " + e.getMessage());
            e.printStackTrace();
            if (db!=null){
           db.close();}
        } catch (Throwable e) {
            if (db!=null){
            db.close();}
        }
        dialog.dismiss();
    }
}
