/*
 * Shows the images saved in the DCIM "Logo Maker" folder in a grid and offers an options dialog
 * with open, delete and cancel buttons for one entry. onCreate runs initViews, which binds views,
 * sets the static instance and attaches the grid listeners, and then loadContent, which starts the
 * banner ads and showProgress. showProgress shows a progress dialog and runs HistoryReloadRunnable
 * with it on a new thread, and HistoryDismissListener reacts when that dialog is dismissed.
 * loadFiles fills the files array.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.adapter.FileThumbnailAdapter;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.base.BaseActivity;
import com.galdafen.logodesigner.logo.maker2018.config.AdConfig;
import com.galdafen.logodesigner.logo.maker2018.config.RemoteConfigManager;
import com.galdafen.logodesigner.logo.maker2018.helper.AdBackHelper;
import com.galdafen.logodesigner.logo.maker2018.util.AdShower;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class SavedHistoryActivity extends BaseActivity {

    private static final String TAG = SavedHistoryActivity.class.getName();

    /**
     * Exposed through getInstance; it points at this screen from initViews until onDestroy resets
     * it to null.
     */
    public static SavedHistoryActivity instance = null;
    private ImageButton backButton;
    File[] files;
    FileThumbnailAdapter adapter;

    private ImageButton homeButton;

    RelativeLayout adContainer;

    public static SavedHistoryActivity getInstance() {
        return instance;
    }

    TextView noImageText;
    GridView gridView;

    /**
     * Each choice receives position and the dialog, so it can act on that entry and then close the
     * dialog.
     */
    void showOptionsDialog(final int position) {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.options_dialog);

        dialog.findViewById(R.id.open).setOnClickListener(
                new HistoryShareClickListener(this, position, dialog)
        );
        dialog.findViewById(R.id.delete).setOnClickListener(
                new HistoryDeleteClickListener(this, position, dialog)
        );
        dialog.findViewById(R.id.cancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        // The animation style is set on the window attributes before show so the dialog opens with
        // it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        dialog.show();
    }

    /**
     * Tries up to three deletions, each only if the file still exists: the plain path, then the
     * canonical path (which differs when a symbolic link is involved), then Context.deleteFile,
     * which looks only in the app's private files folder by name. The result is what the last
     * attempt returned. The media scanner broadcast for the file's Uri is sent whatever the
     * outcome. Any exception shows the error toast and returns the flag as it stood.
     */
    boolean deleteImage(Uri uri) {
        boolean deleted = false;
        try {
            File file = new File(uri.getPath());
            deleted = file.delete();

            if (file.exists()) {
                try {
                    deleted = file.getCanonicalFile().delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (file.exists()) {
                    deleted = getApplicationContext().deleteFile(file.getName());
                }
            }
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
        return deleted;
    }

    public void loadFiles() {
        File image_dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Logo Maker");
        // A missing folder gives an empty list, not null.
        if (image_dir.isDirectory()) {
            files = image_dir.listFiles();

            // Files are sorted with FileModifiedComparator only on API 19 and up; below that they
            // keep listFiles order, which has no guaranteed order.
            if (Build.VERSION.SDK_INT >= 19 && files != null) {
                Arrays.sort(files, new FileModifiedComparator(this));
            }
        }
        // listFiles returns null when listing fails, so this also covers an unreadable folder;
        // after this line files is never null.
        if (files == null) files = new File[0];
    }

    final void showProgress() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.plzwait));
        // Not cancelable, so Back cannot close it; it stays until code dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new HistoryReloadRunnable(this, progressDialog)).start();

        progressDialog.setOnDismissListener(new HistoryDismissListener(this));
    }

    //Facebook
    com.facebook.ads.AdView fbAdView;

    private void loadFbAd() {
        // A true getEnabled() skips the banner entirely, and loadAds makes the same check.
        if (AdManager.getInstance().getEnabled()) return;

        if (RemoteConfigManager.getInstance().isSavedHistoryBannerEnabled()) {
            // The null check stops repeat calls from adding a second banner to adContainer; a null
            // from createNativeBannerAd leaves fbAdView null so a later call can try again.
            if (fbAdView == null) {
                fbAdView = AdManager.getInstance().createNativeBannerAd(this);
                if (fbAdView == null) return;

                adContainer.addView(fbAdView);
                fbAdView.setAdListener(new HistoryAdListener(this));
                fbAdView.loadAd();
            }
        }
    }

    //AdMob
    AdView adView;

    private void loadAds() {
        if (AdManager.getInstance().getEnabled()) return;

        AdConfig.loadAds("SavedHistoryActivity", this);
    }

    @Override
    protected void initViews() {
        instance = this;

        adContainer = (RelativeLayout) findViewById(R.id.rll_activity_savedHistory__adView);

        this.backButton = (ImageButton) findViewById(R.id.imb_activity_savedHistory__back);
        this.homeButton = (ImageButton) findViewById(R.id.img_activity_savedHistory__home);
        noImageText = (TextView) findViewById(R.id.txv_activity_savedHistory__noImage);
        gridView = (GridView) findViewById(R.id.gridView);

        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);

        gridView.setOnItemClickListener(new HistoryItemClickListener(this));
        gridView.setOnItemLongClickListener(new HistoryItemLongClickListener(this));
    }

    @Override
    protected void loadContent() {
        loadFbAd();
        loadAds();

        showProgress();
    }

    /**
     * Shows an ad before leaving when one is due, otherwise leaves directly.
     */
    @Override
    public void onBackPressed() {
        // RESULT_OK is set before either exit path, so the caller sees it whether the ad or super
        // ends the screen.
        setResult(RESULT_OK);
        try {
            if (AdBackHelper.shouldShowAd(this)) {
                AdShower.showAd(this, "SavedHistoryActivity");
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Any failure while checking or showing the ad falls back to the normal back
            // behaviour.
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Home behaves exactly like back, including the ad check and RESULT_OK.
        if (v == backButton || v == homeButton) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_history);
        // initViews must run first, since loadContent's banner code adds to adContainer, which
        // initViews looks up.
        initViews();
        loadContent();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

}
