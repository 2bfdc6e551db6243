// Stand-in for the info object of Firebase Remote Config (not served) that a.c() (getInfo())
// returns; the app only reads its settings.
package com.google.firebase.g;

public class FirebaseRemoteConfigInfo {
    private final f configSettings;

    FirebaseRemoteConfigInfo(f configSettings) {
        this.configSettings = configSettings;
    }

    public f getConfigSettings() {
        return configSettings;
    }
}
