/*
 * From the options dialog, opens ShareImageActivity for the file at the stored position and then
 * closes the dialog. It passes the same extras as HistoryItemClickListener: the file path under
 * "uri", "Gallery" under "way" and "histry" under "view".
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class HistoryShareClickListener implements View.OnClickListener {
    final SavedHistoryActivity activity;
    final Dialog dialog;
    final int position;

    HistoryShareClickListener(SavedHistoryActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ShareImageActivity.class);
        intent.putExtra("uri", this.activity.files[this.position].getAbsolutePath());
        intent.putExtra("way", "Gallery");
        intent.putExtra("view", "histry");
        this.activity.startActivity(intent);
        this.dialog.dismiss();
    }
}
