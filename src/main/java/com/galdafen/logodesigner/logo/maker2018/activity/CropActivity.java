/*
 * Crop screen that takes a bitmap left in a static field by the caller, shows it in a
 * CropImageView and hands the crop back. initData reads the "value" extra. With "image" it takes
 * SelectImageActivity.pickedBitmap, locks a 1:1 frame and hides every ratio button. With "sticker"
 * it takes PosterActivity.pickedBitmap and leaves the ratio buttons usable. Ratio buttons only
 * reconfigure the crop frame, and nothing is cropped until Done stores the result in croppedImage
 * and either sets RESULT_OK or calls refresh on the poster captured in initViews. onCreate must
 * run initViews before initData, because initData uses the views found there.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.base.BaseActivity;
import com.galdafen.logodesigner.logo.maker2018.config.RemoteConfigManager;
import com.edmodo.cropper.CropImageView;
import com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils;
import com.galdafen.logodesigner.logo.maker2018.image.Refreshable;

public class CropActivity extends BaseActivity {

    /**
     * Footer view kept invisible from initViews until initData shows it with the bottom_up
     * animation.
     */
    private RelativeLayout footer;
    private CropImageView cropImageView;
    private ImageButton backButton;
    private Button doneButton, customButton, squareButton, ratio1Button, ratio2Button, ratio3Button, ratio4Button, ratio5Button, ratio6Button, ratio7Button, ratio8Button, ratio9Button, ratio10Button, ratio11Button, ratio12Button, ratio13Button, ratio14Button, ratio15Button;
    /**
     * Bitmap loaded into the crop view; pressing Done overwrites it with the cropped result.
     */
    private Bitmap sourceBitmap;
    /**
     * Poster to refresh after a sticker crop, read once from PosterActivity.activeInstance in
     * initViews, so it is whichever instance was active when this screen opened.
     */
    private Refreshable poster;
    /**
     * Holds "image" or "sticker" as set from the intent extra, and decides how Done returns.
     */
    private String mode;
    private TextView headerText;

    /**
     * Static hand-off slot for the cropped bitmap; it outlives this activity and each Done
     * overwrites it.
     */
    public static Bitmap croppedImage;
    RelativeLayout adContainer;
    com.facebook.ads.AdView facebookAdView;
    AdView adView;

    /**
     * Adds a native banner to adContainer at most once. It returns early when
     * AdManager.getEnabled() is true, when remote config turns the crop banner off, when a banner
     * already exists, or when creation yields null.
     */
    private void loadAd() {
        if (AdManager.getInstance().getEnabled()) return;
        if (!RemoteConfigManager.getInstance().isCropImageBannerEnabled()) return;

        if (facebookAdView != null) return;
        facebookAdView = AdManager.getInstance().createNativeBannerAd(this);
        if (facebookAdView == null) return;

        adContainer.addView(facebookAdView);
        // The listener is attached before loadAd is called, so events from the load have somewhere
        // to go.
        facebookAdView.setAdListener(new CropAdListener(this));
        facebookAdView.loadAd();
    }

    @Override
    protected void initViews() {
        // Captured here rather than at Done, so a later change to activeInstance does not change
        // which poster gets refreshed.
        poster = PosterActivity.activeInstance;

        footer = (RelativeLayout) findViewById(R.id.footer);
        // INVISIBLE rather than GONE, so the footer keeps its space in the layout until the
        // entrance animation in initData.
        footer.setVisibility(View.INVISIBLE);
        cropImageView = (CropImageView) findViewById(R.id.cropimage);

        doneButton = (Button) findViewById(R.id.done);
        customButton = (Button) findViewById(R.id.cutom);
        squareButton = (Button) findViewById(R.id.square);
        ratio1Button = (Button) findViewById(R.id.ratio1);
        ratio2Button = (Button) findViewById(R.id.ratio2);
        ratio3Button = (Button) findViewById(R.id.ratio3);
        ratio4Button = (Button) findViewById(R.id.ratio4);
        ratio5Button = (Button) findViewById(R.id.ratio5);
        ratio6Button = (Button) findViewById(R.id.ratio6);
        ratio7Button = (Button) findViewById(R.id.ratio7);
        ratio8Button = (Button) findViewById(R.id.ratio8);
        ratio9Button = (Button) findViewById(R.id.ratio9);
        ratio10Button = (Button) findViewById(R.id.ratio10);
        ratio11Button = (Button) findViewById(R.id.ratio11);
        ratio12Button = (Button) findViewById(R.id.ratio12);
        ratio13Button = (Button) findViewById(R.id.ratio13);
        ratio14Button = (Button) findViewById(R.id.ratio14);
        ratio15Button = (Button) findViewById(R.id.ratio15);

        headerText = (TextView) findViewById(R.id.headertext);

        backButton = (ImageButton) findViewById(R.id.btn_bck);
        adContainer = (RelativeLayout) findViewById(R.id.rll_activity_crop__adView);

        // Every button routes to onClick, which tells them apart by comparing the clicked view
        // with these fields.
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        customButton.setOnClickListener(this);
        squareButton.setOnClickListener(this);

        ratio1Button.setOnClickListener(this);
        ratio2Button.setOnClickListener(this);
        ratio3Button.setOnClickListener(this);
        ratio4Button.setOnClickListener(this);
        ratio5Button.setOnClickListener(this);
        ratio6Button.setOnClickListener(this);
        ratio7Button.setOnClickListener(this);
        ratio8Button.setOnClickListener(this);
        ratio9Button.setOnClickListener(this);
        ratio10Button.setOnClickListener(this);
        ratio11Button.setOnClickListener(this);
        ratio12Button.setOnClickListener(this);
        ratio13Button.setOnClickListener(this);
        ratio14Button.setOnClickListener(this);
        ratio15Button.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        // Ad loading comes first, and because loadAd may return at once under its guards, the rest
        // of setup runs either way.
        loadAd();

        Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bottom_up);
        // Made visible right before the animation starts, so the footer slides up instead of
        // appearing at once.
        footer.setVisibility(View.VISIBLE);
        footer.startAnimation(bottomUp);

        // The header gets the primary face and only the custom and square buttons get the
        // secondary face in bold, so the numbered ratio buttons keep their layout font.
        Typeface bodyFont = BitmapUtils.getSecondaryTypeface(this);
        Typeface titleFont = BitmapUtils.getPrimaryTypeface(this);

        headerText.setTypeface(titleFont);
        customButton.setTypeface(bodyFont, Typeface.BOLD);
        squareButton.setTypeface(bodyFont, Typeface.BOLD);

        Intent intent = getIntent();
        // Without extras nothing is loaded into the crop view and mode stays null.
        if (intent != null && intent.getExtras() != null) {
            String value = intent.getExtras().getString("value");

            if (value.equals("image")) {
                mode = "image";
                sourceBitmap = SelectImageActivity.pickedBitmap;
                // Image mode is fixed to a square frame and loses every ratio control, so its crop
                // is always 1:1 whatever the source size.
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(1, 1);

                customButton.setVisibility(View.GONE);
                squareButton.setVisibility(View.GONE);
                ratio1Button.setVisibility(View.GONE);
                ratio2Button.setVisibility(View.GONE);
                ratio3Button.setVisibility(View.GONE);
                ratio4Button.setVisibility(View.GONE);
                ratio5Button.setVisibility(View.GONE);
                ratio6Button.setVisibility(View.GONE);
                ratio7Button.setVisibility(View.GONE);

                ratio8Button.setVisibility(View.GONE);
                ratio9Button.setVisibility(View.GONE);
                ratio10Button.setVisibility(View.GONE);
                ratio11Button.setVisibility(View.GONE);
                ratio12Button.setVisibility(View.GONE);
                ratio13Button.setVisibility(View.GONE);
                ratio14Button.setVisibility(View.GONE);
                ratio15Button.setVisibility(View.GONE);

            } else if (value.equals("sticker")) {
                mode = "sticker";
                sourceBitmap = PosterActivity.pickedBitmap;
            }

            // Runs in either mode, after the branch above has picked the source bitmap.
            cropImageView.setImageBitmap(sourceBitmap);
        }
    }

    @Override
    public void onClick(View v) {

        // Back closes the screen without touching croppedImage, so an earlier crop stays in the
        // static field.
        if (v == backButton) {
            finish();
        } else if (v == doneButton) {
            // The cropped result is handed back through the static field
            sourceBitmap = cropImageView.getCroppedImage();
            croppedImage = sourceBitmap;

            // Image mode reports success only through the result code, while sticker mode calls
            // refresh on the captured poster before closing.
            if (mode.equals("image")) {
                setResult(RESULT_OK);
                finish();
            } else {
                poster.refresh();
                finish();
            }

        } else if (v == customButton) {
            // Custom unlocks the frame so the user can drag it to any shape.
            cropImageView.setFixedAspectRatio(false);
        } else if (v == squareButton) {
            // Each fixed choice turns locking on and then sets width:height. Square is 1:1, ratio1
            // is 1:2 (twice as tall as wide) and ratio2 is the 2:1 landscape mirror.
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(1, 1);
        } else if (v == ratio1Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(1, 2);
        } else if (v == ratio2Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(2, 1);
        } else if (v == ratio3Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(2, 3);
        } else if (v == ratio4Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(3, 2);
        } else if (v == ratio5Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(3, 4);
        } else if (v == ratio6Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(3, 5);
        } else if (v == ratio7Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(4, 3);
        } else if (v == ratio8Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(4, 5);
        } else if (v == ratio9Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(4, 7);
        } else if (v == ratio10Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(5, 3);
        } else if (v == ratio11Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(5, 4);
        } else if (v == ratio12Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(5, 6);
        } else if (v == ratio13Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(5, 7);
        } else if (v == ratio14Button) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(9, 16);
        } else if (v == ratio15Button) {
            // The last pair is ratio14 at 9:16 portrait and ratio15 at 16:9 landscape; a click on
            // any other view matches no branch and changes nothing.
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(16, 9);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView, which is why these window
        // calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);

        // Views are wired before data is loaded, since initData writes into the views that
        // initViews looked up.
        initViews();
        initData();
    }
}
