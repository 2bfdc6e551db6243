/*
 * Explanation-dialog button handler that asks for MainActivity.PERMISSIONS with request code 100,
 * then closes the dialog. The grant result comes back to the activity's onRequestPermissionsResult
 * under that code.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.view.View;

class RequestPermissionClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;
    RequestPermissionClickListener(MainActivity mainAct,Dialog dialog){
        activity=mainAct;
        this.dialog=dialog;
    }
    @TargetApi(23)
    @Override
    public void onClick(View v) {
        activity.requestPermissions(MainActivity.PERMISSIONS, 100);
        dialog.dismiss();
    }
}
