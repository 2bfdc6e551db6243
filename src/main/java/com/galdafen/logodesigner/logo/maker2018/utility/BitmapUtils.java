package com.galdafen.logodesigner.logo.maker2018.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.TypedValue;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap maths shared by the editor and the pickers: dp conversion, sampled decoding of drawables,
 * files and content uris, aspect-preserving fitting, and the watermark merge.
 */
public class BitmapUtils {

    /** dp to whole pixels for the context's display. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** Scales the bitmap, aspect kept, to the largest size that fits maxWidth x maxHeight. */
    public static Bitmap fitBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null || maxWidth <= 0 || maxHeight <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(((float) maxWidth) / width, ((float) maxHeight) / height);
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        if (newWidth == width && newHeight == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /** The largest power-of-two sample that keeps the shorter side at or above reqSize. */
    public static int calcSampleSize(int outWidth, int outHeight, int reqSize) {
        return sampleFor(outWidth, outHeight, reqSize, reqSize);
    }

    /** Decodes a drawable sampled down toward width x height. */
    public static Bitmap loadResourceBitmap(Context context, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = sampleFor(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /** Decodes the image at the uri sampled toward reqSize on its shorter side. */
    public static Bitmap decodeSampledUri(Uri uri, Context context, int reqSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeStream(uri, context, options);
        options.inSampleSize = calcSampleSize(options.outWidth, options.outHeight, reqSize);
        options.inJustDecodeBounds = false;
        return decodeStream(uri, context, options);
    }

    /** Decodes a picked or captured image to fit maxWidth x maxHeight; throws when it cannot. */
    public static Bitmap loadUriBitmap(Context context, Uri uri, float maxWidth, float maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeStream(uri, context, options);
        options.inSampleSize = sampleFor(options.outWidth, options.outHeight, (int) maxWidth, (int) maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decodeStream(uri, context, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
            return fitBitmap(bitmap, (int) maxWidth, (int) maxHeight);
        }
        return bitmap;
    }

    /** The string resource as text drawn in the given typeface. */
    public static CharSequence getStringWithTypeface(Context context, Typeface typeface, int stringRes) {
        String text = context.getResources().getString(stringRes);
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new TypefaceSpan(typeface), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /** A copy of base with the watermark, fitted if larger, over its bottom-right corner. */
    public static Bitmap mergeBitmaps(Bitmap base, Bitmap watermark) {
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        if (watermark == null) {
            return result;
        }
        Bitmap mark = watermark;
        if (mark.getWidth() > result.getWidth() || mark.getHeight() > result.getHeight()) {
            mark = fitBitmap(mark, result.getWidth(), result.getHeight());
        }
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(mark, result.getWidth() - mark.getWidth(), result.getHeight() - mark.getHeight(),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /** The largest power-of-two sample that keeps both sides at or above reqWidth x reqHeight. */
    private static int sampleFor(int outWidth, int outHeight, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0 || outWidth <= 0 || outHeight <= 0) {
            return inSampleSize;
        }
        while (outWidth / (inSampleSize * 2) >= reqWidth && outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /** Decodes the uri with the options; a uri without a scheme is a file path. */
    private static Bitmap decodeStream(Uri uri, Context context, BitmapFactory.Options options) throws IOException {
        String scheme = uri.getScheme();
        InputStream in = scheme == null || scheme.equals("file") ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /** Draws the spanned text in one typeface. */
    static class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        private void apply(TextPaint paint) {
            if (typeface != null) {
                paint.setTypeface(typeface);
            }
            paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }
}
