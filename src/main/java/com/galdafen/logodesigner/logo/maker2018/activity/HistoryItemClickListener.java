package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SavedHistoryActivity activity;

    HistoryItemClickListener(SavedHistoryActivity activity2) {
        this.activity = activity2;
    }

    /**
     * i indexes activity.files directly, so the grid must show files in the same order as the
     * array.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.activity, ShareImageActivity.class);
        intent.putExtra("uri", this.activity.files[i].getAbsolutePath());
        intent.putExtra("way", "Gallery");
        intent.putExtra("view", "histry");
        this.activity.startActivity(intent);
    }
}
