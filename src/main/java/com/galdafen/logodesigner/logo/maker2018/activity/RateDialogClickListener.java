/*
 * Button handler that replaces the current dialog with a second prompt. The prompt shows the
 * sugg_msg text, a yes1 button that opens the store through OpenStoreClickListener, and a no1
 * button handled by CancelClickListener.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.galdafen.logodesigner.logo.maker2018.R;

final class RateDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Package-visible so that both child listeners can reach the activity through this object.
     */
    final ShareImageActivity activity;

    RateDialogClickListener(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setMessage(activity.getResources().getString(R.string.sugg_msg));

        // setButton and setButton2 fill the positive and negative button slots respectively.
        alertDialog.setButton(activity.getResources().getString(R.string.yes1),
                new OpenStoreClickListener(this));

        alertDialog.setButton2(activity.getResources().getString(R.string.no1),
                new CancelClickListener(this));
        alertDialog.show();
        dialog.cancel();
    }
}
