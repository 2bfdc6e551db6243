package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import com.galdafen.logodesigner.logo.maker2018.R;

/**
 * After the save dialog closes with the image written, shows the folder in a toast, opens
 * ShareImageActivity with the path under "uri", and finishes this activity.
 */
class ShareAfterSaveListener implements DialogInterface.OnDismissListener {
    final PosterActivity activity;
    ShareAfterSaveListener(PosterActivity poster){
        activity=poster;
    }
    public void onDismiss(DialogInterface dialog) {
        // A save that wrote no file is not announced or shared; the editor stays open.
        if (!PosterActivity.imageSaved) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.saved) + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Logo Maker", Toast.LENGTH_LONG).show();
        Intent shareIntent = new Intent(activity, ShareImageActivity.class);
        shareIntent.putExtra("uri", activity.savedImagePath);
        activity.startActivity(shareIntent);
        activity.finish();
    }
}
