package com.galdafen.logodesigner.logo.maker2018.activity;

/**
 * Performs a click on backButton, running its listener as if pressed.
 */
class ClickBackButtonTask implements Runnable {
    final PosterActivity activity;
    ClickBackButtonTask(PosterActivity wow){
        activity=wow;
    }
    @Override
    public void run() {
        activity.backButton.performClick();
    }
}
