/*
 * Shows a finished logo image and offers sharing, rating, more apps and a paid watermark removal,
 * with ads around it. onCreate sets the layout, initViews finds views and sets listeners, then
 * loadIntentData reads the image path, starts ad loading, shows the image, sets up a
 * BillingProcessor and decides whether the remove-watermark row and rating dialog appear. A
 * completed remove_ads purchase rewrites the image file from PosterActivity.screenshot on a worker
 * thread behind a progress dialog. The static instance field exposes the live activity between
 * initViews and onDestroy.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.IBillingHandler;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.base.BaseActivity;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.common.RatingPrefs;
import com.galdafen.logodesigner.logo.maker2018.config.AdConfig;
import com.galdafen.logodesigner.logo.maker2018.config.RemoteConfigManager;
import com.galdafen.logodesigner.logo.maker2018.helper.AdBackHelper;
import com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils;
import com.galdafen.logodesigner.logo.maker2018.util.AdShower;

import java.io.File;
import java.io.FileOutputStream;

public class ShareImageActivity extends BaseActivity implements View.OnClickListener, IBillingHandler {

    final static String className = "com.galdafen.logodesigner.logo.maker2018.activity.ShareImageActivity";
    /**
     * Set in initViews and cleared in onDestroy, so getInstance returns null before the views are
     * set up and after the activity is destroyed.
     */
    public static ShareImageActivity instance = null;

    public static ShareImageActivity getInstance() {
        return instance;
    }

    ImageView logoImage;
    /**
     * Path string from the uri extra; it is parsed as a Uri for display and used directly as a
     * file path when saving.
     */
    String imagePath;
    BillingProcessor billingProcessor;

    private RelativeLayout adContainer;
    private ImageButton backButton;
    private TextView toolbarTitle;
    private ImageButton homeButton;
    private ImageButton shareButton;
    private ImageButton rateButton;
    private ImageButton moreButton;
    private Typeface typeface;
    private RelativeLayout removeWatermarkLayout;
    private TextView removeWatermarkText;

    /**
     * Result flag for the background save; it is reset to false at the start of each save.
     */
    boolean saveSucceeded = false;

    NativeContentAdView contentAdView;
    NativeAppInstallAdView appInstallAdView;
    LinearLayout fbAdContainer;

    LinearLayout adChoicesContainer;
    AdIconView adIconView;
    TextView adTitle;
    MediaView adMedia;
    TextView adSocialContext;
    TextView adBody;
    TextView adSponsoredLabel;
    Button adCallToAction;

    /**
     * Parsed from imagePath in loadIntentData and read by shareImage for the file path.
     */
    private Uri imageUri = null;

    boolean restored = false;

    /**
     * Must run after setContentView, since every lookup uses the activity_share_image layout; it
     * also loads the typeface that showRatingDialog and the watermark dialog reuse later.
     */
    @Override
    protected void initViews() {

        instance = this;

        adContainer = findViewById(R.id.rll_activity_shareImage__adView);
        backButton = findViewById(R.id.imb_activity_shareImage__back);
        toolbarTitle = findViewById(R.id.txv_activity_shareImage__toolbar);
        homeButton = findViewById(R.id.img_activity_shareImage__home);

        logoImage = findViewById(R.id.imv_activity_shareImage__logoImage);

        shareButton = findViewById(R.id.imb_activity_shareImage__share);
        rateButton = findViewById(R.id.imb_activity_shareImage__rate);
        moreButton = findViewById(R.id.imb_activity_shareImage__more);

        removeWatermarkLayout = findViewById(R.id.rll_activity_shareImage__remoWaterMark);
        removeWatermarkText = findViewById(R.id.remove_water_txt);

        // Both AdMob native templates and the Facebook container live inside adContainer, so they
        // are searched from it rather than from the whole window.
        contentAdView = adContainer.findViewById(R.id.admob_native_list__content_item);
        appInstallAdView = adContainer.findViewById(R.id.admob_native_list__appInstall_item);

        fbAdContainer = adContainer.findViewById(R.id.fb_native_list_item);

        // Set different ad templates' headline, body copy, CTA text fields
        contentAdView.setHeadlineView(contentAdView.findViewById(R.id.contentad_headline));
        contentAdView.setImageView(contentAdView.findViewById(R.id.contentad_image));
        contentAdView.setBodyView(contentAdView.findViewById(R.id.contentad_body));
        contentAdView.setCallToActionView(contentAdView.findViewById(R.id.contentad_call_to_action));
        contentAdView.setLogoView(contentAdView.findViewById(R.id.contentad_logo));
        contentAdView.setAdvertiserView(contentAdView.findViewById(R.id.contentad_advertiser));

        // Registering each asset view lets the AdMob SDK find the headline, icon, price, rating
        // and store fields when an app-install ad is bound to this view.
        appInstallAdView.setHeadlineView(appInstallAdView.findViewById(R.id.appinstall_headline));
        appInstallAdView.setBodyView(appInstallAdView.findViewById(R.id.appinstall_body));
        appInstallAdView.setCallToActionView(appInstallAdView.findViewById(R.id.appinstall_call_to_action));
        appInstallAdView.setIconView(appInstallAdView.findViewById(R.id.appinstall_app_icon));
        appInstallAdView.setPriceView(appInstallAdView.findViewById(R.id.appinstall_price));
        appInstallAdView.setStarRatingView(appInstallAdView.findViewById(R.id.appinstall_stars));
        appInstallAdView.setStoreView(appInstallAdView.findViewById(R.id.appinstall_store));

        // The Facebook native ad parts are kept in fields so an ad can be rendered into them later
        // without searching the layout again.
        adChoicesContainer = fbAdContainer.findViewById(R.id.ad_choices_container);
        adIconView = fbAdContainer.findViewById(R.id.native_ad_icon);
        adTitle = fbAdContainer.findViewById(R.id.native_ad_title);
        adMedia = fbAdContainer.findViewById(R.id.native_ad_media);
        adSocialContext = fbAdContainer.findViewById(R.id.native_ad_social_context);
        adBody = fbAdContainer.findViewById(R.id.native_ad_body);
        adSponsoredLabel = fbAdContainer.findViewById(R.id.native_ad_sponsored_label);
        adCallToAction = fbAdContainer.findViewById(R.id.native_ad_call_to_action);

        // One listener, this activity, handles all six controls; onClick tells them apart by
        // identity.
        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        removeWatermarkLayout.setOnClickListener(this);

        typeface = BitmapUtils.getPrimaryTypeface(this);

        toolbarTitle.setTypeface(typeface);
        removeWatermarkText.setTypeface(typeface);

    }

    /**
     * Needs initViews to have run first, because it sets the image on logoImage and toggles
     * removeWatermarkLayout.
     */
    @Override
    protected void loadIntentData() {

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imagePath = extras.getString("uri");
        }
        // A missing bundle leaves imagePath null, so this check also covers extras being null;
        // past it, extras is known non-null, which the way lookup below relies on.
        if (imagePath == null || imagePath.equals("")) {
            Toast.makeText(this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Ads are requested only once a usable path is known, so a bad start finishes without
        // loading any.
        loadInterstitialAd();

        loadBannerAd();

        imageUri = Uri.parse(imagePath);

        logoImage.setImageURI(imageUri);

        // The processor lives as long as the activity: onActivityResult hands results to it, the
        // watermark dialog reads the price from it and onDestroy calls d() on it.
        billingProcessor = new BillingProcessor(this, "", this);
        billingProcessor.c();

        String way = extras.getString("way");
        // Parsed as (way is Gallery) or (AdManager flag true): way Gallery with the flag false
        // hides the row, and way null with the flag true hides it too; only a non-Gallery way with
        // the flag false shows it.
        if (way != null && way.equals("Gallery") ||
                AdManager.getInstance().getEnabled()) {
            removeWatermarkLayout.setVisibility(View.GONE);
        } else {
            removeWatermarkLayout.setVisibility(View.VISIBLE);
        }
        // The rating dialog opens each time this screen loads until RatingPrefs reports the app as
        // rated.
        if (!RatingPrefs.isRated(this)) {
            showRatingDialog();
        }
    }


    /**
     * restored becomes true only when the billing service is available and g() returns true, and
     * false if g() throws; otherwise it keeps its previous value.
     */
    @Override
    public void b_() {

        if (BillingProcessor.isIabServiceAvailable(this)) {
            try {
                if (billingProcessor.g()) {
                    restored = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                restored = false;
            }
        }
    }

    /**
     * Acts only for remove_ads with non-null details: it rewrites the image file from the editor's
     * screenshot and hides the row so the offer can't be opened again from this screen.
     */
    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        if (details != null) {
            if (productId.equals("remove_ads")) {
                saveImageInBackground();
                removeWatermarkLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void a_() {

    }

    /**
     * Always prints any throwable, then logs a description for codes 0, 1 and 3 to 8; any other
     * code, 2 included, returns without logging.
     */
    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        if (error != null) {
            error.printStackTrace();
        }

        String s = null;
        switch (errorCode) {
            case 3:
                s =
                        "> Billing API version is not supported for the type requested - BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE";
                break;
            case 5:
                s =
                        "> Invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for In-app Billing in Google Play, or does not have the necessary permissions in its manifest - BILLING_RESPONSE_RESULT_DEVELOPER_ERROR";
                break;
            case 6:
                s = "> Fatal error during the API action - BILLING_RESPONSE_RESULT_ERROR";
                break;
            case 7:
                s =
                        "> Failure to purchase since item is already owned - BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED";
                break;
            case 8:
                s = "> Failure to consume since item is not owned - BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED";
                break;
            case 4:
                s =
                        "> Requested product is not available for purchase - BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE";
                break;
            case 0:
                s = "> Success - BILLING_RESPONSE_RESULT_OK";
                break;
            case 1:
                s = "> User pressed back or canceled a dialog - BILLING_RESPONSE_RESULT_USER_CANCELED";
                break;
            default:
                return;
        }
        Log.e("onBillingError", s);

    }

    /**
     * Results go to the billing processor first; super sees only those it doesn't handle, and none
     * at all while billingProcessor is still null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (billingProcessor != null) {
            if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * When AdBackHelper says an ad is due, AdShower shows it and super is not called here, so the
     * activity stays open at this point; otherwise, or if the check throws, back behaves normally.
     */
    @Override
    public void onBackPressed() {
                try {
                        if (AdBackHelper.shouldShowAd(this)) {
                                AdShower.showAd(this, "ShareActivity");
                            } else super.onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                        super.onBackPressed();
                    }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else if (view == homeButton) {
            // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity forward and removes
            // activities above it instead of stacking a new copy; this screen then finishes
            // itself.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (view == shareButton) {

            shareImage();
        } else if (view == rateButton) {
            final AlertDialog rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.setTitle(getResources().getString(R.string.rate_us));
            rateDialog.setIcon(R.mipmap.ic_launcher512);
            rateDialog.setMessage(getResources().getString(R.string.rate_msg));
            // Yes opens the store page for this package; if no app can handle it, the
            // ActivityNotFoundException is caught and only printed.
            rateDialog.setButton(getResources().getString(R.string.yes1), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + getPackageName()));
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
            rateDialog.setButton2(getResources().getString(R.string.no1), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            rateDialog.show();
        } else if (view == moreButton) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
            startActivity(i);
        } else if (view == removeWatermarkLayout) {
            // Fallback label for the buy button when reading the price through billingProcessor
            // throws, including when billingProcessor is null.
            String price = "0.99$";
            try {
                price = billingProcessor.c("remove_ads").o;
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Dialog dialog = new Dialog(ShareImageActivity.this);
            // requestWindowFeature has to come before setContentView, which the platform enforces.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.rcustom_dialog);
            TextView txt = (TextView) dialog.findViewById(R.id.txtapp);
            txt.setTypeface(typeface);

            TextView txtapp = (TextView) dialog.findViewById(R.id.txt);
            txtapp.setTypeface(typeface);
            TextView txtapp2 = (TextView) dialog.findViewById(R.id.txt_2);
            txtapp2.setTypeface(typeface);
            TextView txtapp3 = (TextView) dialog.findViewById(R.id.txt_3);
            txtapp3.setTypeface(typeface);

            Button dialogButton = (Button) dialog.findViewById(R.id.btn_no);
            dialogButton.setTypeface(typeface);

            final Button dialogButton2 = (Button) dialog.findViewById(R.id.btn_yes);
            dialogButton2.setTypeface(typeface);

            // No and yes each get the dialog so their listeners can act on it; yes is labelled
            // with the price string.
            dialogButton.setOnClickListener(new CloseDialogClickListener(this, dialog));

            dialogButton2.setText(price);
            dialogButton2.setOnClickListener(new RemoveAdsClickListener(this, dialog));

            dialog.show();
        }
    }

    /**
     * Sends the image through a chooser with subject and promo text; both branches put the same
     * text and differ only in how the image is attached.
     */
    private void shareImage() {
        File file = new File(imageUri.getPath());
        Uri myuri = Uri.fromFile(file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // From API 24 on, passing a file URI to another app throws, so the image goes out as a
        // FileProvider content URI with a read grant; the authority is the package name plus
        // .fileProvider and must match the provider declared for the app.
        if (Build.VERSION.SDK_INT >= 24) {

            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri photoURI = FileProvider.getUriForFile(ShareImageActivity.this, getPackageName() + ".fileProvider", file);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, (getResources().getString(R.string.sharetext) + " " + getResources().getString(R.string.app_name) + ". " + getResources().getString(R.string.sharetext1) + "https://play.google.com/store/apps/details?id=" + getPackageName()));
            shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        } else { // Old API
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, (getResources().getString(R.string.sharetext) + " " + getResources().getString(R.string.app_name) + ". " + getResources().getString(R.string.sharetext1) + "https://play.google.com/store/apps/details?id=" + getPackageName()));
            shareIntent.putExtra(Intent.EXTRA_STREAM, myuri);
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
    }

    /**
     * The progress dialog can't be cancelled, and SaveResultDismissListener runs when it is
     * dismissed. saveSucceeded is cleared first so a true left by an earlier save is not reused.
     */
    private void saveImageInBackground() {

        final ProgressDialog dialog = ProgressDialog.show(ShareImageActivity.this, "", getString(R.string.plzwait), true);
        dialog.setCancelable(false);

        saveSucceeded = false;
        new Thread(new SaveProgressRunnable(this, dialog)).start();

        dialog.setOnDismissListener(new SaveResultDismissListener(this));
    }

    /**
     * Writes a mutable copy of the static PosterActivity.screenshot over the file at imagePath as
     * PNG and returns true, or false on any exception inside the try. It needs screenshot to be
     * set; a null one throws before the try.
     */
    final boolean saveBitmapToFile() {
        Bitmap screenshot = PosterActivity.screenshot;
        Bitmap bitmap = screenshot.copy(screenshot.getConfig(), true);

        File file = new File(imagePath);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            // Only the copy is recycled; PosterActivity.screenshot itself stays usable.
            bitmap.recycle();

            //Refresh MediaStore
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Order matters: the layout must exist before initViews looks up views, and loadIntentData
     * uses those views and the typeface.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        initViews();
        loadIntentData();
    }

    /**
     * Clearing instance here keeps getInstance from handing out a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        if (billingProcessor != null) {
            billingProcessor.d();
        }
    }

    /**
     * Builds a non-cancellable five-star dialog, so back and outside touches don't close it; only
     * its own buttons do. Stars one to three share a runnable, four and five share the other, and
     * each star's listener gets that star and every lower one.
     */
    private void showRatingDialog() {
        final Dialog ratedialog = new Dialog(ShareImageActivity.this);
        ratedialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ratedialog.setContentView(R.layout.rating_dialog);
        ratedialog.setCancelable(false);
        TextView rating = ratedialog.findViewById(R.id.headertext);
        rating.setTypeface(typeface);
        TextView rateus = ratedialog.findViewById(R.id.txtIs);
        rateus.setTypeface(typeface);
        final ImageButton star1 = ratedialog.findViewById(R.id.star1);
        final ImageButton star2 = ratedialog.findViewById(R.id.star2);
        final ImageButton star3 = ratedialog.findViewById(R.id.star3);
        final ImageButton star4 = ratedialog.findViewById(R.id.star4);
        final ImageButton star5 = ratedialog.findViewById(R.id.star5);

        final ThankYouToastRunnable toastRunnable = new ThankYouToastRunnable(ShareImageActivity.this, ratedialog);
        final ThankYouRateRunnable rateRunnable = new ThankYouRateRunnable(ShareImageActivity.this, ratedialog);

        star1.setOnClickListener(new OneButtonStarClickListener(ShareImageActivity.this, star1, toastRunnable));
        star2.setOnClickListener(new TwoButtonStarClickListener(ShareImageActivity.this, star1, star2, toastRunnable));
        star3.setOnClickListener(new ThreeButtonStarClickListener(ShareImageActivity.this, star1, star2, star3, toastRunnable));
        star4.setOnClickListener(new FourButtonStarClickListener(ShareImageActivity.this, star1, star2, star3, star4, rateRunnable));
        star5.setOnClickListener(new FiveButtonStarClickListener(ShareImageActivity.this, star1, star2, star3, star4, star5, rateRunnable));

        TextView notNowButton = ratedialog.findViewById(R.id.button1);
        notNowButton.setOnClickListener(new AdFreeGrantDismissClickListener(ShareImageActivity.this, ratedialog));

        TextView closeButton = ratedialog.findViewById(R.id.button2);
        closeButton.setOnClickListener(new CloseRatingDialogClickListener(ShareImageActivity.this, ratedialog));

        ratedialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;

        ratedialog.show();

    }

    /**
     * Requests ads for the ShareActivity slot only while the AdManager flag is false; the same
     * flag hides the watermark row when true.
     */
    private void loadBannerAd() {
        if (!AdManager.getInstance().getEnabled()) {
            AdConfig.loadAds("ShareActivity", this);
        }
    }

    /**
     * Holds the Facebook NativeAd from createInterstitialAd; stays null when the AdManager flag is
     * true or the remote native-share switch is off.
     */
    com.facebook.ads.NativeAd interstitialAd = null;

    private void loadInterstitialAd() {
        if (!AdManager.getInstance().getEnabled()) {
            if (RemoteConfigManager.getInstance().isNativeShareImageEnabled()) {
                interstitialAd = AdManager.getInstance().createInterstitialAd(this, new FacebookAdListener(this));
            }
        }
    }

    /**
     * Requests an AdMob native ad with one listener for content ads and one for app-install ads,
     * matching the two templates set up in initViews.
     */
    final void loadNativeAds() {

        AdManager.getInstance().loadNativeAd(this, new ContentAdLoadedListener(this), new AppInstallAdLoadedListener(this), null);

    }
}
