/*
 * Implements AdLoadListener for the main screen. It preloads ads for four named screens, shows and
 * hides the main activity's progress HUD around ad work, and finishes an open screen by name. The
 * names passed to AdConfig.loadAds are the same four strings that finishScreen recognises, so
 * these keys must stay in step with each other.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Activity;

import com.galdafen.logodesigner.logo.maker2018.common.AdLoadListener;
import com.galdafen.logodesigner.logo.maker2018.config.AdConfig;

final class MainAdCallback implements AdLoadListener {
    private final MainActivity activity;

    MainAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finishScreen(Activity context, String adName) {
        // adName must be non-null because equals is called on it, and a name outside the four
        // listed finishes nothing. Each getInstance result is checked for null because that screen
        // may not be open.
        if (adName.equals("TemplatesActivity")) {
            if (MyDesignActivity.getInstance() != null)
                MyDesignActivity.getInstance().finish();
        } else if (adName.equals("SavedHistoryActivity")) {
            if (SavedHistoryActivity.getInstance() != null)
                SavedHistoryActivity.getInstance().finish();
        } else if (adName.equals("PosterActivity")) {
            if (PosterActivity.getInstance() != null)
                PosterActivity.getInstance().finish();
        } else if (adName.equals("ShareActivity")) {
            if (ShareImageActivity.getInstance() != null)
                ShareImageActivity.getInstance().finish();
        }
    }

    @Override
    public void showProgress(Activity context) {
        try {
            // Shows the HUD only if it exists, progressHud.isShowing() is false, and the context is
            // present and not finishing. Errors are printed, not thrown.
            if (activity.progressHud != null && !activity.progressHud.isShowing()
                    && context != null && !context.isFinishing()) {
                activity.progressHud.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress(Activity context) {
        try {
            // The mirror of showProgress: it hides only when progressHud.isShowing() is true and the
            // context is still alive.
            if (activity.progressHud != null && activity.progressHud.isShowing()
                    && context != null && !context.isFinishing()) {
                activity.progressHud.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadAds() {
        // In finishScreen the key "TemplatesActivity" maps to MyDesignActivity, not to a class of
        // that name.
        AdConfig.loadAds("TemplatesActivity", activity);

        AdConfig.loadAds("PosterActivity", activity);
        AdConfig.loadAds("SavedHistoryActivity", activity);

        AdConfig.loadAds("ShareActivity", activity);
    }
}
