package com.galdafen.logodesigner.logo.maker2018.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.galdafen.logodesigner.logo.maker2018.create.LogoData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Files of saved designs: the thumbnail record listed in My Designs and the user's own background
 * image.
 */
public class ImageStorage {

    /**
     * Writes a serialized LogoData holding the bitmap as PNG bytes to designs/ in the app's files
     * folder, and returns the file's path, or null when nothing could be written.
     */
    public static String saveThumbnail(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(context.getFilesDir(), "designs");
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, "logo_" + System.currentTimeMillis() + ".dat");
        ObjectOutputStream out = null;
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, png)) {
                return null;
            }
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(new LogoData(png.toByteArray()));
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores the user's background as a PNG in the hidden DCIM/.LogoMaker Stickers/category1
     * folder and returns its path, or "" when it could not be written (the editor's empty
     * temp path).
     */
    public static String saveTempBitmap(Bitmap bitmap) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                ".LogoMaker Stickers/category1");
        // The name is longer than six characters, so a missing file is never mistaken for a
        // drawable name when the design is reopened.
        File file = new File(folder, "background_" + System.currentTimeMillis() + ".png");
        if (BitmapSaver.save(null, bitmap, file.getAbsolutePath())) {
            return file.getAbsolutePath();
        }
        return "";
    }
}
