/*
 * Long-pressing a saved design opens the activity's options dialog for that item's position.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.view.View;
import android.widget.AdapterView;

final class MyDesignLongClickListener implements AdapterView.OnItemLongClickListener {
    private final MyDesignActivity activity;

    MyDesignLongClickListener(MyDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showOptionsDialog(position);
        // Returning true consumes the long press, so no item click fires after it.
        return true;
    }
}
