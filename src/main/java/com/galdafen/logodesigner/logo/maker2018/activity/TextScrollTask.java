/*
 * Runnable calling textScrollView with the activity's currentView as it stands when run is
 * executed.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

class TextScrollTask implements Runnable {
    final  PosterActivity activity;
    TextScrollTask(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void run() {
        activity.textScrollView(activity.currentView);
    }
}
