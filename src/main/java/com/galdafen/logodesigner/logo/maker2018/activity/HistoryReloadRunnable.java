/*
 * Reloads the activity's file list, builds a new thumbnail adapter over it, and then dismisses the
 * given progress dialog. Files and adapter are set before the dismiss, so a dismiss listener can
 * read them.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.ProgressDialog;

import com.galdafen.logodesigner.logo.maker2018.adapter.FileThumbnailAdapter;

class HistoryReloadRunnable implements Runnable {
    final SavedHistoryActivity activity;
    final ProgressDialog dialog;

    HistoryReloadRunnable(SavedHistoryActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.dialog = progressDialog;
    }

    public void run() {
        try {
            this.activity.loadFiles();
            activity.adapter = new FileThumbnailAdapter(this.activity, this.activity.files);
            // Keeps the dialog up for one more second after loading, blocking the running thread
            // for that time.
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even after a caught failure, so the dialog is still closed.
        this.dialog.dismiss();
    }
}
