package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a saved design opens it in PosterActivity, as the options dialog's "open" does.
 */
final class DesignItemClickListener implements AdapterView.OnItemClickListener {
    private final MyDesignActivity activity;

    DesignItemClickListener(MyDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, PosterActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("Temp_Type", activity.tempFolder);
        activity.startActivityForResult(intent, 1124);
    }
}
