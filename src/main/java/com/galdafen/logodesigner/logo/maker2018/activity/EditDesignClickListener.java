/*
 * Opens the chosen saved design for editing in PosterActivity and closes the options dialog.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class EditDesignClickListener implements View.OnClickListener {
    private final MyDesignActivity activity;

    private final int position;

    private final Dialog dialog;

    EditDesignClickListener(MyDesignActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PosterActivity.class);
        // These extras tell PosterActivity which design to load and from which folder
        // (tempFolder), with loadUserFrame set to false.
        intent.putExtra("position", position);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("Temp_Type", activity.tempFolder);
        // Request code 1124 is returned to this activity's onActivityResult, so any result
        // handling there must check for the same number.
        activity.startActivityForResult(intent, 1124);
        dialog.dismiss();
    }
}
