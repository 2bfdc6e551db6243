/*
 * Home screen that holds back ad setup until runtime permissions are granted, and sends each tile
 * tap to another screen. onCreate fetches remote config, sets up default ads and calls loadConfig
 * at once when PermissionChecker reports the permissions held. Otherwise initData shows a
 * non-cancelable permission dialog whose OK button uses RequestPermissionClickListener. Grant
 * outcomes come back in onRequestPermissionsResult under request code 100: if all are granted
 * loadConfig runs, and any refusal re-shows the dialog with a settings button. A result for
 * request code 101 re-checks the permissions and shows the dialog again if they are still missing.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.base.BaseActivity;
import com.galdafen.logodesigner.logo.maker2018.config.RemoteConfigManager;
import com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils;
import com.galdafen.logodesigner.logo.maker2018.util.AdShower;
import com.galdafen.logodesigner.logo.maker2018.util.ConfigUtil;
import com.galdafen.logodesigner.logo.maker2018.util.PermissionChecker;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout createLogoLayout, myDesignLayout, myCreationLayout, moreAppLayout;
    private TextView privacyPolicyText;
    private static final String className = "com.galdafen.logodesigner.logo.maker2018.activity.MainActivity";
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Becomes true after any refused permission and is never reset, so every later dialog also
     * offers the settings button.
     */
    private boolean showSettingsButton = false;
    com.kaopiz.kprogresshud.KProgressHUD progressHud;

    /**
     * Builds a new dialog on each call; setCancelable(false) means back presses and outside taps
     * cannot dismiss it.
     */
    private void showPermissionDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.permissionsdialog);
        dialog.setTitle(getResources().getString(R.string.permission));
        dialog.setCancelable(false);

        dialog.findViewById(R.id.ok).setOnClickListener(new RequestPermissionClickListener(this, dialog));

        // The settings button is revealed only after a refusal; before that it keeps the
        // visibility the layout gives it.
        if (showSettingsButton) {
            Button settings = (Button) dialog.findViewById(R.id.settings);
            settings.setVisibility(View.VISIBLE);
            settings.setOnClickListener(new OpenAppSettingsClickListener(this, dialog));
        }

        dialog.show();
    }

    private void loadConfig() {
        // Skips all ad setup when AdManager.getEnabled() is true.
        if (AdManager.getInstance().getEnabled()) return;

        // The progress HUD is built with a spinner, no cancel and half dimming, and is kept in a
        // field.
        progressHud = com.kaopiz.kprogresshud.KProgressHUD.create(this)
                .setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(4)
                .setDimAmount(0.5f);

        String wake_up = "";
        String hot_start = "";
        String long_stop = "";
        String facebookId = "";

        String wakeUpConfig = ConfigUtil.getValue(wake_up, "");
        String hotConfig = ConfigUtil.getValue(hot_start, "");
        String longConfig = ConfigUtil.getValue(long_stop, "");
        com.facebook.ads.AdSettings.addTestDevice(facebookId);

        AdShower.loadAds(this, 91, wakeUpConfig, hotConfig, longConfig, true, true, new MainAdCallback(this));
    }

    @Override
    protected void initViews() {
        createLogoLayout = (RelativeLayout) findViewById(R.id.rll_activity_main__createLogo);
        myDesignLayout = (RelativeLayout) findViewById(R.id.rll_activity_main__myDesign);
        myCreationLayout = (RelativeLayout) findViewById(R.id.rll_activity_main__myCreation);
        moreAppLayout = (RelativeLayout) findViewById(R.id.rll_activity_main__moreApp);
        privacyPolicyText = (TextView) findViewById(R.id.txv_activity_main__privacyPolicy);

        createLogoLayout.setOnClickListener(this);
        myDesignLayout.setOnClickListener(this);
        myCreationLayout.setOnClickListener(this);
        moreAppLayout.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);

        Typeface bodyFont = BitmapUtils.getPrimaryTypeface(this);

        TextView txt1 = (TextView) findViewById(R.id.txt1);
        TextView txt3 = (TextView) findViewById(R.id.txt3);
        TextView txt5 = (TextView) findViewById(R.id.txt5);
        TextView txt6 = (TextView) findViewById(R.id.txt6);

        txt1.setTypeface(bodyFont);
        txt3.setTypeface(bodyFont);
        txt5.setTypeface(bodyFont);
        txt6.setTypeface(bodyFont);
    }

    @Override
    protected void initData() {
        // Only the missing-permission case needs work here, because with permissions held onCreate
        // has already run loadConfig.
        if (!PermissionChecker.hasPermissions(this)) {
            showPermissionDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 101 re-checks on return. Permissions that are still missing bring the
        // dialog back, with the settings button if an earlier refusal set the flag.
        if (requestCode == 101) {
            if (!PermissionChecker.hasPermissions(this)) {
                showPermissionDialog();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // Each branch builds its intent, and a click on any other view returns before
        // startActivity.
        if (v == privacyPolicyText) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://privacy-policy.example/"));
        } else if (v == createLogoLayout) {
            // New logo opens PosterActivity with ratio "1:1", position "0" and loadUserFrame true,
            // plus profile and hex extras; position is passed as a string, not an int.
            intent = new Intent(this, PosterActivity.class);
            intent.putExtra("ratio", "1:1");
            intent.putExtra("position", "0");
            intent.putExtra("profile", "");
            intent.putExtra("hex", "");
            intent.putExtra("loadUserFrame", true);
        } else if (v == myDesignLayout) {
            intent = new Intent(this, MyDesignActivity.class);
        } else if (v == myCreationLayout) {
            intent = new Intent(this, SavedHistoryActivity.class);
        } else if (v == moreAppLayout) {
            intent = new Intent();
            intent.setClass(this, MoreAppActivity.class);
        } else {
            return;
        }

        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Remote config and default ads are started before the permission check, so both have
        // begun by the time loadConfig runs below.
        RemoteConfigManager.getInstance().fetchConfig(this);
        AdManager.getInstance().initDefaultAds(this);

        if (PermissionChecker.hasPermissions(this)) {
            loadConfig();
        }

        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 100 is handled. Each permission is classed -1 when a rationale should
        // be shown, otherwise 0 if granted or -2 if not.
        if (requestCode == 100) {
            ArrayList<Integer> results = new ArrayList<>();
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    results.add(-1);
                    continue;
                }

                int result = ActivityCompat.checkSelfPermission(this, permission);
                results.add(result == PackageManager.PERMISSION_GRANTED ? 0 : -2);
            }

            // Both refusal codes lead the same way. For example, camera granted and both storage
            // permissions refused with a rationale give [0, -1, -1], so the dialog returns with
            // the settings button, while [0, 0, 0] goes on to loadConfig.
            if (results.contains(-2) || results.contains(-1)) {
                showSettingsButton = true;
                showPermissionDialog();
            } else {
                loadConfig();
            }
        }
    }
}
