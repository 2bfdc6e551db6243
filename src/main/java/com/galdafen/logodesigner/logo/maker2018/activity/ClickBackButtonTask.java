/*
 * Runnable that triggers backButton's click handling through performClick, as if the user had
 * tapped it.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

class ClickBackButtonTask implements Runnable {
    final PosterActivity activity;
    ClickBackButtonTask(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void run() {
        activity.backButton.performClick();
    }
}
