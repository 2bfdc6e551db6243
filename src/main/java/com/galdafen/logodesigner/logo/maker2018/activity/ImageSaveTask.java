/*
 * Splits one image job across threads: doInBackground decodes and saves, and onPostExecute on the
 * UI thread decodes the saved file and applies it. Ratio, profile and stage are copied from the
 * arguments into fields, because onPostExecute receives only the saved flag. On success it also
 * clears every view from the static sticker container shared with PosterLoadTask and
 * StickerLoadTask.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.galdafen.logodesigner.logo.maker2018.image.BitmapSaver;
import com.galdafen.logodesigner.logo.maker2018.utility.BitmapUtils;

import java.io.IOException;

/**
 * Takes four arguments: drawable name, ratio, profile and stage. It copies the drawable into
 * activity.tempPath, then reloads it scaled for the canvas and applies it.
 */
class ImageSaveTask extends AsyncTask<String, Integer, Boolean> {
    private String stage;
    private String ratio;
    private String profile;
    final PosterActivity activity;

    ImageSaveTask(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    protected Boolean doInBackground(String... params) {
        String drawableName = params[0];
        this.ratio = params[1];
        this.profile = params[2];
        this.stage = params[3];

        try {
            // getIdentifier returns 0 for an unknown name; decodeResource then yields null or
            // throws, and both paths end in false.
            Bitmap bitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.getResources().getIdentifier(drawableName, "drawable", this.activity.getPackageName()));
            if (bitmap != null) {
                return BitmapSaver.save(this.activity, bitmap, this.activity.tempPath);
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
        if (saved) {
            try {
                // The target size is the smaller canvas side, e.g. 1080 by 1920 gives 1080. An
                // IOException skips applyRatioBitmap, but the sticker container is still cleared
                // below.
                this.activity.applyRatioBitmap(this.ratio, this.profile, BitmapUtils.decodeSampledUri(Uri.parse(this.activity.tempPath), this.activity, (int) (activity.canvasWidth < activity.canvasHeight ? activity.canvasWidth : activity.canvasHeight)), this.stage);
            } catch (IOException e) {
                e.printStackTrace();
            }
            PosterActivity.stickerContainer.removeAllViews();
        }
    }
}
