/*
 * Deletes the file at a fixed grid position from the saved-history list. On success it clears the
 * activity's files array and calls showProgress; on failure it shows a toast. The dialog is
 * dismissed either way.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class HistoryDeleteClickListener implements View.OnClickListener {
    final SavedHistoryActivity activity;
    final Dialog dialog;
    final int position;

    HistoryDeleteClickListener(SavedHistoryActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // position was fixed when the dialog was built, so files must not change between then and
        // this click, or a different file is chosen.
        if (this.activity.deleteImage(Uri.parse(this.activity.files[this.position].getAbsolutePath()))) {
            this.activity.files = null;
            this.activity.showProgress();
        } else {
            Toast.makeText(this.activity, "Can't Delete this Image", Toast.LENGTH_LONG).show();
        }
        this.dialog.dismiss();
    }
}
