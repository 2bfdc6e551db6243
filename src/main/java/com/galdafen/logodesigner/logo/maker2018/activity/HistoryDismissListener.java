/*
 * When a dialog closes, attaches the activity's adapter to the grid and shows the empty-state text
 * only if the files array is empty. HistoryReloadRunnable sets both files and adapter before it
 * dismisses its dialog, so they are ready here.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

class HistoryDismissListener implements DialogInterface.OnDismissListener {
    final SavedHistoryActivity activity;

    HistoryDismissListener(SavedHistoryActivity activity) {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.gridView.setAdapter(this.activity.adapter);
        TextView textView;
        int visibility;
        // files must be non-null here, or reading its length throws NullPointerException.
        if (activity.files.length == 0) {
            textView = this.activity.noImageText;
            // The empty-state text shows only when there are no files.
            visibility = View.VISIBLE;
        } else {
            textView = this.activity.noImageText;
            visibility = View.GONE;
        }
        textView.setVisibility(visibility);
    }
}
