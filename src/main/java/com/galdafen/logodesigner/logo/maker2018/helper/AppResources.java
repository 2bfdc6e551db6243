package com.galdafen.logodesigner.logo.maker2018.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.SeekBar;

import com.galdafen.logodesigner.logo.maker2018.R;

/**
 * Drawable tables of the editor and the background picker, and the texture tiling.
 */
public class AppResources {

    /** Backgrounds; the picker shows and the editor decodes position i. */
    public static int[] backgroundIds = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3};

    /** Textures; the picker shows and the editor tiles position i. */
    public static int[] textureIds = {R.drawable.tex1, R.drawable.tex2, R.drawable.tex3};

    /** Shape thumbnails; position i is the mask shape_(i + 1). */
    public static int[] shapeIds = {R.drawable.shape_1, R.drawable.shape_2, R.drawable.shape_3};

    /** Overlay thumbnails; position i is the overlay o(i + 1). */
    public static int[] filterIds = {R.drawable.o1, R.drawable.o2, R.drawable.o3};

    /**
     * Returns a bitmap of the size of the given one, filled with texture resId repeated in square
     * tiles whose edge is the bar progress plus 10 px. The given bitmap's pixels are not drawn.
     */
    public static Bitmap blendTexture(Context context, int resId, Bitmap size, SeekBar tileBar) {
        int tile = tileBar.getProgress() + 10;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decoded at its stored pixel size, so screen density does not resize it first.
        opts.inScaled = false;
        Bitmap texture = BitmapFactory.decodeResource(context.getResources(), resId, opts);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(Bitmap.createScaledBitmap(texture, tile, tile, true),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Bitmap result = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawRect(0, 0, size.getWidth(), size.getHeight(), paint);
        return result;
    }
}
