/*
 * Prints the stack trace of a failed Remote Config fetch and nothing else, so reads keep returning
 * defaults or the last activated values.
 */
package com.galdafen.logodesigner.logo.maker2018.config;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class FetchFailureListener implements OnFailureListener {
    final RemoteConfigManager manager;

    FetchFailureListener(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        exception.printStackTrace();
    }
}
