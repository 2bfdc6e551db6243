package com.galdafen.logodesigner.logo.maker2018.helper;

import android.app.Activity;
import android.content.Context;

import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.config.AdConfig;

public class AdBackHelper {
    /**
     * Whether leaving a screen goes through util.AdShower.showAd: never when the ad-free purchase
     * is owned (AdManager.getEnabled() true), and only while a preloaded ad is ready.
     */
    public static boolean shouldShowAd(Activity activity) {
        if (AdManager.getInstance().getEnabled()) return false;
        return AdConfig.hasReadyAd();
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
