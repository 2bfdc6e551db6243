package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SavedHistoryActivity activity;

    HistoryItemLongClickListener(SavedHistoryActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Returning true marks the long press as handled, so no item click follows it.
     */
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.showOptionsDialog(i);
        return true;
    }
}
