/*
 * Writes a bitmap to a file path as PNG through one static method, which creates the parent
 * folders, reports failure as false rather than throwing, and closes the stream in every case.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps as PNG files.
 */
public class BitmapSaver {

    /**
     * Writes the bitmap as a PNG to path, creating the missing folders first. Returns whether the
     * file was written.
     */
    public static boolean save(Context context, Bitmap bitmap, String path) {
        if (bitmap == null || path == null || path.equals("")) {
            return false;
        }
        File file = new File(path);
        File folder = file.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality 100 has no effect. compress returns false when
            // encoding fails, and that result is what the caller gets.
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return written;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing in finally frees the file even when compress or flush throws; a failing
            // close is only logged and does not change the result.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
