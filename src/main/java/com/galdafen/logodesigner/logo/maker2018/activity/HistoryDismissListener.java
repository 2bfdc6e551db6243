package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.DialogInterface;
import android.widget.TextView;

class HistoryDismissListener implements DialogInterface.OnDismissListener {
    final SavedHistoryActivity activity;

    HistoryDismissListener(SavedHistoryActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Attaches the adapter built by HistoryReloadRunnable. files must not be null by this point.
     */
    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.gridView.setAdapter(this.activity.adapter);
        TextView textView;
        int i;
        if (activity.files.length == 0) {
            textView = this.activity.noImageText;
            // 0 is View.VISIBLE and 8 is View.GONE, so the empty-state text shows only when there
            // are no files.
            i = 0;
        } else {
            textView = this.activity.noImageText;
            i = 8;
        }
        textView.setVisibility(i);
    }
}
