/*
 * Lets the user choose a logo background from four tabs shown as ViewPager pages, and returns the
 * choice to the calling screen as a RESULT_OK intent. initViews builds the tabs and restyles their
 * labels by reflection. loadContent then gives the pager SelectImagePagerAdapter, a page listener,
 * DepthPageTransformer and a FixedScroller, which is why onCreate must call initViews first. A
 * pick arriving through the SelectionListener method onSelected returns ratio, position, profile
 * and color extras. An image from request 9072 or 9062 is loaded into the static pickedBitmap and
 * sent through CropActivity, and its return on request 4 ends this screen with profile "no".
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.base.BaseActivity;
import com.galdafen.logodesigner.logo.maker2018.config.RemoteConfigManager;
import com.galdafen.logodesigner.logo.maker2018.image.SelectionListener;
import com.galdafen.logodesigner.logo.maker2018.utility.BitmapUtils;
import com.galdafen.logodesigner.logo.maker2018.utility.DepthPageTransformer;
import com.galdafen.logodesigner.logo.maker2018.utility.FixedScroller;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

import java.io.File;
import java.lang.reflect.Field;

public class SelectImageActivity extends BaseActivity implements View.OnClickListener, SelectionListener,
        MaterialTabListener {

    /**
     * Fixed file temp.jpg at the root of external storage; request 9062 reads the image back from
     * it.
     */
    private File tempFile;
    private ImageButton backButton;
    private ViewPager pager;

    /**
     * Static handoff filled just before CropActivity is started with the "image" value; it keeps
     * the last bitmap until overwritten.
     */
    public static Bitmap pickedBitmap;
    MaterialTabHost tabHost;
    Typeface tabTypeface;
    private Typeface titleTypeface;

    /**
     * Screen height minus 50 dp converted to pixels; together with screenWidth it is passed as the
     * size bounds to loadUriBitmap.
     */
    private float contentHeight;
    private float screenWidth;

    public void onClick(View view) {
        if (view == this.backButton) {
            onBackPressed();
        }
    }

    RelativeLayout adContainer;


    //Facebook
    com.facebook.ads.AdView fbAdView;

    private void loadAd() {
        if (AdManager.getInstance().getEnabled()) return;

        if (RemoteConfigManager.getInstance().isSelectImageBannerEnabled()) {
            // A true getEnabled() skips the banner, and this null check keeps repeat calls from
            // adding a second one to adContainer.
            if (fbAdView == null) {
                fbAdView = AdManager.getInstance().createNativeBannerAd(this);
                if (fbAdView == null) return;

                adContainer.addView(fbAdView);
                fbAdView.setAdListener(new SelectImageAdListener(this));
                fbAdView.loadAd();
            }
        }
    }

    //AdMob
    AdView adView;


    @Override
    protected void initViews() {
        tabTypeface = com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils.getPrimaryTypeface(this);
        titleTypeface = com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils.getSecondaryTypeface(this);
        tabHost = (MaterialTabHost) findViewById(R.id.tabHost);
        pager = (ViewPager) findViewById(R.id.pager);

        adContainer = (RelativeLayout) findViewById(R.id.rll_activity_select_image__adView);

        backButton = (ImageButton) findViewById(R.id.btn_bck);
        backButton.setOnClickListener(this);

        MaterialTab tab1 = new MaterialTab(this, false);
        MaterialTab tab2 = new MaterialTab(this, false);
        MaterialTab tab3 = new MaterialTab(this, false);
        MaterialTab tab4 = new MaterialTab(this, false);

        // Set my tabs to tabHost
        tabHost.addTab(tab1.
                setText(BitmapUtils.getStringWithTypeface(this, tabTypeface, R.string.txt_backgrounds)).
                setTabListener(this)
        );
        tabHost.addTab(tab2.setText(BitmapUtils.getStringWithTypeface(this, tabTypeface, R.string.txt_texture)).setTabListener(this));
        tabHost.addTab(tab3.setText(BitmapUtils.getStringWithTypeface(this, tabTypeface, R.string.txt_image)).setTabListener(this));
        tabHost.addTab(tab4.setText(BitmapUtils.getStringWithTypeface(this, tabTypeface, R.string.txt_color)).setTabListener(this));

        try {
            // The tab's text view is private, so it is styled through reflection
            Field field = MaterialTab.class.getDeclaredField("c");
            // Only the four tabs created above are restyled; a new tab needs its own lines in this
            // block.
            field.setAccessible(true);
            ((TextView) field.get(tab1)).setText(getResources().getString(R.string.txt_backgrounds));
            ((TextView) field.get(tab2)).setText(getResources().getString(R.string.txt_texture));
            ((TextView) field.get(tab3)).setText(getResources().getString(R.string.txt_image));
            ((TextView) field.get(tab4)).setText(getResources().getString(R.string.txt_color));

            ((TextView) field.get(tab1)).setTypeface(tabTypeface, Typeface.BOLD);
            ((TextView) field.get(tab2)).setTypeface(tabTypeface, Typeface.BOLD);
            ((TextView) field.get(tab3)).setTypeface(tabTypeface, Typeface.BOLD);
            ((TextView) field.get(tab4)).setTypeface(tabTypeface, Typeface.BOLD);

            ((TextView) field.get(tab1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            ((TextView) field.get(tab2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            ((TextView) field.get(tab3)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            ((TextView) field.get(tab4)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } catch (Exception e) {
            // Failures are only logged, and the tabs keep the labels set through getStringWithTypeface above.
            e.printStackTrace();
        }
    }

    @Override
    public void onSelected(int position, String profile, String color) {
        // position travels as a decimal string, e.g. 3 becomes "3", so every extra in the bundle
        // is a String.
        String positionValue = position + "";


        Bundle bundle = new Bundle();
        // Picks made on this screen always carry the ratio "1:1".
        bundle.putString("ratio", "1:1");
        bundle.putString("position", positionValue);
        bundle.putString("profile", profile);
        bundle.putString("color", color);
        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);
        // setResult has to come before finish for the extras to reach the caller.
        SelectImageActivity.this.setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onTabSelected(MaterialTab tab) {
        if (pager != null) {
            // Smoothly scrolls the pager to the page given by the tab's position. The null check skips
            // this if a tab fires before pager is assigned.
            pager.setCurrentItem(tab.getPosition(), true);
        }
    }

    @Override
    public void onTabReselected(MaterialTab tab) {

    }

    @Override
    public void onTabUnselected(MaterialTab tab) {

    }

    @Override
    protected void loadContent() {
        loadAd();

        SelectImagePagerAdapter mAdapter = new SelectImagePagerAdapter(this, getFragmentManager());
        mAdapter.notifyDataSetChanged();
        pager.setAdapter(mAdapter);

        pager.setOnPageChangeListener(new SelectImagePageChangeListener(this));
        // The true argument sets ViewPager's reverse drawing order for the pages while the
        // transformer runs.
        pager.setPageTransformer(true, new DepthPageTransformer());
        try {
            Field mScroller;
            // mScroller is a private ViewPager field, so FixedScroller is swapped in by
            // reflection; if that fails the pager keeps its own scroller and only the stack trace
            // is printed.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedScroller scroller = new FixedScroller(pager.getContext());
            mScroller.set(pager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        contentHeight = ((float) metrics.heightPixels) - ((float) BitmapUtils.dpToPx(this, 50));

        tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");


        ((TextView) findViewById(R.id.txt_appname)).setTypeface(titleTypeface);
        findViewById(R.id.btn_create).setVisibility(View.GONE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri uri;
        // An intent is needed only for request 9072, which reads intent.getData(); requests 9062
        // and 4 pass even with a null intent, while 9072 with a null intent does nothing.
        if (intent != null || requestCode == 9062 || requestCode == 4) {
            if (requestCode == 9072) {
                try {
                    // The image is loaded with screenWidth and contentHeight as bounds; if loading
                    // fails the error is only printed and no crop screen opens.
                    pickedBitmap = BitmapUtils.loadUriBitmap(this, intent.getData(), screenWidth, contentHeight);
                    Intent cropIntent = new Intent(this, CropActivity.class);
                    cropIntent.putExtra("value", "image");
                    // CropActivity's result comes back here as request 4, handled below.
                    startActivityForResult(cropIntent, 4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 9062) {
                try {
                    uri = Uri.fromFile(tempFile);

                    // Same path as request 9072, but the source is tempFile rather than the
                    // returned data Uri.
                    pickedBitmap = BitmapUtils.loadUriBitmap(this, uri, screenWidth, contentHeight);
                    intent = new Intent(this, CropActivity.class);
                    intent.putExtra("value", "image");
                    startActivityForResult(intent, 4);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // The result carries only profile "no", unlike the four extras sent by onSelected.
            if (requestCode == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("profile", "no");
                Intent resultIntent = new Intent();
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        initViews();
        loadContent();

    }

}
