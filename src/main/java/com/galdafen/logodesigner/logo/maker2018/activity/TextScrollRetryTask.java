/*
 * Calls textScrollView on activity.currentView, which is read when run executes rather than when
 * the task is built.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

class TextScrollRetryTask implements Runnable {
    final PosterActivity activity;

    TextScrollRetryTask(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void run() {
        activity.textScrollView(activity.currentView);
    }
}
