package com.galdafen.logodesigner.logo.maker2018.config;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAd;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The interstitial preloaded for each placement ("run_app", "TemplatesActivity", "PosterActivity",
 * "SavedHistoryActivity", "ShareActivity"). A placement's ad is ready once its load has succeeded;
 * a failed load leaves the placement without an ad.
 */
public class AdConfig {
    /** Config store key of the more-apps JSON list. */
    public static final String MORE_APP_KEY = "more_app";

    private static final Map<String, PlacementAd> ads = new HashMap<>();

    /** Binds the config store; the placement's settings are not kept, as nothing reads them. */
    public static void setDefaultAds(Context context, String placement, String network, String unitId,
                                     int value1, int value2, int value3, int value4, int value5, int value6) {
        ConfigUtil.init(context);
    }

    public static void loadAds(String placement, Activity activity) {
        loadAds(placement, activity, null);
    }

    /**
     * Preloads the placement's interstitial unless one is ready. onResult (may be null) runs once
     * the load has succeeded or failed, or at once when an ad is already ready.
     */
    public static void loadAds(String placement, Activity activity, Runnable onResult) {
        PlacementAd current = ads.get(placement);
        if (current != null && current.loaded) {
            if (onResult != null) onResult.run();
            return;
        }
        PlacementAd placementAd = new PlacementAd(placement, onResult);
        ads.put(placement, placementAd);
        placementAd.ad = AdManager.getInstance().createInterstitialAd(activity, placementAd);
        if (placementAd.ad == null) {
            // Offline: nothing was requested.
            placementAd.finish(false);
        }
    }

    public static boolean isAdReady(String placement) {
        PlacementAd placementAd = ads.get(placement);
        return placementAd != null && placementAd.loaded;
    }

    public static boolean hasReadyAd() {
        for (PlacementAd placementAd : ads.values()) {
            if (placementAd.loaded) return true;
        }
        return false;
    }

    /**
     * The placement's ready ad, handed over once: the placement has none afterwards. Null when
     * none is ready.
     */
    public static NativeAd takeAd(String placement) {
        if (!isAdReady(placement)) return null;
        return ads.remove(placement).ad;
    }

    /** The more-apps JSON array from the config store; "" when it holds none. */
    public static String getMoreApp(Context context) {
        ConfigUtil.init(context);
        return ConfigUtil.getValue(MORE_APP_KEY, "");
    }

    private static final class PlacementAd implements NativeAdListener {
        final String placement;
        Runnable onResult;
        NativeAd ad;
        boolean loaded = false;

        PlacementAd(String placement, Runnable onResult) {
            this.placement = placement;
            this.onResult = onResult;
        }

        void finish(boolean success) {
            loaded = success;
            if (!success && ads.get(placement) == this) {
                ads.remove(placement);
            }
            Runnable callback = onResult;
            onResult = null;
            if (callback != null) {
                callback.run();
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            finish(true);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            finish(false);
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
}
