/*
 * Applies the font at the clicked row of the poster editor's font list, then records that row as
 * the adapter's selected position. The adapter must hold String items or the cast throws.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final PosterActivity activity;

    ListItemClickListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.applyFont((String) this.activity.fontAdapter.getItem(position));
        this.activity.fontAdapter.setSelectedPosition(position);
    }
}
