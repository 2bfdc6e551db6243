/*
 * Maps a clicked overlay cell to a drawable name, "o" plus the one-based position (position 0
 * gives "o1"). It stores that in lastCode, reveals the image alpha slider and applies the drawable
 * as the overlay.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.util.Log;
import android.view.View;

import com.galdafen.logodesigner.logo.maker2018.adapter.ItemClickCallback;

class OverlaySelectListener implements ItemClickCallback {
    final PosterActivity activity;

    OverlaySelectListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.activity.lastCode = "o" + (position + 1);
        Log.e("overlay_Name is", "" + this.activity.lastCode);
        this.activity.imageAlphaSeek.setVisibility(View.VISIBLE);
        // getIdentifier yields 0 when no drawable has that name.
        this.activity.applyOverlay(this.activity.getResources().getIdentifier(this.activity.lastCode, "drawable", this.activity.getPackageName()));
    }
}
