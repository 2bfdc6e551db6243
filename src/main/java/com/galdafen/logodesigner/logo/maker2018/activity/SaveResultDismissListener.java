/*
 * Reports the outcome of a save when the progress dialog closes, based on activity.saveSucceeded.
 * On success it toasts the saved path and shows the saved image in logoImage, decoded to the width
 * of PosterActivity.screenshot; on failure it toasts save_error.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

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
    public void onDismiss(DialogInterface dialog) {
        // saveSucceeded carries the save result set just before the progress dialog was dismissed.
        if (activity.saveSucceeded) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.getResources().getString(R.string.saved) + " "
                            + activity.imagePath,
                    Toast.LENGTH_SHORT).show();
            // An IOException from decoding skips both the bitmap and the URI fallback and leaves
            // logoImage unchanged.
            try {
                // PosterActivity.screenshot must be non-null here, since its width sets the target
                // size for the decode.
                Bitmap previewBitmap = BitmapUtils.decodeSampledUri(
                                Uri.parse(activity.imagePath),
                                activity, PosterActivity.screenshot.getWidth());
                Log.e("imageBit is", "" + previewBitmap);
                if (previewBitmap != null) {
                    activity.logoImage.setImageBitmap(previewBitmap);
                } else {
                    // When decoding returns null, the ImageView loads the URI itself instead;
                    // errors from that are printed, not thrown.
                    try {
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
            Toast.makeText(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.save_error),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
