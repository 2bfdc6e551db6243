// Stand-in for com.google.firebase.g.g (Firebase Remote Config, not served): the obfuscated
// FirebaseRemoteConfigSettings.Builder; a(boolean) is setDeveloperModeEnabled, a() is build.
package com.google.firebase.g;

public class g {
    private boolean developerModeEnabled = false;

    /** setDeveloperModeEnabled(boolean) */
    public g a(boolean enabled) {
        this.developerModeEnabled = enabled;
        return this;
    }

    /** build() */
    public f a() {
        return new f(developerModeEnabled);
    }
}
