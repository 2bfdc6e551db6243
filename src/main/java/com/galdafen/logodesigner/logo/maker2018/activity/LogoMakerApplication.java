/*
 * Application subclass whose onCreate also installs MultiDex so the app's classes can load from
 * several dex files.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class LogoMakerApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
    }
}
