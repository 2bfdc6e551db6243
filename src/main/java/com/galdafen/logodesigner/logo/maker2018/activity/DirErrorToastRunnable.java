/*
 * Shows the create_dir_err string as a long toast through the poster activity's application
 * context, wrapped as a Runnable so a caller can run it later.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.widget.Toast;

import com.galdafen.logodesigner.logo.maker2018.R;

class DirErrorToastRunnable implements Runnable {
    final PosterActivity activity;

    DirErrorToastRunnable(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
    }
}
