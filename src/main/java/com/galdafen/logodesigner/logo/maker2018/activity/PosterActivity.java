/*
 * Runs the logo editor: a background bitmap is chosen, cropped to a ratio, fitted to the screen
 * and masked by a shape, and text and sticker layers are stacked over it as children of
 * stickerContainer. A layer counts as selected when its border is visible, and every color strip,
 * seek bar, nudge button and duplicate button acts on whichever layers are bordered. Layer touch
 * callbacks drive the panels: selectView on press loads the layer's values into the controls,
 * onViewMoved hides panels while it moves, and onViewReleased slides the matching panel back in.
 * Backgrounds come from onCreate extras, SelectImageActivity (request 4) or the hidden Temp_Path
 * folder, and all flow through loadTemplateImage, applyRatioBitmap and applyBitmap. Text returns
 * from TextActivity (908), user images go from camera (905) or gallery (907) to CropActivity, and
 * saving either writes each layer to DesignDatabase in child order or captures mainLayout on a
 * worker thread.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.ads.AdView;
import com.handsome.msllibrary.sticker.view.StickerComponentInfo;
import com.handsome.msllibrary.sticker.view.StickerTouchListener;
import com.handsome.msllibrary.sticker.view.StickerView;
import com.handsome.msllibrary.textmodule.TextActivity;
import com.handsome.msllibrary.textmodule.TextComponentInfo;
import com.handsome.msllibrary.textmodule.TextStickerView;
import com.handsome.msllibrary.textmodule.TextTouchListener;
import com.galdafen.logodesigner.logo.maker2018.R;
import com.galdafen.logodesigner.logo.maker2018.adapter.BackgroundImageAdapter;
import com.galdafen.logodesigner.logo.maker2018.adapter.CategoryPagerAdapter;
import com.galdafen.logodesigner.logo.maker2018.adapter.FontAdapter;
import com.galdafen.logodesigner.logo.maker2018.adapter.ImageAdapter;
import com.galdafen.logodesigner.logo.maker2018.adapter.RecyclerTouchListener;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.config.RemoteConfigManager;
import com.galdafen.logodesigner.logo.maker2018.create.DesignDatabase;
import com.galdafen.logodesigner.logo.maker2018.create.DesignItem;
import com.galdafen.logodesigner.logo.maker2018.create.MaskableFrameLayout;
import com.galdafen.logodesigner.logo.maker2018.create.RepeatTouchListener;
import com.galdafen.logodesigner.logo.maker2018.helper.AppResources;
import com.galdafen.logodesigner.logo.maker2018.image.LayersFragment;
import com.galdafen.logodesigner.logo.maker2018.image.Refreshable;
import com.galdafen.logodesigner.logo.maker2018.image.ValueSelectListener;
import com.galdafen.logodesigner.logo.maker2018.gallery.ItemSelectListener;
import com.galdafen.logodesigner.logo.maker2018.config.AdConfig;
import com.galdafen.logodesigner.logo.maker2018.utility.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uz.shift.colorpicker.LineColorPicker;
import uz.shift.colorpicker.OnColorChangedListener;
import yuku.ambilwarna.AmbilWarnaDialog;

public class PosterActivity extends AppCompatActivity implements View.OnClickListener, View.OnDragListener,
        SeekBar.OnSeekBarChangeListener, StickerTouchListener, TextTouchListener, ValueSelectListener, Refreshable,
        ItemSelectListener, OnColorChangedListener {

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null before the editor is
     * created and after it is destroyed; it lets code outside this class reach the live editor.
     */
    public static PosterActivity activeInstance;
    /**
     * Capture of mainLayout taken by the btn_piclColor buttons just before PickColorImageActivity
     * starts; borders are cleared first, so the capture shows no selection frame.
     */
    public static Bitmap screenshot;
    private static final String className = "com.galdafen.logodesigner.logo.maker2018.activity.PosterActivity";
    /**
     * Image from the gallery (907) or camera (905), fitted into a canvasWidth square, left here
     * for CropActivity to read; onDestroy recycles it.
     */
    public static Bitmap pickedBitmap;
    public static Button layControlsButton;
    public static boolean flagE;
    public static boolean flagF;
    /**
     * Set by SaveImageToGalleryTask and SavePosterTask once the export or the design is written.
     */
    public static boolean imageSaved;
    public static boolean designSaved;
    /**
     * Holds LayersFragment and slides in from the left; after a slide-out it is hidden 200 ms
     * later, matching the length of the slide animation.
     */
    public static FrameLayout controlsContainer;
    /**
     * Every text and sticker layer is a child here. Child order is the stacking order and the
     * order saveLayers records, and the last child is treated as the text being edited.
     */
    public static RelativeLayout stickerContainer;

    LinearLayout colorShowLayout;
    // sticker theme to change the color layout
    String stickerTheme;
    LinearLayout controlsShowLayout;
    LinearLayout controlsShowStkrLayout;
    ProgressDialog progressDialog;
    /**
     * Screen top of scrollView less 50dp, recomputed by each scroll adjustment; an overlap with
     * the panel smaller than this is handled by moving the view up, a larger one by shrinking it.
     */
    float scrollTopLimit;
    /**
     * Distance stickerScrollView or textScrollView moved or scrolled the canvas; btn_bck1
     * smooth-scrolls to this value.
     */
    int scrollOffset;
    int scrollOffsetCopy;
    /**
     * Layer last pressed, set by selectView; onViewReleased compares it with previousView to
     * decide whether collapsed controls reopen.
     */
    View currentView;
    LinearLayout fontsShowLayout;
    ImageView guidelinesView;
    String hexColor;
    ImageView backgroundOverlayView;
    Button doneButton;
    ImageView okHideView;
    RelativeLayout curveRotateLayout;
    RelativeLayout scaleLayout;
    RelativeLayout stickerMainLayout;
    RelativeLayout textMainLayout;
    RelativeLayout xRotateLayout;
    int loadedLayerCount;
    float scrollScreenY;
    MaskableFrameLayout pipFrame;
    MaskableFrameLayout pipOverlay;
    String positionArg;
    LinearLayout shadowShowLayout;
    /**
     * Display height less 105dp, set in onCreate before initViews; every decode and fit in the
     * activity targets this box, and the smaller of the two sides picks sample sizes.
     */
    float canvasHeight;
    float canvasWidth;
    // seekbar to change opacity of the overlay image
    SeekBar imageAlphaSeek;
    // seekbar for text background opacity
    SeekBar textBgAlphaSeek;
    // seekbar for text shadow
    SeekBar shadowSeek;
    RelativeLayout shapeContainer;
    LinearLayout stDShowLayout;
    LinearLayout tDShowLayout;
    RelativeLayout xTRotateLayout;
    RelativeLayout yRotateLayout;
    RelativeLayout yTRotateLayout;
    RelativeLayout zRotateLayout;
    RelativeLayout zTRotateLayout;
    RelativeLayout colorLayout;
    LinearLayout colorOpacityContent;
    RelativeLayout colorOpacityTab;
    RelativeLayout controlStkrTab;
    LinearLayout dupliStkrButton;
    LinearLayout dupliTextButton;
    LinearLayout editButton;
    RelativeLayout handleTailsLayout;
    RelativeLayout hueLayout;
    // layout in which color picker, opacity and shadow layout will be displayed
    LinearLayout opacityLayout;
    // scroll view which handles text and sticker operations
    ScrollView scrollView;
    RelativeLayout stickerLayout;
    RelativeLayout stDTab;
    LinearLayout textEditLayout;
    LayersFragment layersFragment;
    LinearLayout logoLayout;
    String tempValue;
    private LineColorPicker colorPicker;
    private LineColorPicker colorPickerStkr;
    private SeekBar hueSeek;
    /**
     * Background last shown by showBitmap or applyBitmap; moving the tails bar re-blends the
     * texture onto it, and onDestroy recycles it.
     */
    Bitmap currentBitmap;
    // capture (with the watermark unless ad-free) written by SaveImageToGalleryTask, and its path
    Bitmap tmpBitmap;
    String savedImagePath;
    // layout which contains the image filters
    private RelativeLayout effectsLayout;
    private RelativeLayout opacityBarLayout;
    private RelativeLayout touchRemoveLayout;
    RelativeLayout mainLayout;
    private LineColorPicker bgColorPicker;
    private int textAlphaProgress;
    // seekbar for background opacity
    SeekBar opacitySeek;
    // seekbar for the texture tile size
    SeekBar tailsSeek;
    private LinearLayout seekbarContainer;
    RelativeLayout selectBackgroundTab;
    RelativeLayout selectEffectTab;
    private LineColorPicker shadowColorPicker;
    Typeface regularTypeface;
    Typeface titleTypeface;
    PagerSlidingTabStrip tabStrip;
    int templateIndex;
    // image view to apply the overlay effects
    ImageView transImage;
    HashMap<Integer, Object> componentMap;
    private SeekBar curveRotateSeek;
    private SeekBar scaleSeek;
    private SeekBar xRotateSeek;
    private SeekBar xTRotateSeek;
    private SeekBar yRotateSeek;
    private SeekBar yTRotateSeek;
    private SeekBar zRotateSeek;
    private SeekBar zTRotateSeek;
    private ViewPager imagePager;
    RelativeLayout addStickerButton;
    RelativeLayout addTextButton;
    private SeekBar alphaSeek;
    private Animation slideOutAnim;
    private Animation slideInAnim;
    private RelativeLayout centerLayout;
    RelativeLayout userImageLayout;
    RelativeLayout adViewContainer;
    AdView adView;
    com.facebook.ads.AdView facebookAd;
    CategoryPagerAdapter categoryPagerAdapter;
    FontAdapter fontAdapter;
    ImageAdapter filterAdapter;
    ImageAdapter shapeAdapter;
    // background texture adapter
    BackgroundImageAdapter textureAdapter;
    ImageView backgroundImageView;
    LinearLayout bgShowLayout;
    Bitmap stickerBitmap;
    ImageButton backButton;
    ImageButton stickerUpDownButton;
    ImageButton textUpDownButton;
    boolean canShowHint = true;
    // opacity value of the overlay image
    int imageAlpha = 80;
    // opacity value of text background
    int bgAlphaValue = 0;
    // color of text background
    int bgColorValue = 0;
    // name of drawable which is applied as text background
    String bgDrawableName = "0";
    // bitmap object to handle main image
    Bitmap mainBitmap = null;
    // boolean variable to handle some operation at the time of first run
    boolean firstRun = true;
    /**
     * Texture drawable behind the current background, or 0 when none has been chosen; applyTexture
     * ignores 0.
     */
    private int pendingResId = 0;
    boolean firstOpen = true;
    /**
     * True from editSelectedText until the 908 result arrives or is cancelled; while set, the
     * result updates the last child instead of adding a new text layer.
     */
    private boolean editingExisting = false;
    /**
     * Capture target shared by openCamera and the 905 result, which reads the photo back from this
     * file rather than from the returned Intent.
     */
    private File cameraFile = null;
    /**
     * Set to currentView when an up/down button collapses or expands a panel; onViewReleased
     * reopens the collapsed controls only when a different layer is released.
     */
    View previousView = null;
    String fontName = "";
    /**
     * "b" plus a background index or "t" plus a texture index, or empty before any is chosen; in
     * "no" mode loadTemplateImage reads its first letter to pick the resource list.
     */
    String backgroundCode = "";
    /**
     * Height of the background fitted to centerLayout divided by its real height, computed in
     * applyBitmap; bgWidthRatio holds the matching width ratio.
     */
    float bgScale = 1.0F;
    /**
     * Text background drawables. Each entry's index equals the number in its name, which
     * selectView relies on when it turns "btxt7" back into adapter position 7.
     */
    int[] textureIds = {
            R.drawable.btxt0, R.drawable.btxt1, R.drawable.btxt2, R.drawable.btxt3, R.drawable.btxt4, R.drawable.btxt5,
            R.drawable.btxt6, R.drawable.btxt7, R.drawable.btxt8, R.drawable.btxt9, R.drawable.btxt10,
            R.drawable.btxt11, R.drawable.btxt12, R.drawable.btxt13, R.drawable.btxt14, R.drawable.btxt15,
            R.drawable.btxt16, R.drawable.btxt17, R.drawable.btxt18, R.drawable.btxt19, R.drawable.btxt20,
            R.drawable.btxt21, R.drawable.btxt22, R.drawable.btxt23,
            R.drawable.btxt24
    };
    /**
     * Cleared after the first add_sticker click, which is where the sticker pager is built.
     */
    boolean firstClick = true;
    /**
     * The six text panel tabs in the order initViews fills them; selectTab highlights one by id
     * and dims the rest.
     */
    private View[] layoutTabs = new View[6];
    // category name to load assets from the corresponding folder
    String categoryName = "";
    SeekBar textAlphaSeek = null;
    // decode options for loading images from resource
    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    String lastCode = "";
    int opacity = 0;
    /**
     * Swatches shared by all four LineColorPicker strips; onCreate parses them once into an int
     * array.
     */
    String[] colorHexes = {"#ffffff", "#cccccc", "#999999", "#666666", "#333333", "#000000", "#ffee90",
            "#ffd700", "#daa520", "#b8860b", "#b8860b", "#ccff66", "#adff2f", "#00fa9a", "#00ff7f",
            "#00ff00", "#32cd32", "#3cb371", "#99cccc", "#66cccc", "#339999", "#669999", "#006666",
            "#336666", "#ffcccc", "#ff9999", "#ff6666", "#ff3333", "#ff0033", "#cc0033"};
    /**
     * Background source that loadTemplateImage branches on: "no", "Background", "Texture", "Color"
     * or "Temp_Path".
     */
    String profileType = "no";
    /**
     * Crop ratio such as "1:1" or "16:9"; it is emptied when the user's own cropped image becomes
     * the background.
     */
    String ratioValue = "1:1";
    float rotationValue = 0.0F;
    /**
     * Last tails bar value; the default 90 gives 100 px tiles in fillWithTexture.
     */
    int tailsProgress = 90;
    int shadowColor = Color.parseColor("#000000");
    int shadowProgress = 0;
    /**
     * "shape_" plus a mask index; 0 means no shape, and loadTemplateImage maps index n to shape
     * adapter position n - 1.
     */
    String shapeName = "shape_0";
    boolean isTexture = false;
    int scrollPosition = 0;
    int stickerColor = Color.parseColor("#ffffff");
    int textAlpha = 100;
    int textColor = Color.parseColor("#000000");
    String tempType = "";
    /**
     * Path of the user image in the Temp_Path folder, or empty for every other background source.
     */
    String tempPath = "";
    /**
     * USER designs read in onCreate when an existing logo is opened.
     */
    List<DesignItem> userTemplates = new ArrayList<>();
    // text color
    int selectedTextColor = Color.parseColor("#ffffff");
    // boolean variable to check whether newLayer is created or existing is edited
    boolean hasNewText = false;
    // paths of the user background images
    ArrayList<String> filePaths = new ArrayList<>();
    float bgWidthRatio = 1.0F;
    float scrollInitialY = -1.0F;

    /**
     * Returns the height a bitmap of this width needs at ratioW:ratioH; the height argument is not
     * read. For width 1600 at 16:9 it gives 9 × 1600 / 16 = 900.
     */
    private float scaleWidth(int ratioW, int ratioH, float width, float height) {
        return ratioH * width / ratioW;
    }

    /**
     * Returns a new ARGB bitmap the size of the given one, filled edge to edge with the texture
     * tiled in squares; only the size of the passed bitmap matters, not its pixels. The tile side
     * is the tails bar value plus 10, so the 0–290 range gives 10–300 px tiles.
     */
    private Bitmap fillWithTexture(int resId, Bitmap bitmap) {
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Paint paint = new Paint();
        int progress = tailsSeek.getProgress() + 10;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decoding without density scaling keeps the tile size tied to the bar value alone, not to
        // the screen density.
        opts.inScaled = false;
        paint.setShader(new BitmapShader(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), resId,
                opts), progress, progress, true), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawRect(rect, paint);
        return result;
    }

    // crops the main bitmap to the given ratio, or returns the passed bitmap if no crop is needed
    private Bitmap cropToRatio(Bitmap bitmap, int ratioW, int ratioH, float width, float height) {
        // Worked case from the Color branch: 500 × 600 at 1:1 gives newHeight 500 and newWidth
        // 600. The width test fails and the height test passes, so rows 50 to 549 are kept and the
        // result is 500 × 500; a square input passes neither test and comes back unchanged.
        float newHeight = scaleWidth(ratioW, ratioH, width, height);
        float newWidth = scaleHeight(ratioW, ratioH, width, height);
        // Each pair of tests reduces to one strict less-than: the width is cut when the bitmap is
        // wider than the ratio, the height when it is taller, and only one can hold for a given
        // bitmap. Pixels come from mainBitmap, which is also the bitmap loadTemplateImage passes
        // in.
        Bitmap cropped = newWidth <= width && newWidth < width
                ? Bitmap.createBitmap(mainBitmap, (int) ((width - newWidth) / 2.0F), 0, (int) newWidth, (int) height)
                : bitmap;
        return !(newHeight > height) && !(newHeight >= height)
                ? Bitmap.createBitmap(mainBitmap, 0, (int) ((height - newHeight) / 2.0F), (int) width, (int) newHeight)
                : cropped;
    }

    /**
     * Draws the view into a new ARGB bitmap of its current size, so it must run after layout: a
     * view of width or height 0 makes createBitmap throw.
     */
    Bitmap captureView(View view) {
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        } finally {
            // Runs even when drawing throws, so any drawing cache the view holds is released
            // either way.
            view.destroyDrawingCache();
        }
        return bitmap;
    }

    /**
     * Writes each layer under templateId in child order so a reload can restack them as they were:
     * text layers go to addTextInfo tagged TEXT, and every other child goes through
     * addComponentToBatch as a STICKER.
     */
    void saveLayers(long templateId, DesignDatabase database) {
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextComponentInfo textInfo = ((TextStickerView) child).getTextInfo();
                // The long id is narrowed to int, and the stored order is the child index.
                textInfo.setTemplateId((int) templateId);
                textInfo.setOrder(i);
                textInfo.setType("TEXT");
                database.addTextInfo(textInfo);
            } else {
                addComponentToBatch(templateId, i, 9072, database);
            }
        }
    }

    /**
     * Resizes mainLayout and swaps the image only, without the mask refresh, scale ratios or layer
     * reload that applyBitmap performs; applyTexture uses it, so moving the tails bar leaves the
     * layers alone.
     */
    private void showBitmap(Bitmap bitmap) {
        mainLayout.getLayoutParams().width = bitmap.getWidth();
        mainLayout.getLayoutParams().height = bitmap.getHeight();
        mainLayout.postInvalidate();
        mainLayout.requestLayout();
        backgroundImageView.setImageBitmap(bitmap);
        currentBitmap = bitmap;
    }

    /**
     * Makes the bitmap the visible background: mainLayout and the overlay view take its exact
     * size, the image view shows it, and the mask is redrawn once the new size is laid out. It
     * then records how much the background shrinks to fit centerLayout. With stage "created" every
     * layer is removed and PosterLoadTask rebuilds them for templateIndex; any other stage keeps
     * the current layers.
     */
    private void applyBitmap(Bitmap bitmap, String stage) {
        mainLayout.getLayoutParams().width = bitmap.getWidth();
        mainLayout.getLayoutParams().height = bitmap.getHeight();
        mainLayout.postInvalidate();
        mainLayout.requestLayout();

        backgroundOverlayView.getLayoutParams().width = bitmap.getWidth();
        backgroundOverlayView.getLayoutParams().height = bitmap.getHeight();
        backgroundOverlayView.postInvalidate();
        backgroundOverlayView.requestLayout();

        backgroundImageView.setImageBitmap(bitmap);
        currentBitmap = bitmap;
        // Posted so MaskBitmapRunnable runs after the new size has been laid out.
        mainLayout.post(new MaskBitmapRunnable(this));
        try {
            float bgWidth = bitmap.getWidth();
            float bgHeight = bitmap.getHeight();
            Bitmap fitBackground = BitmapUtils.fitBitmap(bitmap, centerLayout.getWidth(), centerLayout.getHeight());
            float newBgHeight = fitBackground.getHeight();
            // Ratios of fitted to real size, e.g. a 1000 px wide bitmap fitted to 800 px gives
            // 0.8; if fitting throws, the previous ratios stay and the error is only logged.
            bgWidthRatio = fitBackground.getWidth() / bgWidth;
            bgScale = newBgHeight / bgHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (stage.equals("created")) {
            stickerContainer.removeAllViews();
            new PosterLoadTask(this).execute(new String[]{"" + templateIndex});
        }
    }

    /**
     * Puts the fragment into the lay_container slot under the tag "fragment", replacing whatever
     * was there.
     */
    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.lay_container, fragment, "fragment").commit();
    }

    private void selectView(View view, String type) {
        // "hideboder" comes from a plain touch down and clears every border first; the rotate and
        // scale handles pass "viewboder" and leave borders as they are.
        currentView = view;
        if (type.equals("hideboder")) {
            clearBorders();
        }
        // Panels are hidden on touch down and reopened in onViewReleased. Meanwhile the controls
        // are loaded from the touched sticker. Each setProgress fires onProgressChanged, which
        // writes all three tilt bars to the sticker, now bordered, so its tilt is read before any
        // bar moves and the last bar leaves it as it was.
        if (view instanceof StickerView) {
            StickerView info = (StickerView) view;
            int xRotate = info.getXRotateProg(), yRotate = info.getYRotateProg(), zRotate = info.getZRotateProg();
            info.setBorderVisibility(true);
            effectsLayout.setVisibility(View.GONE);
            textMainLayout.setVisibility(View.GONE);
            stickerMainLayout.setVisibility(View.GONE);
            stickerColor = info.getColor();
            colorPickerStkr.setSelectedColor(stickerColor);
            alphaSeek.setProgress(info.getAlphaProg());
            hueSeek.setProgress(info.getHueProg());
            xRotateSeek.setProgress(xRotate);
            yRotateSeek.setProgress(yRotate);
            zRotateSeek.setProgress(zRotate);
            scaleSeek.setProgress(info.getScaleProg());
        }
        if (view instanceof TextStickerView) {
            effectsLayout.setVisibility(View.GONE);
            stickerMainLayout.setVisibility(View.GONE);
            textMainLayout.setVisibility(View.GONE);
            TextStickerView textProperty = (TextStickerView) view;
            selectedTextColor = textProperty.getTextColor();
            colorPicker.setSelectedColor(selectedTextColor);
            fontName = textProperty.getFontName();
            textColor = textProperty.getTextColor();
            shadowColor = textProperty.getTextShadowColor();
            shadowProgress = textProperty.getTextShadowProg();
            textAlpha = textProperty.getTextAlpha();
            bgDrawableName = textProperty.getBgDrawable();
            bgAlphaValue = textProperty.getBgAlpha();
            rotationValue = view.getRotation();
            bgColorValue = textProperty.getBgColor();
            // The font cell is cleared to -1 and then set to the index of the layer's font in
            // txtfont_array, so an unknown font leaves no cell highlighted.
            String[] fonts1 = getResources().getStringArray(R.array.txtfont_array);
            fontAdapter.setSelectedPosition(-1);
            for (int i = 0; i < fonts1.length; i++) {
                if (fonts1[i].equals(fontName)) {
                    fontAdapter.setSelectedPosition(i);
                }
            }

            int pos5;
            // Position 500 means no texture cell highlighted; it is used when the text has no
            // drawable or a fully transparent background. Otherwise "btxt12" becomes position 12.
            if (bgDrawableName.equals("0") || bgAlphaValue == 0) {
                pos5 = 500;
            } else {
                String drawableName1 = bgDrawableName.replace("btxt", "");
                int posText1 = Integer.parseInt(drawableName1);
                pos5 = posText1;
            }
            textureAdapter.setSelectedPosition(pos5);

            textAlphaSeek.setProgress(textAlpha);
            shadowSeek.setProgress(shadowProgress);
            textBgAlphaSeek.setProgress(bgAlphaValue);
            // Tilt and curve as the 908 edit branch loads them, all read before any bar moves.
            int xRotate = textProperty.getXRotateProg(), yRotate = textProperty.getYRotateProg();
            int zRotate = textProperty.getZRotateProg(), curve = textProperty.getCurveRotateProg();
            xTRotateSeek.setProgress(xRotate);
            yTRotateSeek.setProgress(yRotate);
            zTRotateSeek.setProgress(zRotate);
            // The curve bar holds 250 minus the curve, the inverse of what onProgressChanged
            // applies: a curve of 30 puts the bar at 220, and reading it back gives 250 - 220 =
            // 30.
            curveRotateSeek.setProgress(250 - curve);
        }

        // Guidelines show while a layer is held; onViewReleased hides them again.
        if (guidelinesView.getVisibility() == View.GONE) {
            guidelinesView.setVisibility(View.VISIBLE);
        }
        // An open background panel slides away so it does not cover the layer being moved.
        if (opacityLayout.getVisibility() == View.VISIBLE) {
            opacityLayout.startAnimation(slideOutAnim);
            opacityLayout.setVisibility(View.GONE);
        }
    }

    // add background drawable to the selected text
    void applyBgDrawable(String drawableName) {
        getResources().getIdentifier(drawableName, "drawable", getPackageName());
        // Only bordered text layers take the drawable. A background alpha of 0 is raised to 127
        // first so the drawable shows; that bar change also runs onProgressChanged for seekBar3,
        // which sets the alpha on bordered text.
        int len1 = stickerContainer.getChildCount();
        for (int i = 0; i < len1; i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView views = (TextStickerView) child;
                if (views.getBorderVisibility()) {
                    if (textBgAlphaSeek.getProgress() == 0) {
                        textBgAlphaSeek.setProgress(127);
                    }
                    views.setBgDrawable(drawableName);
                    views.setBgAlpha(textBgAlphaSeek.getProgress());

                    // A drawable and a plain color exclude each other: the remembered color is
                    // reset to 0 here, just as applyBgColor resets the drawable name to "0".
                    bgColorValue = 0;
                    ((TextStickerView) stickerContainer.getChildAt(i)).getTextInfo().setBgDrawable(drawableName);
                    bgDrawableName = views.getBgDrawable();
                    bgAlphaValue = textBgAlphaSeek.getProgress();
                }
            }
        }
    }

    /**
     * Adds a new 200dp square sticker centred on mainLayout, bordered as the selection, and opens
     * the sticker panel if it is hidden. The alpha and hue bars are reset first so their values go
     * into the new sticker's info; tilt starts at 45, 45 and 180 and scale at 10, the same neutral
     * values initViews gives the bars.
     */
    private void addSticker(String name, String colorCode, Bitmap bitmap) {
        if (stickerMainLayout.getVisibility() == View.GONE) {
            stickerMainLayout.setVisibility(View.VISIBLE);
            stickerMainLayout.startAnimation(slideInAnim);
        }
        alphaSeek.setProgress(100);
        hueSeek.setProgress(1);
        StickerComponentInfo info = new StickerComponentInfo();
        // Subtracting 100dp, half the sticker size, from the layout centre puts the sticker's
        // centre on the canvas centre.
        info.setPosX(mainLayout.getWidth() / 2 - BitmapUtils.dpToPx(this, 100));
        info.setPosY(mainLayout.getHeight() / 2 - BitmapUtils.dpToPx(this, 100));
        info.setWidth(BitmapUtils.dpToPx(this, 200));
        info.setHeight(BitmapUtils.dpToPx(this, 200));
        info.setRotation(0.0F);
        info.setResName(name);
        info.setBitmap(bitmap);
        // The theme later decides whether onViewReleased shows the color strip or the hue bar for
        // this sticker.
        info.setColorType(stickerTheme);
        info.setType("STICKER");
        info.setAlphaProg(100);
        info.setColor(0);
        info.setColorCode(colorCode);
        info.setHueProg(hueSeek.getProgress());
        info.setCoordinates("0,0");
        info.setXRotateProg(45);
        info.setYRotateProg(45);
        info.setZRotateProg(180);
        info.setScaleProg(10);
        StickerView stickerView = new StickerView(this);
        stickerView.setScreenSize(canvasWidth, canvasHeight);
        stickerView.setComponentInfo(info);
        stickerView.setId(View.generateViewId());
        stickerView.setLayoutSize(mainLayout.getWidth(), mainLayout.getHeight());
        stickerContainer.addView(stickerView);
        stickerView.setStickerTouchListener(this);
        stickerView.setBorderVisibility(true);
    }

    /**
     * Crops a user image to the named ratio, fits it to the canvas and passes it to applyBitmap.
     * An empty ratio leaves the image uncropped, and any name other than the five listed becomes
     * null before fitting. Only stage "created" keeps that stage, blending the texture in first
     * for the Texture library; every other stage is passed on as "nonCreated".
     */
    void applyRatioBitmap(String ratio, String lib, Bitmap bitmap, String stage) {
        if (!ratio.equals("")) {
            if (ratio.equals("1:1")) {
                bitmap = cropToAspectRatio(bitmap, 1, 1);
            } else if (ratio.equals("16:9")) {
                bitmap = cropToAspectRatio(bitmap, 16, 9);
            } else if (ratio.equals("9:16")) {
                bitmap = cropToAspectRatio(bitmap, 9, 16);
            } else if (ratio.equals("4:3")) {
                bitmap = cropToAspectRatio(bitmap, 4, 3);
            } else if (ratio.equals("3:4")) {
                bitmap = cropToAspectRatio(bitmap, 3, 4);
            } else {
                bitmap = null;
            }
        }
        Bitmap fitBackground = BitmapUtils.fitBitmap(bitmap, (int) canvasWidth, (int) canvasHeight);
        String newStage;
        if (!stage.equals("created")) {
            newStage = "nonCreated";
        } else {
            if (lib.equals("Texture")) {
                fitBackground = AppResources.blendTexture(this, pendingResId, fitBackground, tailsSeek);
            }
            newStage = "created";
        }
        applyBitmap(fitBackground, newStage);
    }

    /**
     * Builds mainBitmap for the background source named by lib and shows it: "no" rebuilds from
     * backgroundCode, "Background" and "Texture" decode a bundled resource at index position,
     * "Color" fills a plain bitmap, and "Temp_Path" loads a user image through applyRatioBitmap.
     * The shape mask from shapeName is then set on both frames, and a non-null mainBitmap is
     * cropped, fitted and shown with pos as its stage. position must parse as an int.
     */
    void loadTemplateImage(String type, String position, String lib, String pos) {
        stickerLayout.setVisibility(View.GONE);
        // The design is saved with the ratio of the background last applied.
        ratioValue = type;
        int ratioPosition = Integer.parseInt(position);
        Bitmap bitmap = null;

        // In "no" mode backgroundCode picks the source: empty uses shape_0, a leading "b" a
        // bundled background, and anything else a texture, each at index ratioPosition.
        if (lib.equals("no")) {
            if (backgroundCode.equals("")) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                // Bounds are decoded first without pixels, then the image is decoded with a sample
                // size chosen for the smaller canvas side, so a large drawable is not loaded at
                // full size.
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getResources(), R.drawable.shape_0, o);
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                int canvasSize = (canvasWidth < canvasHeight) ? (int) canvasWidth : (int) canvasHeight;
                o2.inSampleSize = BitmapUtils.calcSampleSize(o.outWidth, o.outHeight, canvasSize);
                o.inJustDecodeBounds = false;
                mainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shape_0, o2);
            } else if (String.valueOf(backgroundCode.charAt(0)).equals("b")) {
                handleTailsLayout.setVisibility(View.GONE);
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getResources(), AppResources.backgroundIds[ratioPosition], o);
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                int canvasSize = (canvasWidth < canvasHeight) ? (int) canvasWidth : (int) canvasHeight;
                o2.inSampleSize = BitmapUtils.calcSampleSize(o.outWidth, o.outHeight, canvasSize);
                o.inJustDecodeBounds = false;
                mainBitmap = BitmapFactory.decodeResource(getResources(), AppResources.backgroundIds[ratioPosition], o2);
            } else {
                // Texture backgrounds remember their resource so the tails bar and blendTexture
                // can redraw them, and they reveal the tails controls.
                pendingResId = AppResources.textureIds[ratioPosition];
                isTexture = true;
                handleTailsLayout.setVisibility(View.VISIBLE);
                mainBitmap = BitmapUtils.loadResourceBitmap(this, pendingResId, (int) canvasWidth, (int) canvasHeight);
            }
            tempPath = "";
        } else if (lib.equals("Background")) {
            handleTailsLayout.setVisibility(View.GONE);
            // The chosen index is recorded so a later "no" call can rebuild the same background.
            backgroundCode = "b" + String.valueOf(ratioPosition);
            tempPath = "";
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), AppResources.backgroundIds[ratioPosition], o);
            // options to decode sampled bitmap
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            int canvasSize = (canvasWidth < canvasHeight) ? (int) canvasWidth : (int) canvasHeight;
            o2.inSampleSize = BitmapUtils.calcSampleSize(o.outWidth, o.outHeight, canvasSize);
            o.inJustDecodeBounds = false;
            mainBitmap = BitmapFactory.decodeResource(getResources(), AppResources.backgroundIds[ratioPosition], o2);
        } else if (lib.equals("Texture")) {
            backgroundCode = "t" + String.valueOf(ratioPosition);
            tempPath = "";
            pendingResId = AppResources.textureIds[ratioPosition];
            isTexture = true;
            handleTailsLayout.setVisibility(View.VISIBLE);
            mainBitmap = BitmapUtils.loadResourceBitmap(this, pendingResId, (int) canvasWidth, (int) canvasHeight);
        } else if (lib.equals("Color")) {
            tempPath = "";
            handleTailsLayout.setVisibility(View.GONE);
            String colorHex = hexColor;
            // Plain backgrounds start as a 500 × 600 bitmap filled with "#" + hexColor, so
            // hexColor must be six or eight hex digits without the hash, e.g. "ff0000" for red;
            // the crop and fit below size it.
            Bitmap image1 = Bitmap.createBitmap(500, 600, Bitmap.Config.ARGB_8888);
            image1.eraseColor(Color.parseColor("#" + colorHex));
            mainBitmap = image1;
        } else if (lib.equals("Temp_Path")) {
            profileType = "Temp_Path";
            // The user image is applied below through applyRatioBitmap, so no earlier background
            // is applied again after it.
            mainBitmap = null;
            // An empty ratio clears backgroundCode; otherwise the position is recorded as a
            // bundled background code.
            if (type.equals("")) {
                backgroundCode = "";
            } else {
                backgroundCode = "b" + String.valueOf(ratioPosition);
            }
            // User images live in the hidden ".LogoMaker Stickers/category1" folder under DCIM; if
            // it cannot be created a toast is shown and the method returns before the shape and
            // background steps.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    ".LogoMaker Stickers/category1");

            if (!dir.exists() && !dir.mkdirs()) {
                Log.d("", "Can't create directory to save image.");
                Toast.makeText(this, getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
                return;
            }
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    ".LogoMaker Stickers/category1");
            if (folder.exists()) {
                // With exactly seven files a missing image is never regenerated and only the error
                // dialog can appear; with any other count a missing image is rebuilt by
                // ImageSaveTask whenever a ratio is given.
                if (folder.listFiles().length == 7) {
                    // With "nonCreated" the folder is listed again and the file at index
                    // ratioPosition, in listFiles order, becomes tempPath; with "created" the
                    // tempPath already set is kept.
                    if (pos.equals("nonCreated")) {
                        filePaths.clear();
                        for (File fileEntry : folder.listFiles()) {
                            filePaths.add(fileEntry.getAbsolutePath());
                        }
                        tempPath = filePaths.get(ratioPosition);
                    }
                    if (!new File(tempPath).exists()) {
                        // canShowHint lets the error dialog appear at most once per activity
                        // instance.
                        if (type.equals("") && canShowHint) {
                            showErrorDialog("View", type, lib, pos);
                            canShowHint = false;
                        }
                    } else {
                        try {
                            // The image is decoded sampled to the smaller canvas side and handed
                            // on with pos as its stage; a read failure is only logged.
                            applyRatioBitmap(type, lib, BitmapUtils.decodeSampledUri(Uri.parse(tempPath), this,
                                    (int) (canvasWidth < canvasHeight ? canvasWidth : canvasHeight)), pos);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (pos.equals("nonCreated")) {
                        filePaths.clear();
                        for (File fileEntry : folder.listFiles()) {
                            filePaths.add(fileEntry.getAbsolutePath());
                        }
                        tempPath = filePaths.get(ratioPosition);
                    }
                    File image = new File(tempPath);
                    if (!image.exists()) {
                        if (!type.equals("")) {
                            // The file name without ".png", with type, lib and pos, is handed to
                            // ImageSaveTask.
                            String fileName = image.getName().replace(".png", "");
                            ImageSaveTask task = new ImageSaveTask(this);
                            task.execute(new String[]{fileName, type, lib, pos});
                        } else if (canShowHint) {
                            showErrorDialog("View", type, lib, pos);
                            canShowHint = false;
                        }
                    } else {
                        try {
                            applyRatioBitmap(type, lib, BitmapUtils.decodeSampledUri(Uri.parse(tempPath), this,
                                    (int) (canvasWidth < canvasHeight ? canvasWidth : canvasHeight)), pos);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                if (pos.equals("nonCreated")) {
                    filePaths.clear();
                    for (File fileEntry : folder.listFiles()) {
                        filePaths.add(fileEntry.getAbsolutePath());
                    }
                    tempPath = filePaths.get(ratioPosition);
                }
                File image = new File(tempPath);
                if (!image.exists()) {
                    if (!type.equals("")) {
                        String fileName = image.getName().replace(".png", "");
                        ImageSaveTask task = new ImageSaveTask(this);
                        task.execute(new String[]{fileName, type, lib, pos});
                    } else if (canShowHint) {
                        showErrorDialog("View", type, lib, pos);
                        canShowHint = false;
                    }
                } else {
                    try {
                        applyRatioBitmap(type, lib, BitmapUtils.decodeSampledUri(Uri.parse(tempPath), this,
                                (int) (canvasWidth < canvasHeight ? canvasWidth : canvasHeight)), pos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The mask index is read back from shapeName: "shape_3" selects adapter position 2 and
        // hides okHideView, while "shape_0" clears the selection to -1 and shows it.
        int selectedIndex1 = Integer.parseInt(shapeName.replace("shape_", ""));
        shapeAdapter.setSelectedPosition(selectedIndex1 - 1);
        if (selectedIndex1 > 0) {
            okHideView.setVisibility(View.VISIBLE);
        }
        if (selectedIndex1 == 0) {
            okHideView.setVisibility(View.VISIBLE);
        } else {
            okHideView.setVisibility(View.GONE);
        }
        shapeName = "shape_" + String.valueOf(selectedIndex1);
        int shapeId = getResources().getIdentifier(shapeName, "drawable", getPackageName());
        // Both frames get the same mask drawable, so the background and the overlay image share
        // one outline.
        pipFrame.setMask(shapeId);
        pipOverlay.setMask(shapeId);
        // mainBitmap stays null on the Temp_Path path, so this step runs for the bundled, color
        // and "no" sources; a "1:1" type first crops it to a centred square.
        if (mainBitmap != null) {
            float floatActualW = mainBitmap.getWidth();
            float floatActualH = mainBitmap.getHeight();
            Bitmap fitBackground = BitmapUtils.fitBitmap(type.equals("1:1")
                    ? cropToRatio(mainBitmap, 1, 1, floatActualW, floatActualH) : mainBitmap, (int) canvasWidth, (int) canvasHeight);
            // For "created", a Texture background is retiled from scratch with fillWithTexture at
            // the bar's tile size; other stages blend the texture through blendTexture instead.
            if (pos.equals("created")) {
                if (lib.equals("Texture")) {
                    applyBitmap(fillWithTexture(pendingResId, fitBackground), pos);
                    return;
                }
                applyBitmap(fitBackground, pos);
                return;
            }
            applyBitmap(lib.equals("Texture")
                    ? AppResources.blendTexture(this, pendingResId, fitBackground, tailsSeek) : fitBackground, pos);
        }
    }

    /**
     * Shows a wait dialog that cannot be cancelled and renders the design on a new thread through
     * SaveImageToGalleryTask, given the transparent flag and the dialog; ShareAfterSaveListener
     * runs when the dialog is dismissed.
     */
    void exportLogo(boolean transparent) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.plzwait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new SaveImageToGalleryTask(this, transparent, progressDialog)).start();
        progressDialog.setOnDismissListener(new ShareAfterSaveListener(this));
    }

    /**
     * Returns the width a bitmap of this height needs at ratioW:ratioH; the width argument is not
     * read. For height 1200 at 16:9 it gives 16 × 1200 / 9 ≈ 2133, wider than a 1600 px bitmap, so
     * cropToAspectRatio keeps the full width and cuts rows instead.
     */
    private float scaleHeight(int ratioW, int ratioH, float width, float height) {
        return ratioW * height / ratioH;
    }

    /**
     * While a layer is dragged, rotated or scaled, every option panel is hidden and the scroll
     * view returns to rest so the whole canvas is visible; text and sticker layers get the same
     * treatment.
     */
    private void onViewMoved(View view) {
        if (view instanceof StickerView) {
            effectsLayout.setVisibility(View.GONE);
            textMainLayout.setVisibility(View.GONE);
            stickerMainLayout.setVisibility(View.GONE);
            adjustScrollView();
        }
        if (view instanceof TextStickerView) {
            effectsLayout.setVisibility(View.GONE);
            textMainLayout.setVisibility(View.GONE);
            stickerMainLayout.setVisibility(View.GONE);
            adjustScrollView();
        }
    }

    /**
     * Remembers the font for the next new text and sets it on every bordered text layer; stickers
     * are not touched.
     */
    void applyFont(String fontName) {
        this.fontName = fontName;
        int length = stickerContainer.getChildCount();
        for (int i = 0; i < length; i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView view = (TextStickerView) child;
                if (view.getBorderVisibility()) {
                    view.setTextFont(fontName);
                }
            }
        }
    }

    /**
     * Offers a choice when a user image is missing: OK goes to FinishClickListener, continue goes
     * to LoadPreviewClickListener with this dialog and the same mode, lib and pos. The type
     * argument is not passed on.
     */
    void showErrorDialog(String mode, String type, String lib, String pos) {
        Dialog errorDialog = new Dialog(this);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setCancelable(true);
        errorDialog.setContentView(R.layout.error_dialog);
        ((TextView) errorDialog.findViewById(R.id.txtapp)).setTypeface(titleTypeface);
        ((TextView) errorDialog.findViewById(R.id.txt)).setTypeface(regularTypeface);
        Button okButton = (Button) errorDialog.findViewById(R.id.btn_ok);
        okButton.setTypeface(regularTypeface);
        okButton.setOnClickListener(new FinishClickListener(this));
        Button continueButton = (Button) errorDialog.findViewById(R.id.btn_conti);
        continueButton.setTypeface(regularTypeface);
        continueButton.setOnClickListener(new LoadPreviewClickListener(this, errorDialog, mode, lib, pos));
        errorDialog.show();
    }

    public static PosterActivity getInstance() {
        return activeInstance;
    }

    /**
     * Shows an overlay image above the background and makes its opacity bar visible. If the
     * full-size decode runs out of memory, it retries with inSampleSize 3, a third of the width
     * and height and about a ninth of the pixels.
     */
    void applyOverlay(int resId) {
        try {
            if (opacityBarLayout.getVisibility() == View.INVISIBLE) {
                opacityBarLayout.setVisibility(View.VISIBLE);
            }
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), resId);
            pipOverlay.setVisibility(View.VISIBLE);
            transImage.setImageBitmap(overlay);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 3;
            options.inJustDecodeBounds = false;
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), resId, options);
            pipOverlay.setVisibility(View.VISIBLE);
            transImage.setImageBitmap(overlay);
            if (opacityBarLayout.getVisibility() == View.INVISIBLE) {
                opacityBarLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On release, reopens the layer's panel if hidden, highlights its add button, and posts the
     * matching scroll task to run after layout, when the panel's screen position is known.
     */
    private void onViewReleased(View view) {
        // Releasing a different layer from the one whose controls were folded with the up/down
        // buttons reopens them; releasing the same layer keeps them folded.
        if (previousView != currentView) {
            seekbarContainer.setVisibility(View.VISIBLE);
            textEditLayout.setVisibility(View.VISIBLE);
        }
        if (view instanceof TextStickerView) {
            if (textMainLayout.getVisibility() == View.GONE) {
                selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
                selectEffectTab.setBackgroundResource(R.drawable.overlay);
                userImageLayout.setBackgroundResource(R.drawable.overlay);
                addTextButton.setBackgroundResource(R.drawable.trans);
                addStickerButton.setBackgroundResource(R.drawable.overlay);
                textMainLayout.setVisibility(View.VISIBLE);
                textMainLayout.startAnimation(slideInAnim);
                textMainLayout.post(new TextScrollViewTask(this, view));
            }
            // The last text alpha is pushed back to the bar; setProgress calls onProgressChanged
            // only when the value differs, and that call applies it to bordered text.
            if (textAlphaProgress != 0) {
                textAlphaSeek.setProgress(textAlphaProgress);
            }
        }
        if (view instanceof StickerView) {
            // "white" stickers are recolored through the color strip and any other theme shows the
            // hue bar. The "" + prefix turns a null theme into the string "null", which takes the
            // hue path.
            String colorType = "" + ((StickerView) view).getColorType();
            if (colorType.equals("white")) {
                colorLayout.setVisibility(View.VISIBLE);
                hueLayout.setVisibility(View.GONE);
            } else {
                colorLayout.setVisibility(View.GONE);
                hueLayout.setVisibility(View.VISIBLE);
            }

            if (stickerMainLayout.getVisibility() == View.GONE) {
                selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
                selectEffectTab.setBackgroundResource(R.drawable.overlay);
                userImageLayout.setBackgroundResource(R.drawable.overlay);
                addTextButton.setBackgroundResource(R.drawable.overlay);
                addStickerButton.setBackgroundResource(R.drawable.trans);
                stickerMainLayout.setVisibility(View.VISIBLE);
                stickerMainLayout.startAnimation(slideInAnim);
                stickerMainLayout.post(new StickerScrollViewTask(this, view));
            }
        }
        if (guidelinesView.getVisibility() == View.VISIBLE) {
            guidelinesView.setVisibility(View.GONE);
        }
    }

    /**
     * Moves every bordered layer one step with incrX, decX, incrY or decY; an unknown way string
     * moves nothing. Text and sticker layers use their own step methods.
     */
    void nudgeSelected(String way) {
        int viewCount = stickerContainer.getChildCount();
        for (int i = 0; i < viewCount; i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView views = (TextStickerView) child;
                if (views.getBorderVisibility()) {
                    if (way.equals("incrX")) {
                        views.incrX();
                    }
                    if (way.equals("decX")) {
                        views.decX();
                    }
                    if (way.equals("incrY")) {
                        views.incrY();
                    }
                    if (way.equals("decY")) {
                        views.decY();
                    }
                }
            }
            if (child instanceof StickerView) {
                StickerView views = (StickerView) child;
                if (views.getBorderVisbilty()) {
                    if (way.equals("incrX")) {
                        views.incrX();
                    }
                    if (way.equals("decX")) {
                        views.decX();
                    }
                    if (way.equals("incrY")) {
                        views.incrY();
                    }
                    if (way.equals("decY")) {
                        views.decY();
                    }
                }
            }
        }
    }

    /**
     * set color to be applied on selected text or sticker
     */
    void applyTextColor(int tColor) {
        // Text layers and stickers keep separate remembered colors, and the matching picker strip
        // is set to the applied color so the strip follows the selection.
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView textView = (TextStickerView) child;
                if (textView.getBorderVisibility()) {
                    textView.setTextColor(tColor);
                    textColor = tColor;
                    selectedTextColor = tColor;
                    colorPicker.setSelectedColor(tColor);
                }
            }
            if (child instanceof StickerView) {
                StickerView stickerView = (StickerView) child;
                if (stickerView.getBorderVisbilty()) {
                    stickerView.setColor(tColor);
                    stickerColor = tColor;
                    colorPickerStkr.setSelectedColor(tColor);
                }
            }
        }
    }

    /**
     * Stores the theme, shows the color strip for "white" or the hue bar for anything else, closes
     * the effects and background panels, and adds a sticker named categoryName.
     */
    private void setStickerTheme(String theme) {
        stickerTheme = theme;
        // show color or hue controls according to sticker theme
        if (theme.equals("white")) {
            colorLayout.setVisibility(View.VISIBLE);
            hueLayout.setVisibility(View.GONE);
        } else {
            colorLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.VISIBLE);
        }
        effectsLayout.setVisibility(View.GONE);
        opacityLayout.setVisibility(View.GONE);
        addSticker(categoryName, "", null);
    }

    /**
     * Colors the shadow of every bordered text. A shadow size of 0 is raised to 5 so the color
     * shows; that bar change runs onProgressChanged, which applies the size to bordered text.
     */
    final void applyShadowColor(int color) {
        int length = stickerContainer.getChildCount();
        for (int i = 0; i < length; i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView textView = (TextStickerView) child;
                if (textView.getBorderVisibility()) {
                    if (shadowSeek.getProgress() == 0) {
                        shadowSeek.setProgress(5);
                    }
                    textView.setTextShadowColor(color);
                    shadowColor = color;
                }
            }
        }
    }

    /**
     * Also colors bordered stickers. The sticker and text background strips report through
     * onColorChanged into this method.
     */
    final void applyBgColor(int color) {
        int length = stickerContainer.getChildCount();
        for (int i = 0; i < length; i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView textView = (TextStickerView) child;
                if (textView.getBorderVisibility()) {
                    // Same 0-to-127 rule as applyBgDrawable; the drawable name is reset to "0"
                    // because a plain color replaces any drawable background.
                    if (textBgAlphaSeek.getProgress() == 0) {
                        textBgAlphaSeek.setProgress(127);
                    }
                    textView.setBgAlpha(textBgAlphaSeek.getProgress());
                    textView.setBgColor(color);
                    bgColorValue = color;
                    bgDrawableName = "0";
                }
            }
            if (child instanceof StickerView) {
                StickerView stickerView = (StickerView) child;
                if (stickerView.getBorderVisbilty()) {
                    stickerColor = color;
                    stickerView.setColor(color);
                }
            }
        }
    }

    /**
     * Redraws the current background with the texture at the bar's tile size; resId 0 means no
     * texture has been chosen and is ignored.
     */
    private void applyTexture(int resId) {
        if (resId != 0) {
            showBitmap(AppResources.blendTexture(this, resId, currentBitmap, tailsSeek));
        }
    }

    /**
     * Binds every view, registers this activity as the click and seek bar listener, sets each
     * bar's range and neutral position, and builds the font and text background lists and the
     * layers fragment. canvasWidth and canvasHeight must be set beforehand, since the default
     * overlay is decoded with a sample size for the smaller side.
     */
    private void initViews() {
        controlsContainer = (FrameLayout) findViewById(R.id.lay_container);
        layControlsButton = (Button) findViewById(R.id.btn_layControls);
        layControlsButton.setOnClickListener(this);
        opacityBarLayout = (RelativeLayout) findViewById(R.id.lay_seekOpacty);
        regularTypeface = com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils.getPrimaryTypeface(this);
        okHideView = (ImageView) findViewById(R.id.img_okHide);
        touchRemoveLayout = (RelativeLayout) findViewById(R.id.lay_touchremove);
        backgroundOverlayView = (ImageView) findViewById(R.id.img_background);
        touchRemoveLayout.setOnClickListener(this);
        // center layout of screen, to draw the image according to ratio
        centerLayout = (RelativeLayout) findViewById(R.id.center_rel);
        // main background layout to paste components on it
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        // background image applied on background layout
        backgroundImageView = (ImageView) findViewById(R.id.background_img);
        // layout to add text and stickers
        stickerContainer = (RelativeLayout) findViewById(R.id.txt_stkr_rel);
        userImageLayout = (RelativeLayout) findViewById(R.id.user_image);
        selectBackgroundTab = (RelativeLayout) findViewById(R.id.select_backgnd);
        selectEffectTab = (RelativeLayout) findViewById(R.id.select_effect);
        // option to add sticker
        addStickerButton = (RelativeLayout) findViewById(R.id.add_sticker);
        // option to add text
        addTextButton = (RelativeLayout) findViewById(R.id.add_text);
        effectsLayout = (RelativeLayout) findViewById(R.id.lay_effects);
        stickerLayout = (RelativeLayout) findViewById(R.id.lay_sticker);
        // layout which handles texture operation on background
        handleTailsLayout = (RelativeLayout) findViewById(R.id.lay_handletails);
        opacityLayout = (LinearLayout) findViewById(R.id.lay_opacity);
        seekbarContainer = (LinearLayout) findViewById(R.id.seekbar_container);
        shapeContainer = (RelativeLayout) findViewById(R.id.shape_rel);
        tailsSeek = (SeekBar) findViewById(R.id.seek_tailys);
        opacitySeek = (SeekBar) findViewById(R.id.seek_opacity);
        alphaSeek = (SeekBar) findViewById(R.id.alpha_seekBar);
        hueSeek = (SeekBar) findViewById(R.id.hue_seekBar);
        xRotateSeek = (SeekBar) findViewById(R.id.XRote_seekBar);
        yRotateSeek = (SeekBar) findViewById(R.id.YRote_seekBar);
        zRotateSeek = (SeekBar) findViewById(R.id.ZRote_seekBar);
        scaleSeek = (SeekBar) findViewById(R.id.Scale_seekBar);
        xTRotateSeek = (SeekBar) findViewById(R.id.XTRote_seekBar);
        yTRotateSeek = (SeekBar) findViewById(R.id.YTRote_seekBar);
        zTRotateSeek = (SeekBar) findViewById(R.id.ZTRote_seekBar);
        curveRotateSeek = (SeekBar) findViewById(R.id.CurveTRote_seekBar);
        stickerUpDownButton = (ImageButton) findViewById(R.id.btn_up_down);
        textUpDownButton = (ImageButton) findViewById(R.id.btn_up_down1);
        transImage = (ImageView) findViewById(R.id.trans_img);
        xRotateLayout = (RelativeLayout) findViewById(R.id.lay_XRoatate);
        yRotateLayout = (RelativeLayout) findViewById(R.id.lay_YRoatate);
        zRotateLayout = (RelativeLayout) findViewById(R.id.lay_ZRoatate);
        scaleLayout = (RelativeLayout) findViewById(R.id.lay_Scale);
        xTRotateLayout = (RelativeLayout) findViewById(R.id.lay_XTRoatate);
        yTRotateLayout = (RelativeLayout) findViewById(R.id.lay_YTRoatate);
        zTRotateLayout = (RelativeLayout) findViewById(R.id.lay_ZTRoatate);
        curveRotateLayout = (RelativeLayout) findViewById(R.id.lay_CurveTRoatate);
        adViewContainer = (RelativeLayout) findViewById(R.id.rll_activity_poster__adView);

        // Every seek bar shares onProgressChanged, which tells them apart by view id.
        alphaSeek.setOnSeekBarChangeListener(this);
        hueSeek.setOnSeekBarChangeListener(this);
        xRotateSeek.setOnSeekBarChangeListener(this);
        yRotateSeek.setOnSeekBarChangeListener(this);
        zRotateSeek.setOnSeekBarChangeListener(this);
        scaleSeek.setOnSeekBarChangeListener(this);
        xTRotateSeek.setOnSeekBarChangeListener(this);
        yTRotateSeek.setOnSeekBarChangeListener(this);
        zTRotateSeek.setOnSeekBarChangeListener(this);
        curveRotateSeek.setOnSeekBarChangeListener(this);
        tailsSeek.setOnSeekBarChangeListener(this);
        opacitySeek.setOnSeekBarChangeListener(this);
        // seekbar to change text background opacity
        textBgAlphaSeek = (SeekBar) findViewById(R.id.seekBar3);
        // seekbar to change shadow value
        shadowSeek = (SeekBar) findViewById(R.id.seekBar_shadow);
        textBgAlphaSeek.setOnSeekBarChangeListener(this);
        shadowSeek.setOnSeekBarChangeListener(this);
        // Neutral positions: tilt bars at 45, 45 and 180 and the curve at 250 each map to 0
        // degrees in onProgressChanged; scale starts at 10, which is also the maximum set below.
        xRotateSeek.setProgress(45);
        yRotateSeek.setProgress(45);
        zRotateSeek.setProgress(180);
        scaleSeek.setProgress(10);
        xTRotateSeek.setProgress(45);
        yTRotateSeek.setProgress(45);
        zTRotateSeek.setProgress(180);
        curveRotateSeek.setProgress(250);
        shadowSeek.setProgress(0);
        textBgAlphaSeek.setProgress(0);
        imageAlphaSeek = (SeekBar) findViewById(R.id.seek);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // The default overlay o1 is decoded bounds first, then sampled to the smaller canvas side.
        BitmapFactory.decodeResource(getResources(), R.drawable.o1, o);
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        int canvasSize = (canvasWidth < canvasHeight) ? (int) canvasWidth : (int) canvasHeight;
        o2.inSampleSize = BitmapUtils.calcSampleSize(o.outWidth, o.outHeight, canvasSize);
        o.inJustDecodeBounds = false;
        transImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.o1, o2));

        // Overlay opacity runs 0–255 and starts at 80, the same as imageAlpha.
        imageAlphaSeek.setMax(255);
        imageAlphaSeek.setProgress(80);
        transImage.setImageAlpha(imageAlpha);

        imageAlphaSeek.setOnSeekBarChangeListener(this);

        // Tiles run from 10 px at 0 to 300 px at 290; the start value 90 gives 100 px.
        tailsSeek.setMax(290);
        tailsSeek.setProgress(90);

        // Background opacity starts at 0 with the background image fully transparent; the first
        // background choice raises the bar to 255 through firstRun.
        opacitySeek.setMax(255);
        opacitySeek.setProgress(0);

        scaleSeek.setMax(10);

        backgroundImageView.setAlpha(0.0F);

        dupliTextButton = (LinearLayout) findViewById(R.id.lay_dupliText);
        dupliStkrButton = (LinearLayout) findViewById(R.id.lay_dupliStkr);
        editButton = (LinearLayout) findViewById(R.id.lay_edit);
        dupliTextButton.setOnClickListener(this);
        dupliStkrButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        logoLayout = (LinearLayout) findViewById(R.id.logo_ll);
        doneButton = (Button) findViewById(R.id.btn_done);
        doneButton.setOnClickListener(this);
        userImageLayout.setOnClickListener(this);
        selectBackgroundTab.setOnClickListener(this);
        selectEffectTab.setOnClickListener(this);
        addStickerButton.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        centerLayout.setOnClickListener(this);

        textEditLayout = (LinearLayout) findViewById(R.id.lay_textEdit);
        textMainLayout = (RelativeLayout) findViewById(R.id.lay_TextMain);
        stickerMainLayout = (RelativeLayout) findViewById(R.id.lay_StkrMain);
        slideInAnim = com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils.getInAnimation(this);
        slideOutAnim = com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils.getOutAnimation(this);

        fontsShowLayout = (LinearLayout) findViewById(R.id.fontsShow);
        colorShowLayout = (LinearLayout) findViewById(R.id.colorShow);
        shadowShowLayout = (LinearLayout) findViewById(R.id.sadowShow);
        bgShowLayout = (LinearLayout) findViewById(R.id.bgShow);
        controlsShowLayout = (LinearLayout) findViewById(R.id.controlsShow);
        tDShowLayout = (LinearLayout) findViewById(R.id.tDShow);

        // Slots 0 to 5 are the tabs selectTab walks; a new text tab needs its own slot and a
        // larger array.
        layoutTabs[0] = findViewById(R.id.lay_controls);
        layoutTabs[1] = findViewById(R.id.lay_fonts);
        layoutTabs[2] = findViewById(R.id.lay_colors);
        layoutTabs[3] = findViewById(R.id.lay_shadow);
        layoutTabs[4] = findViewById(R.id.lay_backgnd);
        layoutTabs[5] = findViewById(R.id.lay_tD);

        selectTab(R.id.lay_controls);

        textAlphaSeek = (SeekBar) findViewById(R.id.seekBar2);
        textAlphaSeek.setOnSeekBarChangeListener(this);
        textAlphaSeek.setProgress(100);
        colorPicker = (LineColorPicker) findViewById(R.id.picker);
        colorPickerStkr = (LineColorPicker) findViewById(R.id.picker1);
        shadowColorPicker = (LineColorPicker) findViewById(R.id.pickerShadow);
        bgColorPicker = (LineColorPicker) findViewById(R.id.pickerBg);
        colorLayout = (RelativeLayout) findViewById(R.id.lay_color);
        hueLayout = (RelativeLayout) findViewById(R.id.lay_hue);
        // The font grid lists txtfont_array; selectView highlights a cell by its index in that
        // same array.
        fontAdapter = new FontAdapter(this, getResources().getStringArray(R.array.txtfont_array));
        GridView fonstListView = (GridView) findViewById(R.id.font_gridview);
        fonstListView.setAdapter(fontAdapter);
        fonstListView.setOnItemClickListener(new ListItemClickListener(this));

        textureAdapter = new BackgroundImageAdapter(this, textureIds);

        RecyclerView backgroundRecyclerView = (RecyclerView) findViewById(R.id.txtBg_recylr);
        backgroundRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundRecyclerView.setHasFixedSize(true);
        backgroundRecyclerView.setAdapter(textureAdapter);
        // Touches on a text background cell go to TextSelectListener.
        backgroundRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new TextSelectListener(this)));

        colorOpacityTab = (RelativeLayout) findViewById(R.id.lay_colorOpacity);
        controlStkrTab = (RelativeLayout) findViewById(R.id.lay_controlStkr);
        stDTab = (RelativeLayout) findViewById(R.id.lay_StD);

        colorOpacityContent = (LinearLayout) findViewById(R.id.lay_colorOacity);
        controlsShowStkrLayout = (LinearLayout) findViewById(R.id.controlsShowStkr);
        stDShowLayout = (LinearLayout) findViewById(R.id.stDShow);
        colorOpacityTab.setOnClickListener(this);
        controlStkrTab.setOnClickListener(this);
        stDTab.setOnClickListener(this);
        // LayersFragment fills lay_container; the drawer button refreshes it each time the drawer
        // opens.
        layersFragment = new LayersFragment();
        replaceFragment(layersFragment);
        // Ads load last, once adViewContainer is bound.
        loadFacebookAd();
        loadAdConfig();
    }

    /**
     * Expands the sticker controls: shows seekbarContainer, slides the panel in and posts
     * StickerScrollTask to run after the layout pass.
     */
    private void showStickerPanel() {
        stickerUpDownButton.setBackgroundResource(R.drawable.textlib_decdwn);
        seekbarContainer.setVisibility(View.VISIBLE);
        stickerMainLayout.startAnimation(slideInAnim);
        stickerMainLayout.requestLayout();
        stickerMainLayout.postInvalidate();
        stickerMainLayout.post(new StickerScrollTask(this));
    }

    /**
     * Folds the sticker controls by hiding seekbarContainer and posts StickerScrollRetryTask after
     * layout; the up/down icon switches to show the direction of the next tap.
     */
    private void hideStickerPanel() {
        stickerUpDownButton.setBackgroundResource(R.drawable.textlib_incup);
        stickerMainLayout.startAnimation(slideOutAnim);
        seekbarContainer.setVisibility(View.GONE);
        stickerMainLayout.requestLayout();
        stickerMainLayout.postInvalidate();
        stickerMainLayout.post(new StickerScrollRetryTask(this));
    }

    /**
     * Text counterpart of showStickerPanel, expanding textEditLayout and posting TextScrollTask.
     */
    private void showTextPanel() {
        textUpDownButton.setBackgroundResource(R.drawable.textlib_decdwn);
        textEditLayout.setVisibility(View.VISIBLE);
        textMainLayout.startAnimation(slideInAnim);
        textMainLayout.requestLayout();
        textMainLayout.postInvalidate();
        textMainLayout.post(new TextScrollTask(this));
    }

    /**
     * Text counterpart of hideStickerPanel, folding textEditLayout and posting
     * TextScrollRetryTask.
     */
    private void hideTextPanel() {
        textUpDownButton.setBackgroundResource(R.drawable.textlib_incup);
        textMainLayout.startAnimation(slideOutAnim);
        textEditLayout.setVisibility(View.GONE);
        textMainLayout.requestLayout();
        textMainLayout.postInvalidate();
        textMainLayout.post(new TextScrollRetryTask(this));
    }

    /**
     * initialize pager and its adapter to show the sticker categories
     */
    private void initViewPager() {
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        imagePager = (ViewPager) findViewById(R.id.imageviewPager);
        categoryPagerAdapter = new CategoryPagerAdapter(this, getFragmentManager());
        imagePager.setAdapter(categoryPagerAdapter);
        tabStrip.setViewPager(imagePager);
        tabStrip.setTypeface(regularTypeface, Typeface.BOLD);
        imagePager.setCurrentItem(0);
        // Given to the strip, which forwards page changes; set on the pager it would replace the
        // strip's own listener.
        tabStrip.setOnPageChangeListener(new PosterPageChangeListener(this));
    }

    /**
     * open the text editor to create a new text layer
     */
    private void openTextEditor() {
        Intent intent = new Intent(PosterActivity.this, TextActivity.class);
        Bundle b = new Bundle();
        // A new text box is 200dp square, placed 100dp left and up of the container centre so it
        // sits centred. The style fields carry the last used font, colors, shadow, background and
        // rotation, so a new text starts like the previous one.
        b.putFloat("X", stickerContainer.getWidth() / 2 - BitmapUtils.dpToPx(this, 100));
        b.putFloat("Y", stickerContainer.getHeight() / 2 - BitmapUtils.dpToPx(this, 100));
        b.putInt("wi", BitmapUtils.dpToPx(this, 200));
        b.putInt("he", BitmapUtils.dpToPx(this, 200));
        b.putString("text", "");
        b.putString("fontName", fontName);
        b.putInt("tColor", textColor);
        b.putInt("tAlpha", textAlpha);
        b.putInt("shadowColor", shadowColor);
        b.putInt("shadowProg", shadowProgress);
        b.putString("bgDrawable", bgDrawableName);
        b.putInt("bgColor", bgColorValue);
        b.putInt("bgAlpha", bgAlphaValue);
        b.putFloat("rotation", rotationValue);
        b.putString("view", "mosaic");
        intent.putExtras(b);
        // editingExisting is false on this path, so the 908 result adds a new layer.
        startActivityForResult(intent, 908);
    }

    /**
     * remove borders on every component
     */
    private void clearSelection() {
        // Returns the scroll view to rest and dims all tabs before the borders go.
        adjustScrollView();
        selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
        selectEffectTab.setBackgroundResource(R.drawable.overlay);
        userImageLayout.setBackgroundResource(R.drawable.overlay);
        addTextButton.setBackgroundResource(R.drawable.overlay);
        addStickerButton.setBackgroundResource(R.drawable.overlay);
        if (textMainLayout.getVisibility() == View.VISIBLE) {
            textMainLayout.startAnimation(slideOutAnim);
            textMainLayout.setVisibility(View.GONE);
        }
        // clear borders on texts and stickers
        clearBorders();
    }

    /**
     * Offers two saves: the template button goes to SaveTemplateClickListener and the image button
     * to CaptureBitmapClickListener, each given the dialog so it can close it.
     */
    private void showSaveDialog() {
        final Dialog saveDialog = new Dialog(this);
        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveDialog.setCancelable(true);
        saveDialog.setContentView(R.layout.save_dialog);
        TextView txtApp = (TextView) saveDialog.findViewById(R.id.txtapp);
        txtApp.setTypeface(titleTypeface);
        TextView txt = (TextView) saveDialog.findViewById(R.id.txt);
        txt.setTypeface(regularTypeface);
        TextView txt1 = (TextView) saveDialog.findViewById(R.id.txt1);
        txt1.setTypeface(regularTypeface);

        Button buttonTemplate = (Button) saveDialog.findViewById(R.id.btn_template);
        buttonTemplate.setTypeface(regularTypeface, Typeface.BOLD);
        buttonTemplate.setOnClickListener(new SaveTemplateClickListener(this, saveDialog));

        Button buttonPicture = (Button) saveDialog.findViewById(R.id.btn_image);
        buttonPicture.setTypeface(regularTypeface, Typeface.BOLD);
        buttonPicture.setOnClickListener(new CaptureBitmapClickListener(this, saveDialog));
        saveDialog.show();
    }

    /**
     * capture the current design and save it in a background thread
     */
    final void saveScreenshot() {
        mainLayout.setDrawingCacheEnabled(true);
        // The capture is taken while the drawing cache is enabled and becomes the bitmap
        // SavePosterTask writes.
        Bitmap screenShotBitmap = Bitmap.createBitmap(mainLayout.getDrawingCache());
        mainLayout.setDrawingCacheEnabled(false);
        final ProgressDialog pdialog = ProgressDialog.show(this, "",
                BitmapUtils.getStringWithTypeface(this, regularTypeface, R.string.plzwait), true);
        pdialog.setCancelable(false);
        // SavePosterTask runs on a new thread with the capture and the dialog;
        // SaveSuccessDialogListener runs when the dialog is dismissed.
        new Thread(new SavePosterTask(this, screenShotBitmap, pdialog)).start();
        pdialog.setOnDismissListener(new SaveSuccessDialogListener(this));
    }

    /**
     * move parent scrollview back to its initial position
     */
    private void adjustScrollView() {
        int[] scrollLocInWindow = new int[2];
        scrollView.getLocationOnScreen(scrollLocInWindow);
        // If the scroll view's screen top is not at 50dp it is moved back to scrollInitialY less
        // 50dp. New MATCH_PARENT by WRAP_CONTENT params then undo any height cut made by
        // stickerScrollView or textScrollView.
        if ((float) scrollLocInWindow[1] != BitmapUtils.dpToPx(this, 50)) {
            scrollView.setY(scrollInitialY - BitmapUtils.dpToPx(this, 50));
        }
        RelativeLayout.LayoutParams relparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        relparams.addRule(RelativeLayout.ALIGN_PARENT_START);
        scrollView.setLayoutParams(relparams);
        scrollView.postInvalidate();
        scrollView.requestLayout();
    }

    /**
     * edit the selected text layer, which has already been rendered
     */
    private void editSelectedText() {
        // A touched layer is brought to the front, so the last child is the selected text. The
        // flag set here sends the 908 result back to that same child.
        clearBorders();
        editingExisting = true;
        // Throws ClassCastException if the last child is a sticker, so this must follow a press on
        // a text layer.
        TextComponentInfo tLayer = ((TextStickerView) stickerContainer.getChildAt(stickerContainer.getChildCount() - 1))
                .getTextInfo();
        Intent intent = new Intent(this, TextActivity.class);

        // The bundle carries the layer's own position, size, text and style so TextActivity opens
        // with them; tilt and curve are not sent, and the 908 result copies them back from the
        // layer.
        Bundle b = new Bundle();
        b.putFloat("X", tLayer.getPosX());
        b.putFloat("Y", tLayer.getPosY());
        b.putInt("wi", tLayer.getWidth());
        b.putInt("he", tLayer.getHeight());
        b.putString("text", tLayer.getText());
        b.putString("fontName", tLayer.getFontName());
        b.putInt("tColor", tLayer.getTextColor());
        b.putInt("tAlpha", tLayer.getTextAlpha());
        b.putInt("shadowColor", tLayer.getShadowColor());
        b.putInt("shadowProg", tLayer.getShadowProg());
        b.putString("bgDrawable", tLayer.getBgDrawable());
        b.putInt("bgColor", tLayer.getBgColor());
        b.putInt("bgAlpha", tLayer.getBgAlpha());
        b.putFloat("rotation", tLayer.getRotation());
        intent.putExtras(b);
        startActivityForResult(intent, 908);
    }

    private void showImageSourceDialog() {
        final Dialog imgDialog = new Dialog(this);
        imgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imgDialog.setContentView(R.layout.dialog);
        TextView txt = (TextView) imgDialog.findViewById(R.id.txt_title);
        txt.setTypeface(com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils.getSecondaryTypeface(this));
        // Camera and gallery icons get OpenCameraClickListener and OpenGalleryClickListener, each
        // with the dialog.
        imgDialog.findViewById(R.id.img_camera).setOnClickListener(new OpenCameraClickListener(this, imgDialog));
        imgDialog.findViewById(R.id.img_gallery).setOnClickListener(new OpenGalleryClickListener(this, imgDialog));
        imgDialog.show();
    }

    private void loadFacebookAd() {
        // Returns early when AdManager reports enabled, when remote config turns off the poster
        // banner, when a banner already exists, or when none can be created; otherwise the banner
        // is added and loaded with PosterAdListener.
        if (AdManager.getInstance().getEnabled()) {
            return;
        }

        if (!RemoteConfigManager.getInstance().isPosterBannerEnabled()) {
            return;
        }

        if (facebookAd != null) {
            return;
        }

        facebookAd = AdManager.getInstance().createNativeBannerAd(this);
        if (facebookAd == null) {
            return;
        }

        adViewContainer.addView(facebookAd);
        facebookAd.setAdListener(new PosterAdListener(this));
        facebookAd.loadAd();
    }

    /**
     * Skipped under the same AdManager check; otherwise AdConfig loads ads for the
     * "PosterActivity" name with this activity.
     */
    private void loadAdConfig() {
        if (AdManager.getInstance().getEnabled()) {
            return;
        }
        AdConfig.loadAds("PosterActivity", this);
    }

    /**
     * Cuts a centred region with ratio ratioW:ratioH from the bitmap. A 1600 × 1200 image at 16:9
     * needs height 900, so rows 150 to 1049 are kept; at 1:1 it needs width 1200, so columns 200
     * to 1399 are kept.
     */
    public Bitmap cropToAspectRatio(Bitmap bitmap, int ratioW, int ratioH) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float newHeight = scaleWidth(ratioW, ratioH, width, height);
        float newWidth = scaleHeight(ratioW, ratioH, width, height);
        Bitmap createdImage = newWidth <= width && newWidth < width
                ? Bitmap.createBitmap(bitmap, (int) ((width - newWidth) / 2.0F), 0, (int) newWidth, (int) height)
                : null;
        // The taller-than-ratio case cuts rows; for one bitmap only this case or the width case
        // above can hold.
        if (newHeight <= height && newHeight < height) {
            createdImage = Bitmap.createBitmap(bitmap, 0, (int) ((height - newHeight) / 2.0F), (int) width,
                    (int) newHeight);
        }
        // An image already exactly at the ratio is returned as the same object, not cropped.
        if (newWidth == width && newHeight == height) {
            return bitmap;
        }
        return createdImage;
    }

    /**
     * After a layer is deleted, both layer panels close, the folded controls are reopened for next
     * time, every tab is dimmed and the guidelines are hidden.
     */
    @Override
    public void onDelete() {
        seekbarContainer.setVisibility(View.VISIBLE);
        textEditLayout.setVisibility(View.VISIBLE);
        adjustScrollView();
        if (stickerMainLayout.getVisibility() == View.VISIBLE) {
            stickerMainLayout.startAnimation(slideOutAnim);
            stickerMainLayout.setVisibility(View.GONE);
        }
        if (textMainLayout.getVisibility() == View.VISIBLE) {
            textMainLayout.startAnimation(slideOutAnim);
            textMainLayout.setVisibility(View.GONE);
        }

        selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
        selectEffectTab.setBackgroundResource(R.drawable.overlay);
        userImageLayout.setBackgroundResource(R.drawable.overlay);
        addTextButton.setBackgroundResource(R.drawable.overlay);
        addStickerButton.setBackgroundResource(R.drawable.overlay);
        guidelinesView.setVisibility(View.GONE);
    }

    @Override
    public void onColorChanged(int color) {
        applyBgColor(color);
    }

    /**
     * Resets tilt and scale bars, closes the sticker list and brings back the canvas controls. A
     * non-empty hexColor adds a colored sticker at once; otherwise type picks a name prefix and
     * position + 1 the number, e.g. type 3 at position 0 gives "soc_1". Types 7 and 25 use the
     * "white" theme, the rest "colored", and a type outside 1–26 returns after the resets without
     * adding anything.
     */
    @Override
    public void onItemSelected(int position, int type, String hexColor) {
        xRotateSeek.setProgress(45);
        yRotateSeek.setProgress(45);
        zRotateSeek.setProgress(180);
        scaleSeek.setProgress(10);
        layControlsButton.setVisibility(View.VISIBLE);
        stickerLayout.setVisibility(View.GONE);
        selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
        selectEffectTab.setBackgroundResource(R.drawable.overlay);
        userImageLayout.setBackgroundResource(R.drawable.overlay);
        addTextButton.setBackgroundResource(R.drawable.overlay);
        addStickerButton.setBackgroundResource(R.drawable.trans);
        doneButton.setVisibility(View.VISIBLE);
        if (textMainLayout.getVisibility() == View.VISIBLE) {
            textMainLayout.startAnimation(slideOutAnim);
            textMainLayout.setVisibility(View.GONE);
        }
        if (!hexColor.equals("")) {
            stickerTheme = "colored";
            addSticker("", hexColor, null);
        } else {
            if (type == 1) {
                categoryName = "cam_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 2) {
                categoryName = "vid_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 3) {
                categoryName = "soc_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 4) {
                categoryName = "lea_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 5) {
                categoryName = "corp_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 6) {
                categoryName = "pro_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 7) {
                categoryName = "sport_" + String.valueOf(position + 1);
                stickerTheme = "white";
            } else if (type == 8) {
                categoryName = "rest_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 9) {
                categoryName = "cir_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 10) {
                categoryName = "squ_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 11) {
                categoryName = "but_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 12) {
                categoryName = "car_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 13) {
                categoryName = "mus_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 14) {
                categoryName = "par_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 15) {
                categoryName = "ngo_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 16) {
                categoryName = "fes_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 17) {
                categoryName = "tato_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 18) {
                categoryName = "flow_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 19) {
                categoryName = "star_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 20) {
                categoryName = "hea_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 21) {
                categoryName = "hall_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 22) {
                categoryName = "hol_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 23) {
                categoryName = "toy_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 24) {
                categoryName = "ani_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else if (type == 25) {
                categoryName = "sh" + String.valueOf(position + 1);
                stickerTheme = "white";
            } else if (type == 26) {
                categoryName = "text_" + String.valueOf(position + 1);
                stickerTheme = "colored";
            } else {
                return;
            }

            // setStickerTheme adds the sticker using the categoryName just built.
            setStickerTheme(stickerTheme);
        }
    }

    @Override
    public void onValueSelected(int color, String type, int position) {
        // color 0 is the close signal: panels are hidden and nothing is colored.
        if (color != 0) {
            int length = stickerContainer.getChildCount();
            // Matches the way values the btn_piclColor buttons send with the selected index. For
            // shadow and text background, the layer at position is bordered again and every
            // bordered text takes the color; a shadow of 0 is raised to 5 and a background alpha
            // of 0 to 127 so the color shows.
            if (type.equals("txtShadow")) {
                for (int i = 0; i < length; i++) {
                    View child = stickerContainer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView textView = (TextStickerView) stickerContainer.getChildAt(position);
                        textView.setBorderVisibility(true);
                        if (((TextStickerView) child).getBorderVisibility()) {
                            if (shadowSeek.getProgress() == 0) {
                                shadowSeek.setProgress(5);
                            }
                            shadowColor = color;
                            ((TextStickerView) child).setTextShadowColor(color);
                        }
                    }
                }
            } else if (type.equals("txtBg")) {
                for (int i = 0; i < length; i++) {
                    View child = stickerContainer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView textView = (TextStickerView) stickerContainer.getChildAt(position);
                        textView.setBorderVisibility(true);
                        if (((TextStickerView) child).getBorderVisibility()) {
                            if (textBgAlphaSeek.getProgress() == 0) {
                                textBgAlphaSeek.setProgress(127);
                            }
                            bgColorValue = color;
                            bgDrawableName = "0";
                            ((TextStickerView) child).setBgColor(color);
                            ((TextStickerView) child).setBgAlpha(textBgAlphaSeek.getProgress());
                        }
                    }
                }
            } else {
                // Any other type colors the single layer at position: text color for a text layer,
                // sticker color for a sticker, each bordered first.
                View child = stickerContainer.getChildAt(position);
                if (child instanceof TextStickerView) {
                    ((TextStickerView) stickerContainer.getChildAt(position)).setBorderVisibility(true);
                    TextStickerView textView = (TextStickerView) child;
                    if (textView.getBorderVisibility()) {
                        textColor = color;
                        selectedTextColor = color;
                        textView.setTextColor(color);
                    }
                }
                if (child instanceof StickerView) {
                    ((StickerView) stickerContainer.getChildAt(position)).setBorderVisibility(true);
                    StickerView stickerView = (StickerView) child;
                    if (stickerView.getBorderVisbilty()) {
                        stickerColor = color;
                        stickerView.setColor(color);
                    }
                }
            }
        } else {
            // Close signal: scroll view back to rest and both layer panels slid away.
            adjustScrollView();
            if (textMainLayout.getVisibility() == View.VISIBLE) {
                textMainLayout.startAnimation(slideOutAnim);
                textMainLayout.setVisibility(View.GONE);
            }
            if (stickerMainLayout.getVisibility() == View.VISIBLE) {
                stickerMainLayout.startAnimation(slideOutAnim);
                stickerMainLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the sticker at child index position under backgroundId with order position; the child
     * must be a StickerView or the cast throws.
     */
    public void addComponentToBatch(long backgroundId, int position, int companyId, DesignDatabase stickerDatabase) {
        StickerComponentInfo stickerInfo = ((StickerView) stickerContainer.getChildAt(position)).getComponentInfo();
        stickerInfo.setTemplateId((int) backgroundId);
        stickerInfo.setType("STICKER");
        stickerInfo.setOrder(position);
        stickerDatabase.addComponent(stickerInfo);
    }

    @Override
    public void onEdit() {
        editSelectedText();
    }

    /**
     * Highlights the tab whose id matches and dims the others; an id that is not one of the six
     * dims them all.
     */
    public void selectTab(int id) {
        for (int i = 0; i < layoutTabs.length; i++) {
            if (layoutTabs[i].getId() == id) {
                layoutTabs[i].setBackgroundResource(R.drawable.trans);
            } else {
                layoutTabs[i].setBackgroundResource(R.drawable.overlay);
            }
        }
    }

    /**
     * Builds the horizontal shape and overlay lists; touches go to ShapeSelectListener and
     * OverlaySelectListener.
     */
    void initFilterLists() {
        shapeAdapter = new ImageAdapter(this, AppResources.shapeIds);
        RecyclerView shapeRecyclerView = (RecyclerView) findViewById(R.id.recylr_shape);
        shapeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shapeRecyclerView.setHasFixedSize(true);
        shapeRecyclerView.setAdapter(shapeAdapter);
        shapeRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new ShapeSelectListener(this)));

        filterAdapter = new ImageAdapter(this, AppResources.filterIds);
        RecyclerView filterRecyclerView = (RecyclerView) findViewById(R.id.recylr_filter);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecyclerView.setHasFixedSize(true);
        filterRecyclerView.setAdapter(filterAdapter);
        filterRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new OverlaySelectListener(this)));
    }

    /**
     * Deselects everything: dims the five tool tabs and hides every layer's border, which is what
     * the color, font, nudge and bar handlers test to find their targets.
     */
    public void clearBorders() {
        selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
        selectEffectTab.setBackgroundResource(R.drawable.overlay);
        userImageLayout.setBackgroundResource(R.drawable.overlay);
        addTextButton.setBackgroundResource(R.drawable.overlay);
        addStickerButton.setBackgroundResource(R.drawable.overlay);
        int length = stickerContainer.getChildCount();
        for (int i = 0; i < length; i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView view = (TextStickerView) child;
                view.setBorderVisibility(false);
            }
            if (child instanceof StickerView) {
                StickerView view = (StickerView) child;
                view.setBorderVisibility(false);
            }
        }
    }

    /**
     * Returns the index of the last bordered layer, or 0 when none is bordered, which looks the
     * same as the first layer being selected.
     */
    public int findSelectedIndex() {
        int length = stickerContainer.getChildCount();
        int position = 0;
        for (int i = 0; i < length; i++) {
            View child = stickerContainer.getChildAt(i);
            if ((child instanceof TextStickerView) && ((TextStickerView) child).getBorderVisibility()) {
                position = i;
            }
            if ((child instanceof StickerView) && ((StickerView) child).getBorderVisbilty()) {
                position = i;
            }
        }
        return position;
    }

    /**
     * intent to open camera
     */
    public void openCamera() {
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");
        if (Build.VERSION.SDK_INT >= 24) {
            camera_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", cameraFile);
            camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        } else {
            Uri tempuri = Uri.fromFile(cameraFile);
            camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, tempuri);
        }
        startActivityForResult(camera_intent, 905);
    }

    /**
     * intent to open gallery
     */
    public void openGallery() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_PICK);
        // The chooser result comes back as 907 with the picked image URI in data.
        startActivityForResult(Intent.createChooser(i, getResources().getString(R.string.select_picture)), 907);
    }

    /**
     * show confirmation dialog when back is clicked
     */
    public void showBackConfirm() {
        final Dialog exitdialog = new Dialog(this);
        exitdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitdialog.setCancelable(true);
        exitdialog.setContentView(R.layout.back_dialog);
        TextView txtTitle = (TextView) exitdialog.findViewById(R.id.txtapp);
        txtTitle.setTypeface(titleTypeface);
        TextView txt2 = (TextView) exitdialog.findViewById(R.id.txt2);
        txt2.setTypeface(regularTypeface);
        exitdialog.findViewById(R.id.btn_no).setOnClickListener(new DismissOnlyClickListener(this, exitdialog));
        exitdialog.findViewById(R.id.btn_yes).setOnClickListener(new FinishActivityClickListener(this, exitdialog));
        // No dismisses the dialog and yes goes to FinishActivityClickListener.
        exitdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        exitdialog.show();
    }

    /**
     * Adds the image CropActivity left in croppedImage as a new sticker named "0"; the theme is
     * forced to "colored", so the hue bar is shown rather than the color strip.
     */
    @Override
    public void refresh() {
        stickerTheme = "colored";

        // show color or hue controls according to sticker theme
        if (stickerTheme.equals("white")) {
            colorLayout.setVisibility(View.VISIBLE);
            hueLayout.setVisibility(View.GONE);
        } else {
            colorLayout.setVisibility(View.GONE);
            hueLayout.setVisibility(View.VISIBLE);
        }
        effectsLayout.setVisibility(View.GONE);
        opacityLayout.setVisibility(View.GONE);
        addSticker("0", "", CropActivity.croppedImage);
    }

    /**
     * Forwards each result to the current sticker page, then handles 908 (text from TextActivity),
     * 907 and 905 (picked or camera image sent on to CropActivity) and 4 (background from
     * SelectImageActivity). 905, 907 and 908 stop at the request-code-4 check. An OK result with
     * no data, other than 905 or 908, and a failed background load end at the error alert; a
     * cancelled 908 clears editingExisting.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pager exists only after the first add_sticker click, hence the null check.
        if (imagePager != null && imagePager.getChildCount() != 0
                && categoryPagerAdapter.getFragment(imagePager.getCurrentItem()) != null) {
            categoryPagerAdapter.getFragment(imagePager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            stickerMainLayout.setVisibility(View.GONE);
            // Camera results may arrive without an Intent, so 905 reads the photo from cameraFile
            // instead of data.
            if (data != null || requestCode == 905 || requestCode == 908) {
                if (requestCode == 908) {
                    Bundle b1 = data.getExtras();
                    // set text info
                    TextComponentInfo info1 = new TextComponentInfo();
                    // Defaults apply for missing keys, e.g. a 200dp box and black text at alpha
                    // 100.
                    info1.setPosX(b1.getFloat("X", 0.0F));
                    info1.setPosY(b1.getFloat("Y", 0.0F));
                    info1.setWidth(b1.getInt("wi", BitmapUtils.dpToPx(this, 200)));
                    info1.setHeight(b1.getInt("he", BitmapUtils.dpToPx(this, 200)));
                    info1.setText(b1.getString("text", ""));
                    info1.setFontName(b1.getString("fontName", ""));
                    info1.setTextColor(b1.getInt("tColor", Color.parseColor("#000000")));
                    info1.setTextAlpha(b1.getInt("tAlpha", 100));
                    info1.setShadowColor(b1.getInt("shadowColor", Color.parseColor("#000000")));
                    info1.setShadowProg(b1.getInt("shadowProg", 5));
                    info1.setBgColor(b1.getInt("bgColor", 0));
                    info1.setBgDrawable(b1.getString("bgDrawable", "0"));
                    info1.setBgAlpha(b1.getInt("bgAlpha", 255));
                    info1.setRotation(b1.getFloat("rotation", 0.0F));

                    // The returned style is remembered so the next new text starts from it.
                    fontName = b1.getString("fontName", "");
                    textColor = b1.getInt("tColor", Color.parseColor("#000000"));
                    shadowColor = b1.getInt("shadowColor", Color.parseColor("#000000"));
                    shadowProgress = b1.getInt("shadowProg", 0);
                    textAlpha = b1.getInt("tAlpha", 100);
                    bgDrawableName = b1.getString("bgDrawable", "0");
                    bgAlphaValue = b1.getInt("bgAlpha", 255);
                    rotationValue = b1.getFloat("rotation", 0.0F);
                    bgColorValue = b1.getInt("bgColor", Color.parseColor("#000000"));
                    // if existing needs to be edited
                    if (editingExisting) {
                        hasNewText = false;
                        // The edited layer keeps its tilt and curve: they are copied from the last
                        // child into the new info and the text bars before setTextInfo replaces
                        // its content, with the curve bar set to 250 minus the stored curve.
                        info1.setXRotateProg(((TextStickerView) stickerContainer.getChildAt(stickerContainer.getChildCount() - 1)).getXRotateProg());
                        info1.setYRotateProg(((TextStickerView) stickerContainer.getChildAt(stickerContainer.getChildCount() - 1)).getYRotateProg());
                        info1.setZRotateProg(((TextStickerView) stickerContainer.getChildAt(stickerContainer.getChildCount() - 1)).getZRotateProg());
                        info1.setCurveRotateProg(((TextStickerView) stickerContainer.getChildAt(stickerContainer.getChildCount() - 1)).getCurveRotateProg());
                        xTRotateSeek.setProgress(((TextStickerView) stickerContainer.getChildAt(stickerContainer.getChildCount() - 1)).getXRotateProg());
                        yTRotateSeek.setProgress(((TextStickerView) stickerContainer.getChildAt(stickerContainer.getChildCount() - 1)).getYRotateProg());
                        zTRotateSeek.setProgress(((TextStickerView) stickerContainer.getChildAt(stickerContainer.getChildCount() - 1)).getZRotateProg());
                        curveRotateSeek.setProgress(250 - ((TextStickerView) stickerContainer.getChildAt(stickerContainer.getChildCount() - 1)).getCurveRotateProg());
                        ((TextStickerView) stickerContainer.getChildAt(stickerContainer.getChildCount() - 1)).setTextInfo(info1, false);
                        // The border is switched off and on so the updated last child shows as
                        // selected.
                        int selViewPos = stickerContainer.getChildCount();
                        if (selViewPos != 0) {
                            View view = stickerContainer.getChildAt(selViewPos - 1);
                            if (view instanceof TextStickerView) {
                                TextStickerView view2 = (TextStickerView) view;
                                view2.setBorderVisibility(false);
                                if (!view2.getBorderVisibility()) {
                                    view2.setBorderVisibility(true);
                                }
                            }
                        }
                        editingExisting = false;
                    } else {
                        // A new text starts untilted with the bars at 45, 45, 180 and 250, is
                        // added on top, and, being the last child, is then bordered as the
                        // selection.
                        hasNewText = true;
                        info1.setXRotateProg(45);
                        info1.setYRotateProg(45);
                        info1.setZRotateProg(180);
                        info1.setCurveRotateProg(0);
                        xTRotateSeek.setProgress(45);
                        yTRotateSeek.setProgress(45);
                        zTRotateSeek.setProgress(180);
                        curveRotateSeek.setProgress(250);
                        final TextStickerView textProperty = new TextStickerView(this);
                        stickerContainer.addView(textProperty);
                        textProperty.setTextInfo(info1, false);
                        textProperty.setId(View.generateViewId());
                        textProperty.setTextTouchListener(this);
                        textProperty.setBorderVisibility(false);
                        textProperty.setLayoutSize(mainLayout.getWidth(), mainLayout.getHeight());
                        int selViewPos = stickerContainer.getChildCount();
                        if (selViewPos != 0) {
                            View view = stickerContainer.getChildAt(selViewPos - 1);
                            if (view instanceof TextStickerView) {
                                TextStickerView view2 = (TextStickerView) view;
                                if (!view2.getBorderVisibility()) {
                                    view2.setBorderVisibility(true);
                                }
                            }
                        }
                        opacityLayout.setVisibility(View.GONE);
                    }
                    // show text panel if hidden
                    if (textMainLayout.getVisibility() == View.GONE) {
                        selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
                        selectEffectTab.setBackgroundResource(R.drawable.overlay);
                        userImageLayout.setBackgroundResource(R.drawable.overlay);
                        addTextButton.setBackgroundResource(R.drawable.trans);
                        opacityLayout.setVisibility(View.GONE);
                        textMainLayout.setVisibility(View.VISIBLE);
                        textMainLayout.startAnimation(slideInAnim);
                    }
                }

                if (requestCode == 907) {
                    Uri selectedImage = data.getData();
                    try {
                        Bitmap originalBitmap = BitmapUtils.loadUriBitmap(this, selectedImage, canvasWidth, canvasHeight);
                        // The picked image is fitted into a canvasWidth square and left in
                        // pickedBitmap for CropActivity, opened with value "sticker"; load errors
                        // are only logged.
                        pickedBitmap = BitmapUtils.fitBitmap(originalBitmap, (int) canvasWidth, (int) canvasWidth);
                        Intent i = new Intent(PosterActivity.this, CropActivity.class);
                        i.putExtra("value", "sticker");
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (requestCode == 905) {
                    Uri selectedImage = Uri.fromFile(cameraFile);
                    try {
                        Bitmap originalBitmap = BitmapUtils.loadUriBitmap(this, selectedImage, canvasWidth, canvasHeight);
                        pickedBitmap = BitmapUtils.fitBitmap(originalBitmap, (int) canvasWidth, (int) canvasWidth);
                        Intent i = new Intent(PosterActivity.this, CropActivity.class);
                        i.putExtra("value", "sticker");
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only SelectImageActivity results go further.
                if (requestCode != 4) {
                    return;
                }
                // The first background chosen makes the background image fully opaque; until then
                // it was hidden at alpha 0.
                if (firstRun) {
                    opacitySeek.setProgress(255);
                    firstRun = false;
                }
                Bundle b = data.getExtras();
                profileType = b.getString("profile");
                // if the selected background is the user's own image
                if (profileType.equals("no")) {
                    // The cropped user image becomes the background directly, fitted to the
                    // canvas, with no ratio and no texture; an OutOfMemoryError or
                    // NullPointerException there shows a toast and finishes the activity.
                    isTexture = false;
                    handleTailsLayout.setVisibility(View.GONE);
                    profileType = "Temp_Path";
                    ratioValue = "";
                    try {
                        applyBitmap(BitmapUtils.fitBitmap(CropActivity.croppedImage, (int) canvasWidth, (int) canvasHeight),
                                "nonCreated");
                        return;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.picUpImg),
                                Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.picUpImg),
                                Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                }
                // An overlay at full opacity is lowered to 127 so the new background stays visible
                // beneath it.
                if (imageAlphaSeek.getProgress() == 255) {
                    imageAlphaSeek.setProgress(127);
                    transImage.setImageAlpha(127);
                }
                if (profileType.equals("Texture")) {
                    isTexture = true;
                    handleTailsLayout.setVisibility(View.VISIBLE);
                } else {
                    isTexture = false;
                    handleTailsLayout.setVisibility(View.GONE);
                }
                // ratio, position and color extras go through loadTemplateImage as a "nonCreated"
                // load; an OutOfMemoryError or NullPointerException falls through to the alert.
                String ratio = b.getString("ratio");
                String position = b.getString("position");
                hexColor = b.getString("color");
                try {
                    loadTemplateImage(ratio, position, profileType, "nonCreated");
                    return;
                } catch (OutOfMemoryError | NullPointerException e) {
                    // the error dialog below is shown instead
                }
            }
            // The alert's button goes to CancelDialogClickListener.
            AlertDialog alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog)
                    .setMessage(BitmapUtils.getStringWithTypeface(this, Typeface.DEFAULT, R.string.picUpImg))
                    .setPositiveButton(BitmapUtils.getStringWithTypeface(this, Typeface.DEFAULT, R.string.ok),
                            new CancelDialogClickListener(this))
                    .create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            alertDialog.show();
            return;
        }
        // A cancelled edit must not turn the next 908 result into an update of the last child.
        if (requestCode == 908) {
            editingExisting = false;
        }
    }

    /**
     * Back closes the innermost open thing first: an expanded text or sticker panel (clearing
     * borders), then the sticker list, effects panel, background panel and layers drawer. With a
     * folded layer panel or nothing open it asks before leaving.
     */
    @Override
    public void onBackPressed() {
        if (textMainLayout.getVisibility() == View.VISIBLE) {
            if (textEditLayout.getVisibility() == View.VISIBLE) {
                clearBorders();
                adjustScrollView();
                textMainLayout.startAnimation(slideOutAnim);
                textMainLayout.setVisibility(View.GONE);
            } else {
                showBackConfirm();
            }
        } else if (stickerMainLayout.getVisibility() == View.VISIBLE) {
            if (seekbarContainer.getVisibility() == View.VISIBLE) {
                clearBorders();
                adjustScrollView();
                stickerMainLayout.startAnimation(slideOutAnim);
                stickerMainLayout.setVisibility(View.GONE);
            } else {
                showBackConfirm();
            }
        } else {
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
                layControlsButton.setVisibility(View.VISIBLE);
                doneButton.setVisibility(View.VISIBLE);
                selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
                selectEffectTab.setBackgroundResource(R.drawable.overlay);
                userImageLayout.setBackgroundResource(R.drawable.overlay);
                addTextButton.setBackgroundResource(R.drawable.overlay);
                addStickerButton.setBackgroundResource(R.drawable.overlay);
            } else if (effectsLayout.getVisibility() == View.VISIBLE) {
                effectsLayout.startAnimation(slideOutAnim);
                effectsLayout.setVisibility(View.GONE);
            } else if (opacityLayout.getVisibility() == View.VISIBLE) {
                opacityLayout.startAnimation(slideOutAnim);
                opacityLayout.setVisibility(View.GONE);
            } else if (controlsContainer.getVisibility() == View.VISIBLE) {
                // The drawer slides left by its own right edge over 200 ms, and ShowHideViewsTask
                // runs after the same 200 ms.
                controlsContainer.animate().translationX(-controlsContainer.getRight()).setDuration(200L)
                        .setInterpolator(new AccelerateInterpolator()).start();
                new Handler().postDelayed(new ShowHideViewsTask(this), 200L);
            } else
                showBackConfirm();
        }
    }

    /**
     * Dispatches every button of the editor by view id; most cases first reset the panel state by
     * clearing borders, unfolding the controls and returning the scroll view to rest before
     * showing their own panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_sticker:
                // The sticker pager is built on first use only, which is why onActivityResult
                // checks imagePager for null.
                if (firstClick) {
                    initViewPager();
                    firstClick = false;
                }
                seekbarContainer.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.VISIBLE);
                adjustScrollView();
                clearBorders();
                layControlsButton.setVisibility(View.GONE);
                stickerMainLayout.setVisibility(View.GONE);
                selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
                selectEffectTab.setBackgroundResource(R.drawable.overlay);
                userImageLayout.setBackgroundResource(R.drawable.overlay);
                addTextButton.setBackgroundResource(R.drawable.overlay);
                addStickerButton.setBackgroundResource(R.drawable.trans);
                doneButton.setVisibility(View.GONE);
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(slideOutAnim);
                    textMainLayout.setVisibility(View.GONE);
                }
                opacityLayout.setVisibility(View.GONE);
                effectsLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.add_text:
                seekbarContainer.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.VISIBLE);
                opacityLayout.setVisibility(View.GONE);
                effectsLayout.setVisibility(View.GONE);
                adjustScrollView();
                clearBorders();
                stickerMainLayout.setVisibility(View.GONE);
                textMainLayout.setVisibility(View.GONE);
                selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
                selectEffectTab.setBackgroundResource(R.drawable.overlay);
                userImageLayout.setBackgroundResource(R.drawable.overlay);
                addStickerButton.setBackgroundResource(R.drawable.overlay);
                addTextButton.setBackgroundResource(R.drawable.trans);
                openTextEditor();
                break;
            case R.id.btnColor:
                // The wheel starts at 0 and reports to BackgroundColorListener.
                new AmbilWarnaDialog(this, 0, new BackgroundColorListener(this)).show();
                break;
            case R.id.btn_Bg:
                // open selectImage activity
                Intent intent = new Intent(PosterActivity.this, SelectImageActivity.class);
                // The result comes back as request 4 carrying profile, ratio, position and color.
                startActivityForResult(intent, 4);
                break;
            case R.id.btn_bck:
                // The folded controls are unfolded before back runs, so onBackPressed sees an
                // expanded panel and closes it rather than asking to leave.
                seekbarContainer.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.VISIBLE);
                adjustScrollView();
                onBackPressed();
                break;
            case R.id.btn_bck1:
                // Scrolls to the offset saved by stickerScrollView or textScrollView.
                scrollView.smoothScrollTo(0, scrollOffset);
                break;
            case R.id.btn_done:
                seekbarContainer.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.VISIBLE);
                adjustScrollView();
                selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
                selectEffectTab.setBackgroundResource(R.drawable.overlay);
                addTextButton.setBackgroundResource(R.drawable.overlay);
                addStickerButton.setBackgroundResource(R.drawable.overlay);
                userImageLayout.setBackgroundResource(R.drawable.overlay);
                // Borders are cleared and every panel closed before the save dialog, so a capture
                // of mainLayout shows no selection frame or panel.
                clearBorders();
                if (opacityLayout.getVisibility() == View.VISIBLE) {
                    opacityLayout.startAnimation(slideOutAnim);
                    opacityLayout.setVisibility(View.GONE);
                }
                if (effectsLayout.getVisibility() == View.VISIBLE) {
                    effectsLayout.startAnimation(slideOutAnim);
                    effectsLayout.setVisibility(View.GONE);
                }
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(slideOutAnim);
                    textMainLayout.setVisibility(View.GONE);
                }
                if (stickerMainLayout.getVisibility() == View.VISIBLE) {
                    stickerMainLayout.startAnimation(slideOutAnim);
                    stickerMainLayout.setVisibility(View.GONE);
                }
                if (controlsContainer.getVisibility() == View.VISIBLE) {
                    controlsContainer.animate().translationX(-controlsContainer.getRight()).setDuration(200L)
                            .setInterpolator(new AccelerateInterpolator()).start();
                    // HideControlsRunnable runs once the 200 ms slide-out has finished.
                    new Handler().postDelayed(new HideControlsRunnable(this), 200L);
                }
                guidelinesView.setVisibility(View.GONE);
                showSaveDialog();
                break;
            case R.id.btn_layControls:
                seekbarContainer.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.VISIBLE);
                adjustScrollView();
                clearBorders();
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(slideOutAnim);
                    textMainLayout.setVisibility(View.GONE);
                }
                if (stickerMainLayout.getVisibility() == View.VISIBLE) {
                    stickerMainLayout.startAnimation(slideOutAnim);
                    stickerMainLayout.setVisibility(View.GONE);
                }
                if (controlsContainer.getVisibility() == View.GONE) {
                    // The layers list is refreshed before the drawer opens so it matches
                    // stickerContainer.
                    layersFragment.refreshLayers();
                    controlsContainer.setVisibility(View.VISIBLE);
                    layControlsButton.setVisibility(View.GONE);
                    controlsContainer.animate().translationX(controlsContainer.getLeft()).setDuration(200L)
                            .setInterpolator(new DecelerateInterpolator()).start();
                } else {
                    controlsContainer.animate().translationX(-controlsContainer.getRight()).setDuration(200L)
                            .setInterpolator(new AccelerateInterpolator()).start();
                    new Handler().postDelayed(new HideControlsTask(this), 200L);
                }
                break;
            case R.id.btn_piclColor:
                // The selected index is read before clearBorders removes the borders it depends
                // on, and the capture then has no frame. The index and current color go to
                // PickColorImageActivity; the three cases below repeat this for shadow, text
                // background and sticker color.
                final int visiPosition = findSelectedIndex();
                clearBorders();
                backgroundOverlayView.setVisibility(View.VISIBLE);
                screenshot = captureView(mainLayout);
                Intent intent2 = new Intent(PosterActivity.this, PickColorImageActivity.class);
                intent2.putExtra("way", "txtColor");
                intent2.putExtra("visiPosition", visiPosition);
                intent2.putExtra("color", selectedTextColor);
                startActivity(intent2);
                break;
            case R.id.btn_piclColor2:
                final int visiPosition1 = findSelectedIndex();
                clearBorders();
                backgroundOverlayView.setVisibility(View.VISIBLE);
                screenshot = captureView(mainLayout);
                Intent intent3 = new Intent(PosterActivity.this, PickColorImageActivity.class);
                intent3.putExtra("way", "txtShadow");
                intent3.putExtra("visiPosition", visiPosition1);
                intent3.putExtra("color", shadowColor);
                startActivity(intent3);
                break;
            case R.id.btn_piclColor3:
                final int visiPosition2 = findSelectedIndex();
                clearBorders();
                backgroundOverlayView.setVisibility(View.VISIBLE);
                screenshot = captureView(mainLayout);
                Intent intent4 = new Intent(PosterActivity.this, PickColorImageActivity.class);
                intent4.putExtra("way", "txtBg");
                intent4.putExtra("visiPosition", visiPosition2);
                intent4.putExtra("color", bgColorValue);
                startActivity(intent4);
                break;
            case R.id.btn_piclColorS:
                final int visiPosition4 = findSelectedIndex();
                clearBorders();
                backgroundOverlayView.setVisibility(View.VISIBLE);
                screenshot = captureView(mainLayout);
                Intent intent6 = new Intent(PosterActivity.this, PickColorImageActivity.class);
                intent6.putExtra("way", "stkr");
                intent6.putExtra("visiPosition", visiPosition4);
                intent6.putExtra("color", stickerColor);
                startActivity(intent6);
                break;
            case R.id.btn_txtColor:
                new AmbilWarnaDialog(this, selectedTextColor, new PosterTextColorListener(this)).show();
                break;
            case R.id.btn_txtColor1:
                new AmbilWarnaDialog(this, stickerColor, new ForegroundColorListener(this)).show();
                break;
            case R.id.btn_txtColor2:
                new AmbilWarnaDialog(this, shadowColor, new PosterShadowColorListener(this)).show();
                break;
            case R.id.btn_txtColor3:
                new AmbilWarnaDialog(this, bgColorValue, new PosterTextBgColorListener(this)).show();
                break;
            case R.id.btn_up_down:
                // Remembers which layer's controls are being folded or unfolded, for
                // onViewReleased.
                previousView = currentView;
                adjustScrollView();
                stickerMainLayout.requestLayout();
                stickerMainLayout.postInvalidate();
                if (seekbarContainer.getVisibility() == View.VISIBLE) {
                    hideStickerPanel();
                } else
                    showStickerPanel();
                break;
            case R.id.btn_up_down1:
                previousView = currentView;
                adjustScrollView();
                textMainLayout.requestLayout();
                textMainLayout.postInvalidate();
                if (textEditLayout.getVisibility() == View.VISIBLE) {
                    hideTextPanel();
                } else
                    showTextPanel();
                break;
            case R.id.center_rel:
                // A tap on the empty canvas closes every panel and deselects all layers.
                if (opacityLayout.getVisibility() == View.VISIBLE) {
                    opacityLayout.startAnimation(slideOutAnim);
                    opacityLayout.setVisibility(View.GONE);
                }
                if (effectsLayout.getVisibility() == View.VISIBLE) {
                    effectsLayout.startAnimation(slideOutAnim);
                    effectsLayout.setVisibility(View.GONE);
                }
                effectsLayout.setVisibility(View.GONE);
                stickerMainLayout.setVisibility(View.GONE);
                guidelinesView.setVisibility(View.GONE);
                clearSelection();
                break;
            case R.id.lay_StD:
                // The sticker panel has three tabs; each case shows one content layout and
                // highlights its tab.
                colorOpacityContent.setVisibility(View.GONE);
                controlsShowStkrLayout.setVisibility(View.GONE);
                stDShowLayout.setVisibility(View.VISIBLE);
                controlStkrTab.setBackgroundResource(R.drawable.overlay);
                colorOpacityTab.setBackgroundResource(R.drawable.overlay);
                stDTab.setBackgroundResource(R.drawable.trans);
                break;
            case R.id.lay_backgnd:
                // The six text tabs follow the same pattern through selectTab.
                fontsShowLayout.setVisibility(View.GONE);
                colorShowLayout.setVisibility(View.GONE);
                shadowShowLayout.setVisibility(View.GONE);
                bgShowLayout.setVisibility(View.VISIBLE);
                controlsShowLayout.setVisibility(View.GONE);
                tDShowLayout.setVisibility(View.GONE);
                selectTab(R.id.lay_backgnd);
                break;
            case R.id.lay_colorOpacity:
                colorOpacityContent.setVisibility(View.VISIBLE);
                controlsShowStkrLayout.setVisibility(View.GONE);
                stDShowLayout.setVisibility(View.GONE);
                colorOpacityTab.setBackgroundResource(R.drawable.trans);
                controlStkrTab.setBackgroundResource(R.drawable.overlay);
                stDTab.setBackgroundResource(R.drawable.overlay);
                break;
            case R.id.lay_colors:
                fontsShowLayout.setVisibility(View.GONE);
                colorShowLayout.setVisibility(View.VISIBLE);
                shadowShowLayout.setVisibility(View.GONE);
                bgShowLayout.setVisibility(View.GONE);
                controlsShowLayout.setVisibility(View.GONE);
                tDShowLayout.setVisibility(View.GONE);
                selectTab(R.id.lay_colors);
                break;
            case R.id.lay_controlStkr:
                colorOpacityContent.setVisibility(View.GONE);
                controlsShowStkrLayout.setVisibility(View.VISIBLE);
                stDShowLayout.setVisibility(View.GONE);
                controlStkrTab.setBackgroundResource(R.drawable.trans);
                colorOpacityTab.setBackgroundResource(R.drawable.overlay);
                stDTab.setBackgroundResource(R.drawable.overlay);
                break;
            case R.id.lay_controls:
                fontsShowLayout.setVisibility(View.GONE);
                colorShowLayout.setVisibility(View.GONE);
                shadowShowLayout.setVisibility(View.GONE);
                bgShowLayout.setVisibility(View.GONE);
                controlsShowLayout.setVisibility(View.VISIBLE);
                tDShowLayout.setVisibility(View.GONE);
                selectTab(R.id.lay_controls);
                break;
            // Each bordered sticker gets a copy built from its component info and added on top.
            // The loop bound is read before adding, so copies are not visited again, and
            // clearBorders after each add leaves only the newest copy bordered.
            case R.id.lay_dupliStkr:
                int length1 = stickerContainer.getChildCount();
                for (int i = 0; i < length1; i++) {
                    View child = stickerContainer.getChildAt(i);
                    if (child instanceof StickerView) {
                        StickerView sticker = (StickerView) child;
                        if (sticker.getBorderVisbilty()) {
                            StickerView newSticker = new StickerView(this);
                            newSticker.setComponentInfo(sticker.getComponentInfo());
                            newSticker.setId(View.generateViewId());
                            newSticker.setLayoutSize(mainLayout.getWidth(), mainLayout.getHeight());
                            stickerContainer.addView(newSticker);
                            clearBorders();
                            newSticker.setStickerTouchListener(this);
                            newSticker.setBorderVisibility(true);
                        }
                    }
                }
                break;
            // Text copies follow the same pattern using the source's text info.
            case R.id.lay_dupliText:
                int length = stickerContainer.getChildCount();
                for (int i = 0; i < length; i++) {
                    View child = stickerContainer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView view = (TextStickerView) child;
                        if (view.getBorderVisibility()) {
                            final TextStickerView textProperty = new TextStickerView(this);
                            stickerContainer.addView(textProperty);
                            clearBorders();
                            textProperty.setTextInfo(view.getTextInfo(), false);
                            textProperty.setId(View.generateViewId());
                            textProperty.setTextTouchListener(this);
                            textProperty.setBorderVisibility(true);
                        }
                    }
                }
                break;
            case R.id.lay_edit:
                editSelectedText();
                break;
            case R.id.lay_fonts:
                fontsShowLayout.setVisibility(View.VISIBLE);
                colorShowLayout.setVisibility(View.GONE);
                shadowShowLayout.setVisibility(View.GONE);
                bgShowLayout.setVisibility(View.GONE);
                controlsShowLayout.setVisibility(View.GONE);
                tDShowLayout.setVisibility(View.GONE);
                selectTab(R.id.lay_fonts);
                break;
            case R.id.lay_shadow:
                fontsShowLayout.setVisibility(View.GONE);
                colorShowLayout.setVisibility(View.GONE);
                shadowShowLayout.setVisibility(View.VISIBLE);
                bgShowLayout.setVisibility(View.GONE);
                controlsShowLayout.setVisibility(View.GONE);
                tDShowLayout.setVisibility(View.GONE);
                selectTab(R.id.lay_shadow);
                break;
            case R.id.lay_tD:
                fontsShowLayout.setVisibility(View.GONE);
                colorShowLayout.setVisibility(View.GONE);
                shadowShowLayout.setVisibility(View.GONE);
                bgShowLayout.setVisibility(View.GONE);
                controlsShowLayout.setVisibility(View.GONE);
                tDShowLayout.setVisibility(View.VISIBLE);
                selectTab(R.id.lay_tD);
                break;
            // The transparent touch layer behaves like a tap on the empty canvas.
            case R.id.lay_touchremove:
                effectsLayout.setVisibility(View.GONE);
                guidelinesView.setVisibility(View.GONE);
                clearSelection();
                break;
            // Removes the overlay: clears the filter selection, hides its opacity bar and the bar
            // itself, and hides the overlay frame.
            case R.id.o0:
                filterAdapter.setSelectedPosition(-1);
                if (opacityBarLayout.getVisibility() == View.VISIBLE) {
                    opacityBarLayout.setVisibility(View.INVISIBLE);
                }
                lastCode = "";
                imageAlphaSeek.setVisibility(View.GONE);
                pipOverlay.setVisibility(View.GONE);
                break;
            // Removes the shape: both masks become squre, shapeName returns to shape_0 and the
            // shape selection is cleared; the first such action also makes the background opaque.
            case R.id.s0:
                if (firstRun) {
                    opacitySeek.setProgress(255);
                    firstRun = false;
                }
                shapeName = "shape_0";
                tempPath = "";
                pipFrame.setMask(R.drawable.squre);
                pipOverlay.setMask(R.drawable.squre);
                shapeAdapter.setSelectedPosition(-1);
                okHideView.setVisibility(View.VISIBLE);
                break;
            case R.id.select_backgnd:
                seekbarContainer.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.VISIBLE);
                // The tails controls reappear only when the background is a texture.
                if (isTexture) {
                    handleTailsLayout.setVisibility(View.VISIBLE);
                }
                clearBorders();
                adjustScrollView();
                effectsLayout.setVisibility(View.GONE);
                stickerMainLayout.setVisibility(View.GONE);
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(slideOutAnim);
                    textMainLayout.setVisibility(View.GONE);
                }
                // Toggles the background panel and its tab highlight.
                if (opacityLayout.getVisibility() == View.GONE) {
                    opacityLayout.setVisibility(View.VISIBLE);
                    opacityLayout.startAnimation(slideInAnim);
                    selectEffectTab.setBackgroundResource(R.drawable.overlay);
                    userImageLayout.setBackgroundResource(R.drawable.overlay);
                    addTextButton.setBackgroundResource(R.drawable.overlay);
                    addStickerButton.setBackgroundResource(R.drawable.overlay);
                    selectBackgroundTab.setBackgroundResource(R.drawable.trans);
                } else {
                    opacityLayout.startAnimation(slideOutAnim);
                    opacityLayout.setVisibility(View.GONE);
                    selectEffectTab.setBackgroundResource(R.drawable.overlay);
                    userImageLayout.setBackgroundResource(R.drawable.overlay);
                    addTextButton.setBackgroundResource(R.drawable.overlay);
                    addStickerButton.setBackgroundResource(R.drawable.overlay);
                    selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
                }
                if (effectsLayout.getVisibility() == View.VISIBLE) {
                    effectsLayout.startAnimation(slideOutAnim);
                    effectsLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.select_effect:
                seekbarContainer.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.VISIBLE);
                adjustScrollView();
                clearBorders();
                // Toggles the effects panel; the background, text and sticker panels close either
                // way.
                if (effectsLayout.getVisibility() == View.GONE) {
                    effectsLayout.setVisibility(View.VISIBLE);
                    effectsLayout.startAnimation(slideInAnim);
                    selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
                    selectEffectTab.setBackgroundResource(R.drawable.trans);
                } else {
                    effectsLayout.startAnimation(slideOutAnim);
                    effectsLayout.setVisibility(View.GONE);
                    selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
                    selectEffectTab.setBackgroundResource(R.drawable.overlay);
                }
                userImageLayout.setBackgroundResource(R.drawable.overlay);
                addTextButton.setBackgroundResource(R.drawable.overlay);
                addStickerButton.setBackgroundResource(R.drawable.overlay);
                if (opacityLayout.getVisibility() == View.VISIBLE) {
                    opacityLayout.startAnimation(slideOutAnim);
                    opacityLayout.setVisibility(View.GONE);
                }
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(slideOutAnim);
                    textMainLayout.setVisibility(View.GONE);
                }
                if (stickerMainLayout.getVisibility() == View.VISIBLE) {
                    stickerMainLayout.startAnimation(slideOutAnim);
                    stickerMainLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.txt_bg_none:
                // Removes text backgrounds: the alpha bar goes to 0, the texture list to the
                // no-selection position 500, and each bordered text gets alpha 0 with the
                // remembered drawable and color reset.
                textBgAlphaSeek.setProgress(0);
                textureAdapter.setSelectedPosition(500);
                int len2 = stickerContainer.getChildCount();
                for (int i = 0; i < len2; i++) {
                    View child2 = stickerContainer.getChildAt(i);
                    if (child2 instanceof TextStickerView) {
                        if (((TextStickerView) child2).getBorderVisibility()) {
                            ((TextStickerView) child2).setBgAlpha(0);
                            bgDrawableName = "0";
                            bgColorValue = 0;
                        }
                    }
                }
                break;
            // Closes the other panels, highlights the image tab and shows the camera or gallery
            // dialog.
            case R.id.user_image:
                seekbarContainer.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.VISIBLE);
                adjustScrollView();
                clearBorders();
                effectsLayout.setVisibility(View.GONE);
                stickerMainLayout.setVisibility(View.GONE);
                selectBackgroundTab.setBackgroundResource(R.drawable.overlay);
                selectEffectTab.setBackgroundResource(R.drawable.overlay);
                userImageLayout.setBackgroundResource(R.drawable.trans);
                addTextButton.setBackgroundResource(R.drawable.overlay);
                addStickerButton.setBackgroundResource(R.drawable.overlay);
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(slideOutAnim);
                    textMainLayout.setVisibility(View.GONE);
                }
                opacityLayout.setVisibility(View.GONE);
                effectsLayout.setVisibility(View.GONE);
                showImageSourceDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the full-screen editor: canvas size from the display, views, masks and lists, then
     * either loads a new background from the loadUserFrame extras or opens a saved design, and
     * finally wires the color strips, scroll view and nudge buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_poster);
        guidelinesView = (ImageView) findViewById(R.id.guidelines);
        // set options to load bitmap from resource as true size
        decodeOptions.inScaled = false;
        // set the instance of activity
        activeInstance = this;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // initialize canvasWidth and canvasHeight globally
        canvasWidth = dm.widthPixels;
        // initViews reads both canvas values, so they are set before it runs.
        canvasHeight = dm.heightPixels - BitmapUtils.dpToPx(this, 105);

        // initialize views according to their id's
        initViews();
        // get instance of custom title font
        titleTypeface = com.galdafen.logodesigner.logo.maker2018.image.BitmapUtils.getSecondaryTypeface(this);
        ((TextView) findViewById(R.id.txtheader)).setTypeface(titleTypeface);
        ((TextView) findViewById(R.id.txtheader1)).setTypeface(titleTypeface);

        // frames to mask the image according to the selected shape
        pipFrame = (MaskableFrameLayout) findViewById(R.id.pip_frame);
        pipOverlay = (MaskableFrameLayout) findViewById(R.id.pip_overlay);

        // initialize filter and shape recyclerviews and their adapters
        initFilterLists();

        // A new logo arrives with loadUserFrame; the ratio "cropImg" skips the background load
        // here.
        if (getIntent().getBooleanExtra("loadUserFrame", false)) {
            Bundle b = getIntent().getExtras();
            if (!b.getString("ratio").equals("cropImg")) {
                ratioValue = b.getString("ratio");
                positionArg = b.getString("position");
                // MainActivity starts a new logo with an empty profile, which is the "no" background
                // (shape_0).
                profileType = b.getString("profile").equals("") ? "no" : b.getString("profile");
                hexColor = b.getString("hex");
                loadTemplateImage(ratioValue, positionArg, profileType, "nonCreated");
            }
        } else {
            // open a previously created logo
            tempType = getIntent().getExtras().getString("Temp_Type");
            // USER designs are read and the database closed straight away; OpenPosterRunnable is
            // posted on centerLayout so it runs after layout has given the canvas its size.
            DesignDatabase stickerDatabase = DesignDatabase.getInstance(getApplicationContext());
            userTemplates = stickerDatabase.getItemsByType("USER");
            stickerDatabase.close();
            int img_position = getIntent().getIntExtra("position", 0);
            centerLayout.post(new OpenPosterRunnable(this, img_position));
        }

        // The hex swatches are parsed once and shared by all four strips; the text strip starts at
        // the stored text color, the sticker strip at white, and shadow and background at the
        // first swatch.
        int[] colors = new int[colorHexes.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(colorHexes[i]);
        }

        colorPicker.setColors(colors);
        colorPickerStkr.setColors(colors);
        shadowColorPicker.setColors(colors);
        bgColorPicker.setColors(colors);
        colorPicker.setSelectedColor(selectedTextColor);
        colorPickerStkr.setSelectedColor(stickerColor);
        shadowColorPicker.setSelectedColor(colors[0]);
        bgColorPicker.setSelectedColor(colors[0]);
        int textPickerColor = colorPicker.getColor();
        int stickerPickerColor = colorPickerStkr.getColor();
        int shadowPickerColor = shadowColorPicker.getColor();
        int bgPickerColor = bgColorPicker.getColor();
        applyTextColor(textPickerColor);
        applyTextColor(stickerPickerColor);
        applyShadowColor(shadowPickerColor);
        applyBgColor(bgPickerColor);
        // Each picker applies its own property: the text and shadow strips share the listeners of
        // their color wheels, the sticker and text background strips report to onColorChanged.
        colorPicker.setOnColorChangedListener(new PosterTextColorListener(this));
        // The sticker and text background strips report to onColorChanged and so to applyBgColor.
        colorPickerStkr.setOnColorChangedListener(this);
        shadowColorPicker.setOnColorChangedListener(new PosterShadowColorListener(this));
        bgColorPicker.setOnColorChangedListener(this);

        selectBackgroundTab.setBackgroundResource(R.drawable.trans);
        selectEffectTab.setBackgroundResource(R.drawable.overlay);
        userImageLayout.setBackgroundResource(R.drawable.overlay);
        addTextButton.setBackgroundResource(R.drawable.overlay);
        addStickerButton.setBackgroundResource(R.drawable.overlay);

        backButton = (ImageButton) findViewById(R.id.btn_bck1);
        backButton.setOnClickListener(this);

        // parent scrollview which contains all the text and sticker operations
        scrollView = (ScrollView) findViewById(R.id.lay_scroll);
        // PosterTouchListener handles touches on the scroll view; its params are set to full width
        // and wrapped height, the same state adjustScrollView restores.
        scrollView.setOnTouchListener(new PosterTouchListener(this));
        RelativeLayout.LayoutParams relparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        relparams.addRule(RelativeLayout.ALIGN_PARENT_START);
        scrollView.setLayoutParams(relparams);
        scrollView.postInvalidate();
        scrollView.requestLayout();

        ((TextView) findViewById(R.id.txt_fonts)).setTypeface(regularTypeface);
        ((TextView) findViewById(R.id.txt_colors)).setTypeface(regularTypeface);
        ((TextView) findViewById(R.id.txt_shadow)).setTypeface(regularTypeface);
        ((TextView) findViewById(R.id.txt_bg)).setTypeface(regularTypeface);
        ((TextView) findViewById(R.id.txt_controls)).setTypeface(regularTypeface);
        ((TextView) findViewById(R.id.txt_tD)).setTypeface(regularTypeface);
        ((TextView) findViewById(R.id.txt_tDS)).setTypeface(regularTypeface);

        ImageButton rightButton = (ImageButton) findViewById(R.id.btnRight);
        ImageButton upButton = (ImageButton) findViewById(R.id.btnUp);
        ImageButton downButton = (ImageButton) findViewById(R.id.btnDown);
        ImageButton leftButton1 = (ImageButton) findViewById(R.id.btnLeftS);
        ImageButton rightButton1 = (ImageButton) findViewById(R.id.btnRightS);
        ImageButton upButton1 = (ImageButton) findViewById(R.id.btnUpS);
        ImageButton downButton1 = (ImageButton) findViewById(R.id.btnDownS);
        // Eight arrow buttons, the plain ids and the S-suffixed ids, each wrap a one-direction
        // listener in RepeatTouchListener with 200, 100 and guidelinesView.
        findViewById(R.id.btnLeft).setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new DecrementXClickListener(this)));
        rightButton.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new IncrementXClickListener(this)));
        upButton.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new DecrementYClickListener(this)));
        downButton.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new IncrementYClickListener(this)));
        leftButton1.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new DecrementXButtonClickListener(this)));
        rightButton1.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new IncrementXButtonClickListener(this)));
        upButton1.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new DecrementYButtonClickListener(this)));
        downButton1.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new NudgeYClickListener(this)));
    }

    /**
     * Clears activeInstance so getInstance returns null, recycles the bitmaps this activity holds
     * including the static pickedBitmap, and asks the runtime for finalization and garbage
     * collection, which it may defer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        activeInstance = null;
        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        if (stickerBitmap != null) {
            stickerBitmap.recycle();
            stickerBitmap = null;
        }
        if (pickedBitmap != null) {
            pickedBitmap.recycle();
            pickedBitmap = null;
        }
        if (mainBitmap != null) {
            mainBitmap.recycle();
            mainBitmap = null;
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * On a drop onto another MaskableFrameLayout, the dragged view and that frame's first child
     * trade places; a drop onto the view's own frame changes nothing.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DROP:
                // The dragged view travels in the event's local state, and its current parent is
                // the frame it leaves.
                View view = (View) event.getLocalState();
                ViewGroup owner = (ViewGroup) view.getParent();
                ViewGroup container = (MaskableFrameLayout) v;
                // swap the dropped view with the container's view
                if (container != owner) {
                    // Both views are detached before re-adding, since a view may have only one
                    // parent; scale and translation from the drag are reset and the rotations
                    // swapped, so each view takes the tilt of the slot it moves into.
                    owner.removeView(view);
                    View targetView = container.getChildAt(0);
                    float r1 = view.getRotation();
                    float r2 = targetView.getRotation();
                    container.removeAllViews();
                    view.setScaleX(1.0F);
                    view.setScaleY(1.0F);
                    targetView.setScaleX(1.0F);
                    targetView.setScaleY(1.0F);
                    view.setTranslationX(0.0F);
                    view.setTranslationY(0.0F);
                    targetView.setTranslationX(0.0F);
                    targetView.setTranslationY(0.0F);
                    view.setRotation(r2);
                    targetView.setRotation(r1);

                    FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    param1.gravity = Gravity.CENTER;
                    FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    param2.gravity = Gravity.CENTER;
                    view.setLayoutParams(param1);
                    targetView.setLayoutParams(param2);

                    container.addView(view);
                    owner.addView(targetView);
                }
                break;
            default:
                break;
        }
        // True for every action, including ACTION_DRAG_STARTED, which a view must accept to
        // receive the later drag events such as the drop.
        return true;
    }

    /**
     * Routes each seek bar by id to the bordered layers. Tilt bars centre at 45 (X, Y) and 180 (Z)
     * and the curve at 250; the angle is centre minus bar, e.g. X at 20 gives 25 degrees. Values
     * within 3 of 45 or within 5 of 180 or 250 snap to the centre and give 0, and progress 0 on
     * these bars and on scale changes nothing.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.XRote_seekBar:
                int degreeX;
                if (progress != 0) {
                    for (int i = 0, s1 = stickerContainer.getChildCount(); i < s1; i++) {
                        View child = stickerContainer.getChildAt(i);
                        if (child instanceof StickerView) {
                            StickerView stickerView = (StickerView) child;
                            if (stickerView.getBorderVisbilty()) {
                                // The snap calls setProgress(45) inside this listener; the nested
                                // call sees 45, snaps to the same value, and setProgress with an
                                // unchanged value fires no further callback.
                                if (progress >= 42 && progress <= 48) {
                                    xRotateSeek.setProgress(45);
                                    degreeX = 0;
                                } else degreeX = 45 - progress;
                                // Y and Z angles come from the other two bars, and the raw bar
                                // positions go along with the angles.
                                stickerView.applyRotation(degreeX, 45 - yRotateSeek.getProgress(), 180 - zRotateSeek.getProgress(), xRotateSeek.getProgress(), yRotateSeek.getProgress(), zRotateSeek.getProgress());
                            }
                        }
                    }
                }
                break;
            case R.id.YRote_seekBar:
                int degreeY;
                if (progress != 0) {
                    for (int i = 0, s1 = stickerContainer.getChildCount(); i < s1; i++) {
                        View child = stickerContainer.getChildAt(i);
                        if (child instanceof StickerView) {
                            StickerView stickerView = (StickerView) child;
                            if (stickerView.getBorderVisbilty()) {
                                if (progress >= 42 && progress <= 48) {
                                    yRotateSeek.setProgress(45);
                                    degreeX = 45 - xRotateSeek.getProgress();
                                    degreeY = 0;
                                } else {
                                    degreeX = 45 - xRotateSeek.getProgress();
                                    degreeY = 45 - progress;
                                }
                                stickerView.applyRotation(degreeX, degreeY, 180 - zRotateSeek.getProgress(), xRotateSeek.getProgress(), yRotateSeek.getProgress(), zRotateSeek.getProgress());
                            }
                        }
                    }
                }
                break;
            case R.id.ZRote_seekBar:
                int degreeZ;
                if (progress != 0) {
                    for (int i = 0, s1 = stickerContainer.getChildCount(); i < s1; i++) {
                        View child = stickerContainer.getChildAt(i);
                        if (child instanceof StickerView) {
                            StickerView stickerView = (StickerView) child;
                            if (stickerView.getBorderVisbilty()) {
                                // Z uses a wider window, 175 to 185, around its centre of 180.
                                if (progress >= 175 && progress <= 185) {
                                    zRotateSeek.setProgress(180);
                                    degreeX = 45 - xRotateSeek.getProgress();
                                    degreeY = 45 - yRotateSeek.getProgress();
                                    degreeZ = 0;
                                } else {
                                    degreeX = 45 - xRotateSeek.getProgress();
                                    degreeY = 45 - yRotateSeek.getProgress();
                                    degreeZ = 180 - progress;
                                }
                                stickerView.applyRotation(degreeX, degreeY, degreeZ, xRotateSeek.getProgress(), yRotateSeek.getProgress(), zRotateSeek.getProgress());
                            }
                        }
                    }
                }
                break;
            case R.id.XTRote_seekBar:
                int degreeXT;
                if (progress != 0) {
                    for (int i = 0, s1 = stickerContainer.getChildCount(); i < s1; i++) {
                        View child = stickerContainer.getChildAt(i);
                        if (child instanceof TextStickerView) {
                            TextStickerView stickerView = (TextStickerView) child;
                            if (stickerView.getBorderVisibility()) {
                                if (progress >= 42 && progress <= 48) {
                                    xTRotateSeek.setProgress(45);
                                    degreeXT = 0;
                                } else degreeXT = 45 - progress;
                                // Text tilt also passes the current curve, 250 minus the curve
                                // bar.
                                stickerView.applyRotation(degreeXT, 45 - yTRotateSeek.getProgress(), 180 - zTRotateSeek.getProgress(), xTRotateSeek.getProgress(), yTRotateSeek.getProgress(), zTRotateSeek.getProgress(), 250 - curveRotateSeek.getProgress());
                            }
                        }
                    }
                }
                break;
            case R.id.YTRote_seekBar:
                int degreeYT;
                if (progress != 0) {
                    for (int i = 0, s1 = stickerContainer.getChildCount(); i < s1; i++) {
                        View child = stickerContainer.getChildAt(i);
                        if (child instanceof TextStickerView) {
                            TextStickerView stickerView = (TextStickerView) child;
                            if (stickerView.getBorderVisibility()) {
                                if (progress >= 42 && progress <= 48) {
                                    yTRotateSeek.setProgress(45);
                                    degreeXT = 45 - xTRotateSeek.getProgress();
                                    degreeYT = 0;
                                } else {
                                    degreeXT = 45 - xTRotateSeek.getProgress();
                                    degreeYT = 45 - progress;
                                }
                                stickerView.applyRotation(degreeXT, degreeYT, 180 - zTRotateSeek.getProgress(), xTRotateSeek.getProgress(), yTRotateSeek.getProgress(), zTRotateSeek.getProgress(), 250 - curveRotateSeek.getProgress());
                            }
                        }
                    }
                }
                break;
            case R.id.ZTRote_seekBar:
                int degreeZT;
                if (progress != 0) {
                    for (int i = 0, s1 = stickerContainer.getChildCount(); i < s1; i++) {
                        View child = stickerContainer.getChildAt(i);
                        if (child instanceof TextStickerView) {
                            TextStickerView stickerView = (TextStickerView) child;
                            if (stickerView.getBorderVisibility()) {
                                if (progress >= 175 && progress <= 185) {
                                    zTRotateSeek.setProgress(180);
                                    degreeXT = 45 - xTRotateSeek.getProgress();
                                    degreeYT = 45 - yTRotateSeek.getProgress();
                                    degreeZT = 0;
                                } else {
                                    degreeXT = 45 - xTRotateSeek.getProgress();
                                    degreeYT = 45 - yTRotateSeek.getProgress();
                                    degreeZT = 180 - progress;
                                }
                                stickerView.applyRotation(degreeXT, degreeYT, degreeZT, xTRotateSeek.getProgress(), yTRotateSeek.getProgress(), zTRotateSeek.getProgress(), 250 - curveRotateSeek.getProgress());
                            }
                        }
                    }
                }
                break;
            case R.id.CurveTRote_seekBar:
                int depthTP;
                if (progress != 0) {
                    for (int i = 0, s1 = stickerContainer.getChildCount(); i < s1; i++) {
                        View child = stickerContainer.getChildAt(i);
                        if (child instanceof TextStickerView) {
                            TextStickerView stickerView = (TextStickerView) child;
                            if (stickerView.getBorderVisibility()) {
                                if (progress >= 245 && progress <= 255) {
                                    curveRotateSeek.setProgress(250);
                                    depthTP = 0;
                                } else {
                                    depthTP = 250 - progress;
                                }
                                // The curve is sent alone; e.g. a bar at 200 gives a curve of 50.
                                stickerView.setTextCurveRotateProg(depthTP);
                            }
                        }
                    }
                }
                break;
            case R.id.Scale_seekBar:
                if (progress != 0) {
                    for (int i = 0, s1 = stickerContainer.getChildCount(); i < s1; i++) {
                        View child = stickerContainer.getChildAt(i);
                        if (child instanceof StickerView) {
                            StickerView stickerView = (StickerView) child;
                            if (stickerView.getBorderVisbilty()) {
                                stickerView.setScaleViewProg(progress);
                            }
                        }
                    }
                }
                break;
            // Alpha and hue apply at every value, 0 included, unlike the tilt and scale bars.
            case R.id.alpha_seekBar:
                for (int i = 0, s1 = stickerContainer.getChildCount(); i < s1; i++) {
                    View child = stickerContainer.getChildAt(i);
                    if (child instanceof StickerView) {
                        StickerView stickerView = (StickerView) child;
                        if (stickerView.getBorderVisbilty()) {
                            stickerView.setAlphaProg(progress);
                        }
                    }
                }
                break;
            case R.id.hue_seekBar:
                for (int i = 0, s1 = stickerContainer.getChildCount(); i < s1; i++) {
                    View child = stickerContainer.getChildAt(i);
                    if (child instanceof StickerView) {
                        StickerView stickerView = (StickerView) child;
                        if (stickerView.getBorderVisbilty()) {
                            stickerView.setHueProg(progress);
                        }
                    }
                }
                break;
            case R.id.seek:
                // Overlay opacity goes straight to the image, 0 transparent to 255 opaque.
                imageAlpha = progress;
                transImage.setImageAlpha(imageAlpha);
                break;
            case R.id.seek_opacity:
                // Background opacity as a 0–1 fraction, e.g. 127 gives about 0.5.
                backgroundImageView.setAlpha(progress / 255.0F);
                break;
            case R.id.seek_tailys:
                tailsProgress = progress;
                // Each move retiles the current background at the new tile size.
                applyTexture(pendingResId);
                break;
            case R.id.seekBar2:
                // Kept so onViewReleased can push it back to the bar for the next text.
                textAlphaProgress = progress;
                for (int i = 0, s1 = stickerContainer.getChildCount(); i < s1; i++) {
                    View child = stickerContainer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.setTextAlpha(progress);
                        }
                    }
                }
                break;
            case R.id.seekBar3:
                // The background alpha is remembered for the next new text, as with shadow below.
                for (int i = 0, s1 = stickerContainer.getChildCount(); i < s1; i++) {
                    View child = stickerContainer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.setBgAlpha(progress);
                            bgAlphaValue = progress;
                        }
                    }
                }
                break;
            case R.id.seekBar_shadow:
                for (int i = 0, s1 = stickerContainer.getChildCount(); i < s1; i++) {
                    View child = stickerContainer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.setTextShadowProg(progress);
                            shadowProgress = progress;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rotate and scale handle presses select without clearing other borders; a plain touch down in
     * onTouchDown clears them first.
     */
    @Override
    public void onRotateDown(View view) {
        selectView(view, "viewboder");
    }

    @Override
    public void onRotateMove(View view) {
        onViewMoved(view);
    }

    @Override
    public void onRotateUp(View view) {
        onViewReleased(view);
    }

    @Override
    public void onScaleDown(View view) {
        selectView(view, "viewboder");
    }

    @Override
    public void onScaleMove(View view) {
        onViewMoved(view);
    }

    @Override
    public void onScaleUp(View view) {
        onViewReleased(view);
    }

    /**
     * Tracking start and stop need no work, since every change is handled in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onTouchDown(View view) {
        selectView(view, "hideboder");
    }

    @Override
    public void onTouchMove(View view) {
        onViewMoved(view);
    }

    @Override
    public void onTouchUp(View view) {
        onViewReleased(view);
    }

    // moves or shrinks the scrollview so the selected sticker stays above the sticker options
    public void stickerScrollView(View view) {
        if (view != null) {
            view.getWidth();
            int viewheight = view.getHeight();
            int[] loc = new int[2];
            scrollView.getLocationOnScreen(loc);
            scrollScreenY = loc[1];
            // scrollTopLimit is the scroll view's screen top less 50dp, the same resting top
            // adjustScrollView restores.
            scrollTopLimit = scrollScreenY - BitmapUtils.dpToPx(this, 50);
            int[] txtViewLoc = new int[2];
            view.getLocationOnScreen(txtViewLoc);
            float viewBottomY = txtViewLoc[1] + viewheight;
            int[] stickerassetLocfloat = new int[2];
            seekbarContainer.getLocationOnScreen(stickerassetLocfloat);
            float stkrTop = stickerassetLocfloat[1];
            // The layer's bottom is clamped to the scroll view's bottom, so a layer running past
            // the view counts only its visible part.
            if (scrollScreenY + scrollView.getHeight() < viewBottomY) {
                viewBottomY = scrollScreenY + scrollView.getHeight();
            }
            // reduce scrollview from bottom only if it reaches the options panel
            if (viewBottomY > stkrTop) {
                // Overlap of the layer's bottom past the panel's top, e.g. a layer ending at 1300
                // px over a panel starting at 1200 px gives 100.
                scrollOffset = (int) (viewBottomY - stkrTop);
                scrollOffsetCopy = scrollOffset;
                // A small overlap moves the whole view up. With a top of 300 px, 50dp as 100 px
                // and limit 200, an overlap of 100 stays under the limit, so Y becomes 300 - 100 -
                // 100 = 100.
                if (scrollOffset < scrollTopLimit) {
                    scrollView.setY(scrollScreenY - BitmapUtils.dpToPx(this, 50) - scrollOffset);
                } else {
                    int saveOldY = scrollView.getScrollY();
                    scrollView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    scrollView.postInvalidate();
                    scrollView.requestLayout();
                    // A larger overlap shrinks the view by the part beyond the limit and adds it
                    // to the old scroll position: overlap 300 with limit 200 cuts 100 px and sets
                    // scrollOffset to scrollY + 100.
                    int cutHeight = (int) (viewBottomY - scrollTopLimit - stkrTop);
                    int heightParent = scrollView.getHeight() - cutHeight;
                    // save offset for main scroll calculations
                    scrollOffset = saveOldY + cutHeight;
                    scrollView.getLayoutParams().height = heightParent;
                    scrollView.postInvalidate();
                    scrollView.requestLayout();
                }
                // ClickBackButtonTask is posted to run after the new layout.
                scrollView.post(new ClickBackButtonTask(this));
            }
        }
    }

    // moves or shrinks the scrollview so the selected text stays above the text options
    public void textScrollView(View view) {
        if (view != null) {
            view.getWidth();
            int viewheight = view.getHeight();
            int[] loc = new int[2];
            scrollView.getLocationOnScreen(loc);
            scrollScreenY = loc[1];
            scrollTopLimit = scrollScreenY - BitmapUtils.dpToPx(this, 50);
            int[] txtViewLoc = new int[2];
            view.getLocationOnScreen(txtViewLoc);
            float viewBottomY = txtViewLoc[1] + viewheight;
            int[] stickerassetLocfloat = new int[2];
            // Same arithmetic as stickerScrollView, measured against textEditLayout instead of
            // seekbarContainer.
            textEditLayout.getLocationOnScreen(stickerassetLocfloat);
            float stkrTop = stickerassetLocfloat[1];
            if (scrollScreenY + scrollView.getHeight() < viewBottomY) {
                viewBottomY = scrollScreenY + scrollView.getHeight();
            }
            // reduce scrollview from bottom only if it reaches the options panel
            if (viewBottomY > stkrTop) {
                scrollOffset = (int) (viewBottomY - stkrTop);
                scrollOffsetCopy = scrollOffset;
                if (scrollOffset < scrollTopLimit) {
                    scrollView.setY(scrollScreenY - BitmapUtils.dpToPx(this, 50) - scrollOffset);
                } else {
                    scrollView.getHeight();
                    int saveOldY = scrollView.getScrollY();
                    scrollView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    scrollView.postInvalidate();
                    scrollView.requestLayout();
                    int cutHeight = (int) (viewBottomY - scrollTopLimit - stkrTop);
                    int heightParent = scrollView.getHeight() - cutHeight;
                    // save offset for main scroll calculations
                    scrollOffset = saveOldY + cutHeight;
                    scrollView.getLayoutParams().height = heightParent;
                    scrollView.postInvalidate();
                    scrollView.requestLayout();
                }
                // ClickBackButtonDelayTask takes the place of ClickBackButtonTask for text layers.
                scrollView.post(new ClickBackButtonDelayTask(this));
            }
        }
    }
}
