/*
 * Delayed action that shows the thank-you toast, marks the app as rated in RatingPrefs and
 * dismisses the dialog, without opening the store.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.widget.Toast;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.common.RatingPrefs;

final class ThankYouToastRunnable implements Runnable {

    private final ShareImageActivity activity;
    private final Dialog dialog;

    ThankYouToastRunnable(ShareImageActivity activity,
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
        // Unlike ThankYouRateRunnable, storing the flag is the only lasting effect here.
        RatingPrefs.setRated(activity, true);
        dialog.dismiss();
    }
}
