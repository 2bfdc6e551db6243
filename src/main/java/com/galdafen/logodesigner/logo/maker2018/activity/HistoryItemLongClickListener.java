/*
 * Turns a long press on a grid item into the activity's options dialog for that item's position.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SavedHistoryActivity activity;

    HistoryItemLongClickListener(SavedHistoryActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.showOptionsDialog(position);
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
