package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SavedHistoryActivity activity;

    HistoryItemClickListener(SavedHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes activity.files directly, so the grid must show files in the same order as
     * the array.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, ShareImageActivity.class);
        intent.putExtra("uri", this.activity.files[position].getAbsolutePath());
        intent.putExtra("way", "Gallery");
        intent.putExtra("view", "histry");
        this.activity.startActivity(intent);
    }
}
