/*
 * Positive-button handler for the store prompt. It opens this app's Play Store details page with
 * an ACTION_VIEW intent, then cancels the prompt.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenStoreClickListener implements DialogInterface.OnClickListener {
    private final RateDialogClickListener parentListener;

    OpenStoreClickListener(RateDialogClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The page is located by the app's own package name, which is read through the parent
        // listener's activity.
        String appurl = "https://play.google.com/store/apps/details?id="
                + parentListener.activity.getPackageName();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        rateIntent.setData((Uri.parse(appurl)));
        parentListener.activity.startActivity(rateIntent);
        dialog.cancel();
    }
}
