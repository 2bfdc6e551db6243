package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.ProgressDialog;

final class SaveProgressRunnable implements Runnable {
    private final ShareImageActivity activity;
    private final ProgressDialog dialog;

    SaveProgressRunnable(ShareImageActivity activity,
            ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Saves the bitmap, keeps the dialog up for at least one more second, then dismisses it.
     * saveSucceeded holds the save result.
     */
    @Override
    public void run() {
        try {
            activity.saveSucceeded = activity.saveBitmapToFile();
            Thread.sleep(1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even if saving throws, so the dismiss listener always fires. In that case
        // saveSucceeded keeps its earlier value.
        dialog.dismiss();
    }
}
