/*
 * Wraps Firebase Remote Config as a lazily created singleton. The constructor turns developer mode
 * off and loads defaults from an XML resource. fetchConfig starts a fetch whose completion
 * listener activates the new values, and each boolean getter reads one ad-display flag. Until a
 * fetch is activated, a getter returns the default or the last activated value, and it returns
 * true if the read throws, so banners show by default.
 */
package com.galdafen.logodesigner.logo.maker2018.config;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.galdafen.logodesigner.logo.maker2018.R;

public class RemoteConfigManager {
    private static RemoteConfigManager instance = null;
    /**
     * Set when the instance is built; FetchCompleteListener reaches this field to activate fetched
     * values.
     */
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    private RemoteConfigManager() {
        // With developer mode off, fetchConfig passes the 3600 second cache expiry, so a fetch
        // within an hour of the last one reuses cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        this.remoteConfig.setConfigSettings(configSettings);
        this.remoteConfig.setDefaults(R.xml.remote_config_default);
    }

    /**
     * Returns the one shared instance, building it on the first call.
     */
    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    public void fetchConfig(Activity activity) {
        // Passes 0 when developer mode is on, else 3600. Both listeners are bound to the
        // activity and are dropped when it stops.
        this.remoteConfig.fetch(remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0L : 3600L).addOnCompleteListener(activity, new FetchCompleteListener(this)).addOnFailureListener(activity, new FetchFailureListener(this));
    }

    public boolean isSavedHistoryBannerEnabled() {
        try {
            return this.remoteConfig.getBoolean("banner_ads_show_saved_history");
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to true, showing the banner, when the flag cannot be read; the other
            // getters below do the same.
            return true;
        }
    }

    public boolean isNativeShareImageEnabled() {
        try {
            return this.remoteConfig.getBoolean("native_ads_show_share_image");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public boolean isMyDesignBannerEnabled() {
        try {
            return this.remoteConfig.getBoolean("banner_ads_show_my_design");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public boolean isPosterBannerEnabled() {
        try {
            return this.remoteConfig.getBoolean("banner_ads_show_poster");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public boolean isSelectImageBannerEnabled() {
        try {
            return this.remoteConfig.getBoolean("banner_ads_show_select_image");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public boolean isCropImageBannerEnabled() {
        try {
            return this.remoteConfig.getBoolean("banner_ads_show_crop_image");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
