/*
 * Applies a background drawable named "btxt" plus the zero-based clicked position through
 * applyBgDrawable, so position 4 gives "btxt4".
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

import com.galdafen.logodesigner.logo.maker2018.adapter.ItemClickCallback;

class TextSelectListener implements ItemClickCallback {
    final PosterActivity activity;

    TextSelectListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.activity.applyBgDrawable("btxt" + String.valueOf(position));
    }
}
