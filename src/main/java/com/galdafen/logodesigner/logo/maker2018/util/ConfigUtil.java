package com.galdafen.logodesigner.logo.maker2018.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's config store: string settings (ad unit ids, start-up ad configs, the more-apps list)
 * kept in the SharedPreferences file {@link #PREFS_NAME}. init binds it to the running app; until
 * then, and for every key it does not hold, it answers the given default.
 */
public class ConfigUtil {
    public static final String PREFS_NAME = "app_config";

    private static SharedPreferences store;

    public static void init(Context context) {
        store = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(String key, String def) {
        if (store == null) {
            return def;
        }
        return store.getString(key, def);
    }

    public static String getString(String key, String def) {
        return getValue(key, def);
    }

    /**
     * Decodes nothing: answers the first argument as it is given.
     */
    public static String resolve(String value, String extra) {
        return value;
    }
}
