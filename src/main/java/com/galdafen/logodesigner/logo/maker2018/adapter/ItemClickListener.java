/*
 * Moves ImageAdapter's selection to its position, notifying the old position before the field
 * changes. For example, clicking 5 while 2 is selected rebinds 2 and 5.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final int position;

    ItemClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(adapter.selectedPosition);
    }
}
