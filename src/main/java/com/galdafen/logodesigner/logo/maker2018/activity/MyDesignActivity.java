/*
 * Grid of saved designs with per-item actions and a banner ad. initData starts LoadDesignsTask and
 * the banner. Taps and long presses go to DesignItemClickListener and MyDesignLongClickListener,
 * and showOptionsDialog wires open, delete and cancel buttons for one grid position. deleteDesign
 * removes a design file by URI and tries more than one route. The static instance is set in
 * initViews and cleared in onDestroy, so getInstance returns null once the screen is gone; a
 * result for request 1124 reloads the grid, and a back press may show an ad first.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.adapter.SavedLogoAdapter;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.base.BaseActivity;
import com.galdafen.logodesigner.logo.maker2018.config.RemoteConfigManager;
import com.galdafen.logodesigner.logo.maker2018.create.DesignItem;
import com.galdafen.logodesigner.logo.maker2018.helper.AdBackHelper;
import com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils;
import com.galdafen.logodesigner.logo.maker2018.util.AdShower;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MyDesignActivity extends BaseActivity {

    private ImageButton backButton;
    /**
     * Backing list for the grid, cleared in initViews before the load task runs.
     */
    ArrayList<DesignItem> designs = new ArrayList<>();
    SavedLogoAdapter designAdapter;
    GridView designGrid;
    ProgressBar progressBar;
    RelativeLayout dialogLayout, adsContainer;
    AdView adView;
    com.facebook.ads.AdView facebookAdView;
    Animation inAnimation, outAnimation;
    float screenWidth;
    TextView dialogText;
    private Typeface titleFont, bodyFont;
    /**
     * Current screen for other classes to reach; it is null before initViews and after onDestroy.
     */
    public static MyDesignActivity instance;
    String tempFolder = "MY_TEMP";
    private static final String CLASS_NAME = "com.galdafen.logodesigner.logo.maker2018.activity.MyDesignActivity";

    /**
     * Each call builds a new dialog, and position goes to the open and delete listeners so they
     * act on that grid item.
     */
    void showOptionsDialog(int position) {
        Dialog dialog = new Dialog(this);
        // The no-title feature is requested on the window before setContentView, as Android
        // requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.options_dialog);

        dialog.findViewById(R.id.open).setOnClickListener(new EditDesignClickListener(this, position, dialog));
        dialog.findViewById(R.id.delete).setOnClickListener(new DeleteDesignListener(this, position, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DismissDialogListener(this, dialog));

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        dialog.show();
    }

    /**
     * Deletes the plain path first. If the file still exists it tries the canonical path, and if
     * it is still there, Context.deleteFile by bare name, which works only inside the app's
     * private files directory. The result is whatever the last attempt returned: a failed plain
     * delete followed by a successful canonical delete returns true.
     */
    boolean deleteDesign(Uri uri) {
        boolean result = false;

        try {
            File file = new File(uri.getPath());
            result = file.delete();

            if (file.exists()) {
                try {
                    result = file.getCanonicalFile().delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (file.exists()) {
                    result = getApplicationContext().deleteFile(file.getName());
                }
            }

            // A media-scan broadcast for the path is sent whatever the outcome, so media indexes
            // can drop the file.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception ex) {
            Toast.makeText(this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
        }

        return result;
    }

    public static MyDesignActivity getInstance() {
        return instance;
    }

    private void preloadAds() {
        if (AdManager.getInstance().getEnabled()) return;
    }

    /**
     * Adds the native banner at most once, and only when AdManager.getEnabled() is false and
     * remote config turns the My Design banner on.
     */
    private void loadAdIfNeeded() {
        if (AdManager.getInstance().getEnabled()) return;
        if (!RemoteConfigManager.getInstance().isMyDesignBannerEnabled()) return;
        if (facebookAdView != null) return;

        facebookAdView = AdManager.getInstance().createNativeBannerAd(this);

        if (facebookAdView != null) {
            adsContainer.addView(facebookAdView);
            facebookAdView.setAdListener(new FallbackAdListener(this));
            facebookAdView.loadAd();
        }
    }

    @Override
    protected void initViews() {
        instance = this;
        titleFont = BitmapUtils.getSecondaryTypeface(this);
        bodyFont = BitmapUtils.getPrimaryTypeface(this);
        TextView title = (TextView) findViewById(R.id.txt_appname);
        title.setTypeface(bodyFont);

        backButton = (ImageButton) findViewById(R.id.btn_bck);
        designGrid = (GridView) findViewById(R.id.gridview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        dialogLayout = (RelativeLayout) findViewById(R.id.lay_dialog);
        dialogText = (TextView) findViewById(R.id.txt_dialog);

        adsContainer = (RelativeLayout) findViewById(R.id.rll_activity_templates__rootAds);

        outAnimation = BitmapUtils.getOutAnimation(this);
        inAnimation = BitmapUtils.getInAnimation(this);
        titleFont = BitmapUtils.getSecondaryTypeface(this);
        dialogText.setTypeface(titleFont);

        designs.clear();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Display width in pixels less utility BitmapUtils.dpToPx(this, 15), kept as a float.
        screenWidth = displayMetrics.widthPixels - com.galdafen.logodesigner.logo.maker2018.utility.BitmapUtils.dpToPx(this, 15);

        backButton.setOnClickListener(this);

        designGrid.setOnItemClickListener(new DesignItemClickListener(this));
        designGrid.setOnItemLongClickListener(new MyDesignLongClickListener(this));
    }

    @Override
    protected void initData() {

        new LoadDesignsTask(this).execute(new String[]{""});

        //ads
        loadAdIfNeeded();
        preloadAds();
    }

    @Override
    public void onBackPressed() {
        try {
            // When the helper asks for an ad, showAd runs instead of the default back action, so
            // the screen is not finished here; any exception falls back to a normal back.
            if (AdBackHelper.shouldShowAd(this)) {
                AdShower.showAd(this, "TemplatesActivity");
            } else {
                super.onBackPressed();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The header back button goes through onBackPressed, so it gets the same ad check as the
        // system back.
        if (v == backButton) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from a design opened in the editor (1124): saving there adds a design, so reload
        if (requestCode == 1124) new LoadDesignsTask(this).execute(new String[]{""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydesign);

        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that getInstance never returns a destroyed activity.
        instance = null;
    }
}
