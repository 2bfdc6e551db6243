/*
 * Delayed action that thanks the user, stores the rated flag, sends them to this app's Play Store
 * page with an ACTION_VIEW intent, and then closes the rating dialog.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.common.RatingPrefs;

final class ThankYouRateRunnable implements Runnable {

    private final ShareImageActivity activity;
    private final Dialog dialog;

    ThankYouRateRunnable(ShareImageActivity activity,
            Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Toast.makeText(
                activity,
                activity.getResources().getString(R.string.thank_toast),
                Toast.LENGTH_SHORT)
                .show();
        // The flag is written through RatingPrefs before startActivity, so it is set before the
        // user leaves for the store page.
        RatingPrefs.setRated(activity, true);
        String appurl = "https://play.google.com/store/apps/details?id="
                + activity.getPackageName();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        rateIntent.setData((Uri.parse(appurl)));
        activity.startActivity(rateIntent);
        dialog.dismiss();
    }
}
