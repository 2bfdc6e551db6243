/*
 * Deletes a saved design after the user confirms in a dialog. The item at the stored position is
 * removed from the database, and only when that succeeds is its image deleted, the item dropped
 * from the adapter and the list reloaded in the background. A failure just shows an error toast,
 * and the dialog is dismissed either way.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.create.DesignDatabase;
import com.galdafen.logodesigner.logo.maker2018.create.DesignItem;

class DeleteDesignListener implements View.OnClickListener {
    final MyDesignActivity activity;
    final int position;
    final Dialog dialog;

    DeleteDesignListener(MyDesignActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it must still index the current designs list or
        // get throws.
        DesignItem item = this.activity.designs.get(this.position);
        DesignDatabase db = DesignDatabase.getInstance(this.activity);
        boolean deleted = db.deleteDesign(item.getId());
        db.close();
        if (deleted) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.deleted), Toast.LENGTH_SHORT).show();
            // The row is gone, so the list is refreshed whether or not the stored image could
            // still be removed.
            this.activity.deleteDesign(Uri.parse(item.getImagePath()));
            this.activity.designAdapter.remove(item);
            this.activity.designAdapter.notifyDataSetChanged();
            new LoadDesignsTask(this.activity).execute(new String[]{""});
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.del_error_toast), Toast.LENGTH_SHORT).show();
        }
        this.dialog.dismiss();
    }
}
