package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.fasterxml.jackson.core.util.MinimalPrettyPrinter;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.utility.BitmapUtils;

import java.io.IOException;

/**
 * Save result.
 */
final class SaveResultDismissListener implements DialogInterface.OnDismissListener {
    private final ShareImageActivity activity;

    SaveResultDismissListener(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dailog) {
        // busy carries the save result set just before the progress dialog was dismissed.
        if (activity.busy) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.getResources().getString(R.string.saved) + MinimalPrettyPrinter.DEFAULT_ROOT_VALUE_SEPARATOR
                            + activity.imagePath,
                    Toast.LENGTH_SHORT).show();
            try {
                // The preview is scaled to the width of PosterActivity.screenshot, so that bitmap
                // must be non-null at this point.
                Bitmap imageBit = BitmapUtils.decodeSampledUri(
                                Uri.parse(activity.imagePath),
                                activity, PosterActivity.screenshot.getWidth());
                Log.e("imageBit is", "" + imageBit);
                // If resizing returns null, the view loads the saved URI directly.
                if (imageBit != null) {
                    activity.logoImage.setImageBitmap(imageBit);
                } else {
                    try {
                        // Errors here are only printed, and the preview keeps its previous image.
                        activity.logoImage.setImageURI(
                                Uri.parse(activity.imagePath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            // A failed save shows only a toast, and the preview is left unchanged.
            Toast.makeText(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.save_error),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
