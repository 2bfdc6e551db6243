/*
 * Static helpers the editor draws on: per-category arrays of sticker thumbnail drawables, two
 * typefaces loaded lazily from assets, two slide animations built by one shared factory, and a
 * guide overlay bitmap drawn at a given size. The typeface fields are filled on first request, so
 * later calls reuse the same Typeface whatever Context is passed.
 */
package com.galdafen.logodesigner.logo.maker2018.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.galdafen.logodesigner.logo.maker2018.R;

/**
 * Sticker thumbnails, the two app fonts, the panel slide animations and the editor's guides.
 */
public class BitmapUtils {

    // One array per catalogue category; entry i pictures the sticker that grid position i adds.
    public static final int[] camThumbs = {R.drawable.cam_1, R.drawable.cam_2};
    public static final int[] vidThumbs = {R.drawable.vid_1, R.drawable.vid_2};
    public static final int[] socialThumbs = {R.drawable.soc_1, R.drawable.soc_2};
    public static final int[] lefThumbs = {R.drawable.lea_1, R.drawable.lea_2};
    public static final int[] corpThumbs = {R.drawable.corp_1, R.drawable.corp_2};
    public static final int[] proThumbs = {R.drawable.pro_1, R.drawable.pro_2};
    public static final int[] sportThumbs = {R.drawable.sport_1, R.drawable.sport_2};
    public static final int[] restThumbs = {R.drawable.rest_1, R.drawable.rest_2};
    public static final int[] cirThumbs = {R.drawable.cir_1, R.drawable.cir_2};
    public static final int[] squareThumbs = {R.drawable.squ_1, R.drawable.squ_2};
    public static final int[] butterThumbs = {R.drawable.but_1, R.drawable.but_2};
    public static final int[] carsThumbs = {R.drawable.car_1, R.drawable.car_2};
    public static final int[] musicThumbs = {R.drawable.mus_1, R.drawable.mus_2};
    public static final int[] partyThumbs = {R.drawable.par_1, R.drawable.par_2};
    public static final int[] ngoThumbs = {R.drawable.ngo_1, R.drawable.ngo_2};
    public static final int[] festiThumbs = {R.drawable.fes_1, R.drawable.fes_2};
    public static final int[] tattooThumbs = {R.drawable.tato_1, R.drawable.tato_2};
    public static final int[] flowerThumbs = {R.drawable.flow_1, R.drawable.flow_2};
    public static final int[] starThumbs = {R.drawable.star_1, R.drawable.star_2};
    public static final int[] heartThumbs = {R.drawable.hea_1, R.drawable.hea_2};
    public static final int[] hallowThumbs = {R.drawable.hall_1, R.drawable.hall_2};
    public static final int[] holiThumbs = {R.drawable.hol_1, R.drawable.hol_2};
    public static final int[] toysThumbs = {R.drawable.toy_1, R.drawable.toy_2};
    public static final int[] animalsThumbs = {R.drawable.ani_1, R.drawable.ani_2};
    public static final int[] textThumbs = {R.drawable.text_1, R.drawable.text_2};
    public static final int[] shapeThumbs = {R.drawable.sh1, R.drawable.sh2};

    /**
     * Null until the matching getter first runs, then kept for the life of the process.
     */
    private static Typeface primaryTypeface;
    private static Typeface secondaryTypeface;

    /** The body font, read once from assets. */
    public static Typeface getPrimaryTypeface(Context context) {
        if (primaryTypeface == null) {
            primaryTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/body.ttf");
        }
        return primaryTypeface;
    }

    /** The title font, read once from assets. */
    public static Typeface getSecondaryTypeface(Context context) {
        if (secondaryTypeface == null) {
            secondaryTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/title.ttf");
        }
        return secondaryTypeface;
    }

    /** Slides a panel in from below. */
    public static Animation getInAnimation(Context context) {
        // In RELATIVE_TO_SELF units, 1f to 0f moves from one full own height below the resting
        // place up to the place itself.
        return slideY(1f, 0f);
    }

    /** Slides a panel out downwards. */
    public static Animation getOutAnimation(Context context) {
        return slideY(0f, 1f);
    }

    /** A 300 ms vertical slide, offsets in view heights. */
    private static Animation slideY(float fromY, float toY) {
        // X is 0 at both ends, so only Y moves, and each Y offset is a multiple of the view's own
        // height.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        // The slide starts fast and slows as it settles into place.
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /** A transparent bitmap with solid centre lines and dashed lines at the thirds. */
    public static Bitmap createGuidelinesBitmap(Context context, int width, int height) {
        // Clamped to at least 1 because createBitmap throws for a zero or negative size, as when a
        // view reports 0 by 0 before layout.
        width = Math.max(1, width);
        height = Math.max(1, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Density scales lengths to pixels: at density 3 the lines are 3 px wide and the dashes
        // are 18 px on, 12 px off.
        float density = context.getResources().getDisplayMetrics().density;

        Paint thirds = new Paint(Paint.ANTI_ALIAS_FLAG);
        thirds.setStyle(Paint.Style.STROKE);
        // White with alpha 0x99, about 60 % opaque.
        thirds.setColor(0x99FFFFFF);
        // At least 1 px, so a screen with density below 1 still gets a visible line.
        thirds.setStrokeWidth(Math.max(1f, density));
        thirds.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        // i = 1 and 2 give the two third lines; for width 300 they fall at x = 100 and 200.
        for (int i = 1; i < 3; i++) {
            // Dividing by 3f keeps the position fractional, so width 200 gives 66.67 and 133.33
            // rather than rounded pixels.
            float x = width * i / 3f;
            float y = height * i / 3f;
            canvas.drawLine(x, 0, x, height, thirds);
            canvas.drawLine(0, y, width, y, thirds);
        }

        Paint centre = new Paint(Paint.ANTI_ALIAS_FLAG);
        centre.setStyle(Paint.Style.STROKE);
        // Drawn after the dashed lines, so the centre colour is on top where the lines cross.
        centre.setColor(0xCCFF4081);
        centre.setStrokeWidth(Math.max(1f, density));
        // Float halves keep an odd size exact: width 301 puts the line at 150.5.
        canvas.drawLine(width / 2f, 0, width / 2f, height, centre);
        canvas.drawLine(0, height / 2f, width, height / 2f, centre);
        return bitmap;
    }
}
