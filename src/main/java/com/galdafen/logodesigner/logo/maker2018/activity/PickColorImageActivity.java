/*
 * Lets the user pick a colour by touching a full-screen copy of PosterActivity.screenshot. The
 * colour goes to PosterActivity.activeInstance through ValueSelectListener.onValueSelected,
 * together with the way and visiPosition extras the screen was started with. onCreate calls
 * loadContent before initViews because initViews paints the preview with the colour read from the
 * intent. Touches on the image keep updating color and the preview; Done reports that colour and
 * Back reports 0.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.base.BaseActivity;
import com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils;
import com.galdafen.logodesigner.logo.maker2018.image.ValueSelectListener;

public class PickColorImageActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private ImageView baseImage, backButton, doneButton;
    private ValueSelectListener colorListener;
    private ImageView colorPreview;
    /**
     * Read from the "way" extra and passed back unchanged in each onValueSelected call.
     */
    private String way;

    private float x;
    private float y;
    /**
     * The -1 is overwritten in loadContent by the "color" extra, or by 0 when that extra is
     * missing.
     */
    private int color = -1;
    private int visiPosition = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        colorListener.onValueSelected(0, way, visiPosition);
        finish();
    }

    public void onClick(View v) {
        if (v == doneButton) {
            // Reports the last sampled colour, or the starting "color" extra if the image was
            // never touched.
            colorListener.onValueSelected(color, way, visiPosition);
            finish();
        } else if (v == backButton) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_color);

        loadContent();
        initViews();
    }

    @Override
    protected void initViews() {
        baseImage = (ImageView) findViewById(R.id.img_base);
        baseImage.setImageBitmap(PosterActivity.screenshot);
        ((TextView) findViewById(R.id.tt)).setTypeface(BitmapUtils.getSecondaryTypeface(this));
        doneButton = (ImageView) findViewById(R.id.img_done);
        backButton = (ImageView) findViewById(R.id.img_back);

        colorPreview = (ImageView) findViewById(R.id.img_putcolor);
        colorPreview.setBackgroundColor(this.color);
        baseImage.setOnTouchListener(this);
        doneButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void loadContent() {
        // The listener is whatever PosterActivity held in its static activeInstance field when
        // this screen was created.
        colorListener = PosterActivity.activeInstance;
        way = getIntent().getStringExtra("way");

        visiPosition = getIntent().getIntExtra("visiPosition", 0);
        color = getIntent().getIntExtra("color", 0);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    // Takes the colour of the touched pixel of the screenshot
    public boolean onTouch(View v, MotionEvent event) {
        if (v != baseImage) {
            return false;
        }
        int action = event.getAction();
        // ACTION_DOWN and ACTION_MOVE both sample the pixel under the finger. Every other action is
        // consumed without changing the colour.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_MOVE) {
                return true;
            }
            this.x = event.getX();
            this.y = event.getY();
            try {
                // View coordinates are used as bitmap pixel coordinates without scaling and are
                // truncated by the int cast, so a touch at (120.7, 45.2) samples pixel (120, 45);
                // a point outside the bitmap throws IllegalArgumentException.
                this.color = PosterActivity.screenshot.getPixel((int) this.x, (int) this.y);
                this.colorPreview.setBackgroundColor(this.color);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                // After a failed sample color is 0 while the preview still shows the last good
                // colour, so Done would then report 0.
                this.color = 0;
            }
            return true;
        }
        this.x = event.getX();
        this.y = event.getY();
        try {
            this.color = PosterActivity.screenshot.getPixel((int) this.x, (int) this.y);
            this.colorPreview.setBackgroundColor(this.color);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            this.color = 0;
        }
        return true;
    }
}
