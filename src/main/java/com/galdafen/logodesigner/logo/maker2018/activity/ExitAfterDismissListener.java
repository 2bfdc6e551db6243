/*
 * Runs when a dialog closes and decides how the editor is left. If AdBackHelper says an ad is due,
 * AdShower shows it; otherwise the activity finishes.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.DialogInterface;

import com.galdafen.logodesigner.logo.maker2018.helper.AdBackHelper;
import com.galdafen.logodesigner.logo.maker2018.util.AdShower;

class ExitAfterDismissListener implements DialogInterface.OnDismissListener{
    final  PosterActivity activity;
    ExitAfterDismissListener(PosterActivity poster){
        activity=poster;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        try {
            if (AdBackHelper.shouldShowAd(activity)) {
                AdShower.showAd(activity, "PosterActivity");
            } else {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.finish();
        }
    }
}
