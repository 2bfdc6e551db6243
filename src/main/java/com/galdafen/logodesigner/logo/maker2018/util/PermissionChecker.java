package com.galdafen.logodesigner.logo.maker2018.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.galdafen.logodesigner.logo.maker2018.activity.MainActivity;

/**
 * Runtime permission state of the home screen.
 */
public class PermissionChecker {

    /**
     * True when every permission in MainActivity.PERMISSIONS is granted. Before API 23 install
     * time grants them all, so this is true there.
     */
    public static boolean hasPermissions(Context context) {
        for (String permission : MainActivity.PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
