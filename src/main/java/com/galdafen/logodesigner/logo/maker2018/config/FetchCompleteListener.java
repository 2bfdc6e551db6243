/*
 * Handles the end of a Remote Config fetch. On success the fetched values are activated so later
 * getBoolean reads see them, and otherwise the task's exception is printed.
 */
package com.galdafen.logodesigner.logo.maker2018.config;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FetchCompleteListener implements OnCompleteListener<Void> {
    final RemoteConfigManager manager;

    FetchCompleteListener(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            this.manager.remoteConfig.activateFetched();
            return;
        }
        // The catch keeps any failure in reading or printing the exception inside the callback.
        try {
            task.getException().printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
