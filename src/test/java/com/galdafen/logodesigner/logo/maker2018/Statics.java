package com.galdafen.logodesigner.logo.maker2018;

import android.support.v4.content.FileProvider;

import com.galdafen.logodesigner.logo.maker2018.create.DesignDatabase;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Drops the app's process-wide caches between Robolectric tests, each of which has a new application, storage
 * folder and database: FileProvider's roots and the DesignDatabase instance.
 */
final class Statics {
    private Statics() {
    }

    static void reset() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field db = DesignDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
    }
}
