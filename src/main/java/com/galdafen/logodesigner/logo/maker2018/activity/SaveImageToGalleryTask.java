package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes tmpBitmap into DCIM/Logo Maker as PNG or JPEG at quality 100, asks the media scanner to
 * index it, then dismisses the progress dialog.
 */
class SaveImageToGalleryTask implements Runnable {
    final  boolean asPng;
    final ProgressDialog dialog;
    final  PosterActivity activity;
    SaveImageToGalleryTask(PosterActivity poster, boolean asPng, ProgressDialog dialog){
        activity=poster;
        this.asPng =asPng;
        this.dialog=dialog;
    }
    public void run() {
        PosterActivity.imageSaved = false;
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/Logo Maker");
            // Goes on if the folder exists or was just created. Otherwise a toast is shown and the
            // dialog is closed with nothing saved.
            if (dir.exists() || dir.mkdirs()) {
                // A millisecond timestamp names each file, as Photo_<millis>.png or .jpg.
                String fileName = "Photo_" + System.currentTimeMillis();
                if (asPng) {
                    fileName += ".png";
                } else {
                    fileName += ".jpg";
                }
                // savedImagePath is set before writing, so it holds the path even if the write
                // fails.
                activity.savedImagePath = dir.getPath() + File.separator + fileName;
                File imageFile = new File(activity.savedImagePath);
                FileOutputStream os = null;
                try {
                    if (!imageFile.exists()) {
                        imageFile.createNewFile();
                    }
                    os = new FileOutputStream(imageFile);
                    if (asPng) {
                        activity.tmpBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    } else {
                        // JPEG has no alpha, so draw onto a white background first
                        Bitmap jpegBitmap= Bitmap.createBitmap(activity.tmpBitmap.getWidth(),activity.tmpBitmap.getHeight(),activity.tmpBitmap.getConfig());
                        Canvas canvas=new Canvas(jpegBitmap);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(activity.tmpBitmap,0,0,null);
                        jpegBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        // jpegBitmap is only the temporary JPEG copy. tmpBitmap itself is not
                        // recycled.
                        jpegBitmap.recycle();
                    }
                    os.flush();
                    os.close();
                    // Set only after the stream was flushed and closed without error.
                    PosterActivity.imageSaved=true;
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The pause and the dismissal run even when the write failed; imageSaved tells.
                Thread.sleep(1000);
                dialog.dismiss();
            } else {
                Log.d("", "Can't create directory to save image.");
                // A toast needs the UI thread; this task runs on a worker thread.
                activity.runOnUiThread(new DirErrorToastRunnable(activity));
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
