/*
 * Recreates a missing sticker file and shows it. In the background it decodes the drawable named
 * by the argument and writes it to the sticker path held in the given info. On the UI thread it
 * adds a StickerView for that info. It also counts the item in loadedLayerCount, because
 * PosterLoadTask skipped counting it, and closes the progress dialog when firstOpen is set.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.handsome.msllibrary.sticker.view.StickerComponentInfo;
import com.handsome.msllibrary.sticker.view.StickerView;
import com.galdafen.logodesigner.logo.maker2018.image.BitmapSaver;

class StickerLoadTask extends AsyncTask<String, Integer, Boolean> {
    final PosterActivity activity;
    String stickerPath;
    /**
     * stickerInfo must be a StickerComponentInfo; it is cast on use, and any other type throws
     * ClassCastException.
     */
    Object stickerInfo;

    public StickerLoadTask(PosterActivity posterActivity, Object stickerInfo) {
        this.activity = posterActivity;
        this.stickerInfo = stickerInfo;
    }

    protected Boolean doInBackground(String... params) {
        String drawableName = params[0];
        this.stickerPath = ((StickerComponentInfo) this.stickerInfo).getStickerPath();
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.getResources().getIdentifier(drawableName, "drawable", this.activity.getPackageName()));
            if (bitmap != null) {
                return BitmapSaver.save(this.activity, bitmap, this.stickerPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void onPostExecute(Boolean saved) {
        super.onPostExecute(saved);
        // The item is counted even when the save failed, so the dialog can still close with that
        // layer missing.
        this.activity.loadedLayerCount++;
        // When the count reaches the map size, firstOpen is set so the dialog closes below. For
        // example, with 5 entries the task that brings the count to 5 sets it.
        if (this.activity.componentMap.size() == this.activity.loadedLayerCount) {
            this.activity.firstOpen = true;
        }
        // A view is added only if the file was written; otherwise the layer is left out.
        if (saved) {
            StickerView view = new StickerView(this.activity);
            PosterActivity.stickerContainer.addView(view);
            view.setScreenSize(this.activity.canvasWidth, this.activity.canvasHeight);
            view.setComponentInfo((StickerComponentInfo) this.stickerInfo);
            view.applyRatio(this.activity.bgWidthRatio, this.activity.bgScale);
            view.setLayoutSize(this.activity.mainLayout.getWidth(), this.activity.mainLayout.getHeight());
            view.setStickerTouchListener(this.activity);
            view.setBorderVisibility(false);
        }
        if (this.activity.firstOpen) {
            this.activity.progressDialog.dismiss();
        }
    }
}
