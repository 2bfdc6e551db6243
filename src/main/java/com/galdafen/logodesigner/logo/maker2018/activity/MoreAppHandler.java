/*
 * Receives on the main thread the app list produced by MoreAppLoadTask, stores it in the activity,
 * rebuilds the views, and switches between the empty message and the title depending on whether
 * the list has entries.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galdafen.logodesigner.logo.maker2018.create.AppItem;

import java.util.ArrayList;

final class MoreAppHandler extends Handler {
    private final MoreAppActivity activity;

    MoreAppHandler(MoreAppActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Code 100 is the value MoreAppLoadTask sets on its message; any other code is ignored.
        if (msg.what == 100) {
            activity.apps = (ArrayList<AppItem>) msg.obj;
            activity.initViews();

            if (activity.apps.size() == 0) {
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.titleText.setVisibility(View.GONE);
            } else {
                activity.emptyText.setVisibility(View.GONE);
                activity.titleText.setVisibility(View.VISIBLE);
            }
        }
    }
}
