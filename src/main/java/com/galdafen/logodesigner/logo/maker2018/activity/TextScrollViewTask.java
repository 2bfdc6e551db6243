/*
 * Runnable calling textScrollView for the view fixed at construction, unlike the tasks that read
 * currentView when they run.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;

class TextScrollViewTask implements Runnable {
    final  PosterActivity activity;
    final  View view;
    TextScrollViewTask(PosterActivity poster,View view){
        activity=poster;
        this.view=view;
    }
    @Override
    public void run() {
        activity.textScrollView(view);
    }
}
