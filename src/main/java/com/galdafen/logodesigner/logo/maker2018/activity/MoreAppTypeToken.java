package com.galdafen.logodesigner.logo.maker2018.activity;

import com.google.gson.reflect.TypeToken;
import com.galdafen.logodesigner.logo.maker2018.create.MoreAppEntry;

import java.util.ArrayList;

/**
 * Subclasses Gson's TypeToken so the generic type ArrayList<MoreAppEntry> survives erasure and can
 * be handed to fromJson.
 */
final class MoreAppTypeToken extends TypeToken<ArrayList<MoreAppEntry>> {
    private final MoreAppLoadTask outerTask;

    MoreAppTypeToken(MoreAppLoadTask outerTask) {
        this.outerTask = outerTask;
    }
}
