/*
 * Opens the system details screen for this app, then closes the prompt dialog. The result returns
 * to MainActivity with request code 101.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenAppSettingsClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    OpenAppSettingsClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.activity.getPackageName(), null));
        this.activity.startActivityForResult(intent, 101);
        this.dialog.dismiss();
    }
}
