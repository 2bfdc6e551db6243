package com.galdafen.logodesigner.logo.maker2018.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.handsome.msllibrary.sticker.view.StickerComponentInfo;
import com.handsome.msllibrary.sticker.view.StickerTouchListener;
import com.handsome.msllibrary.sticker.view.StickerView;
import com.galdafen.logodesigner.logo.maker2018.image.BitmapSaver;

/**
 * Rebuilds a missing sticker file from the drawable with the given name, saves it to the record's
 * path, and then places the view.
 */
class StickerLoadTask extends AsyncTask<String, Integer, Boolean> {
    final PosterActivity activity;
    String stickerPath;
    Object stickerInfo;

    public StickerLoadTask(PosterActivity posterActivity, Object obj) {
        this.activity = posterActivity;
        this.stickerInfo = obj;
    }

    protected Boolean doInBackground(String... strArr) {
        String str = strArr[0];
        this.stickerPath = ((StickerComponentInfo) this.stickerInfo).getStickerPath();
        try {
            // If no drawable matches the name, no bitmap is produced, or an exception is caught.
            // Either way the result is false.
            Bitmap bitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.getResources().getIdentifier(str, "drawable", this.activity.getPackageName()));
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

    protected void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
        // The item is counted whether the save worked or not, so a failed rebuild still lets the
        // dialog close once the last item is counted.
        this.activity.stickerIndex++;
        if (this.activity.componentMap.size() == this.activity.stickerIndex) {
            this.activity.firstOpen = true;
        }
        // On failure the item is counted but gets no view.
        if (bool) {
            StickerView view = new StickerView(this.activity);
            PosterActivity.stickerContainer.addView(view);
            view.setScreenSize(this.activity.canvasWidth, this.activity.canvasHeight);
            view.setComponentInfo((StickerComponentInfo) this.stickerInfo);
            view.applyRatio(this.activity.bgWidthRatio, this.activity.bgScale);
            view.setLayoutSize(this.activity.mainLayout.getWidth(), this.activity.mainLayout.getHeight());
            view.setStickerTouchListener((StickerTouchListener) this.activity);
            view.setBorderVisibility(false);
        }
        if (this.activity.firstOpen) {
            this.activity.progressDialog.dismiss();
        }
    }
}
