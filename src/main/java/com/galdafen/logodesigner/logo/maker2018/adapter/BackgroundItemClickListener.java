/*
 * Click handler for one background item. It notifies the old selection before overwriting it, so
 * both the previous and the new position are rebound and the overlay moves.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.view.View;

class BackgroundItemClickListener implements View.OnClickListener {
    final BackgroundImageAdapter adapter;
    final int position;

    BackgroundItemClickListener(BackgroundImageAdapter adapter, int position) {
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
