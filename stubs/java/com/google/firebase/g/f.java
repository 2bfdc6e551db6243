// Stand-in for com.google.firebase.g.f (Firebase Remote Config, not served): the obfuscated
// FirebaseRemoteConfigSettings; a() is isDeveloperModeEnabled().
package com.google.firebase.g;

public class f {
    private final boolean developerModeEnabled;

    f(boolean developerModeEnabled) {
        this.developerModeEnabled = developerModeEnabled;
    }

    /** isDeveloperModeEnabled() */
    public boolean a() {
        return developerModeEnabled;
    }
}
