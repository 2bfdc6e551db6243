/*
 * Runnable that collapses the static controlsContainer and shows layControlsButton in its place.
 * Both are static fields of PosterActivity.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

class ShowHideViewsTask implements  Runnable{
    final PosterActivity activity;
    ShowHideViewsTask(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void run() {
        PosterActivity.controlsContainer.setVisibility(View.GONE);
        PosterActivity.layControlsButton.setVisibility(View.VISIBLE);
    }
}
