/*
 * Reads and writes one boolean in the private "rating_prefs" preferences file; isRated reports
 * false until setRated has stored a value.
 */
package com.galdafen.logodesigner.logo.maker2018.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user has rated the app, kept in one preference.
 */
public class RatingPrefs {
    private static final String PREFS_NAME = "rating_prefs";
    private static final String KEY_RATED = "isRated";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isRated(Context context) {
        return prefs(context).getBoolean(KEY_RATED, false);
    }

    public static void setRated(Context context, boolean rated) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // following isRated already sees the new value.
        prefs(context).edit().putBoolean(KEY_RATED, rated).apply();
    }
}
