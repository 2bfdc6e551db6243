package com.galdafen.logodesigner.logo.maker2018.common;

import android.app.Activity;

/**
 * The callbacks util.AdShower makes: progress around the start-up ad, the preload of the screen
 * ads, and the finish of a screen once its leave-ad is over (or none showed).
 */
public interface AdLoadListener {
    void finishScreen(Activity context, String adName);

    void showProgress(Activity context);

    void hideProgress(Activity context);

    void loadAds();
}
