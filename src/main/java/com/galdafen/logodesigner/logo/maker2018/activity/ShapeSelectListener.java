/*
 * Applies the clicked shape as the mask of both the PIP frame and its overlay. The drawable is
 * named "shape_" plus the one-based position, so position 2 gives "shape_3".
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

import com.galdafen.logodesigner.logo.maker2018.adapter.ItemClickCallback;

class ShapeSelectListener implements ItemClickCallback {
    final PosterActivity activity;

    ShapeSelectListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // On the first pick the opacity slider is set fully opaque at 255 and firstRun is cleared,
        // so later picks keep the user's setting.
        if (this.activity.firstRun) {
            this.activity.opacitySeek.setProgress(255);
            this.activity.firstRun = false;
        }
        this.activity.okHideView.setVisibility(View.GONE);
        this.activity.shapeName = "shape_" + (position + 1);
        this.activity.tempPath = "";
        int shapeId = this.activity.getResources().getIdentifier(this.activity.shapeName, "drawable", this.activity.getPackageName());
        this.activity.pipFrame.setMask(shapeId);
        this.activity.pipOverlay.setMask(shapeId);
    }
}
