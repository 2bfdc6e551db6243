/*
 * Opens the URL of the app at the captured position when the try-now button is tapped, through the
 * adapter's openUrl.
 */
package com.galdafen.logodesigner.logo.maker2018.adapter;

import android.view.View;

class MoreAppButtonClickListener implements View.OnClickListener{
    final MoreAppAdapter adapter;
    final int position;

    MoreAppButtonClickListener(MoreAppAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.openUrl(adapter.apps.get(position).getUrl());
    }
}
