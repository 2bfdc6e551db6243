/*
 * Remove-ads button of the purchase dialog. When the activity's restored flag is set, it calls
 * billingProcessor.a with the string "remove_ads"; otherwise it shows the error1 toast.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.galdafen.logodesigner.logo.maker2018.R;

/**
 * 内购弹窗，免广告按钮
 * <p>
 * This is called when Remove Ads clicked
 */
final class RemoveAdsClickListener implements View.OnClickListener {

    private final ShareImageActivity activity;

    private final Dialog dialog;

    RemoveAdsClickListener(ShareImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (activity.restored) {
            activity.billingProcessor.a(activity, "remove_ads");
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.error1),
                    Toast.LENGTH_SHORT).show();
        }

        // The dialog is closed after either branch, whether or not the billing call was made.
        dialog.dismiss();
    }
}
