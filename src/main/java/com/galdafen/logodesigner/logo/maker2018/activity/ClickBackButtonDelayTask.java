/*
 * Runnable that simulates a tap on the activity's backButton, running whatever click listener the
 * button has at that moment.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

class ClickBackButtonDelayTask implements Runnable {
    final PosterActivity activity;
    ClickBackButtonDelayTask(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void run() {
        activity.backButton.performClick();
    }
}
