/*
 * Reloads the user's saved designs for MyDesignActivity off the main thread. A progress bar is
 * shown first, and the background step replaces the activity's designs list with the database's
 * "USER" items. Back on the UI thread it builds a new grid adapter and updates the hint panel. It
 * writes the activity's designs, designAdapter and view fields directly, so as an AsyncTask it
 * must be started with execute from the UI thread.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.adapter.SavedLogoAdapter;
import com.galdafen.logodesigner.logo.maker2018.create.DesignDatabase;

public class LoadDesignsTask extends AsyncTask<String, String, String> {
    final MyDesignActivity activity;

    public LoadDesignsTask(MyDesignActivity myDesignActivity) {
        this.activity = myDesignActivity;
    }

    @Override
    protected void onPreExecute() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // A NullPointerException during loading is swallowed, so the task still returns and
            // onPostExecute runs.
            this.activity.designs.clear();
            DesignDatabase db = DesignDatabase.getInstance(this.activity);
            this.activity.designs = db.getItemsByType("USER");
            db.close();
        } catch (NullPointerException e) {
        }
        return "yes";
    }

    @Override
    protected void onPostExecute(String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        // With an empty list no adapter is set, so the grid keeps whatever adapter it had.
        if (this.activity.designs.size() != 0) {
            // Half the screen width is passed as the cell size, e.g. 540.0f on a 1080 px wide
            // screen.
            this.activity.designAdapter = new SavedLogoAdapter(this.activity, this.activity.designs, this.activity.screenWidth / 2.0f);
            this.activity.designGrid.setAdapter(this.activity.designAdapter);
        }
        try {
            // The hint panel only changes when the activity was opened for MY_TEMP. No designs
            // shows NoDesigns, one to four show the options instruction, and more than four hide
            // the panel if it is visible.
            if (this.activity.tempFolder.equals("MY_TEMP")) {
                if (this.activity.designs.size() == 0) {
                    this.activity.dialogText.setText(this.activity.getResources().getString(R.string.NoDesigns));
                    this.activity.dialogLayout.setVisibility(View.VISIBLE);
                    this.activity.dialogLayout.startAnimation(this.activity.outAnimation);
                } else if (this.activity.designs.size() > 4) {
                    if (this.activity.dialogLayout.getVisibility() == View.VISIBLE) {
                        this.activity.dialogLayout.startAnimation(this.activity.inAnimation);
                        this.activity.dialogLayout.setVisibility(View.GONE);
                    }
                } else {
                    this.activity.dialogText.setText(this.activity.getResources().getString(R.string.DesignOptionsInstruction));
                    this.activity.dialogLayout.setVisibility(View.VISIBLE);
                    this.activity.dialogLayout.startAnimation(this.activity.outAnimation);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        }
    }
}
