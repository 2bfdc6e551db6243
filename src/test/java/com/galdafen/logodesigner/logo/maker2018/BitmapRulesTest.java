package com.galdafen.logodesigner.logo.maker2018;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.galdafen.logodesigner.logo.maker2018.create.MaskableFrameLayout;
import com.galdafen.logodesigner.logo.maker2018.utility.BitmapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapRulesTest {

    private static Bitmap fit(int w, int h, int boxW, int boxH) {
        return BitmapUtils.fitBitmap(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), boxW, boxH);
    }

    @Test
    public void fitBitmapKeepsAspectInsideBox() {
        Bitmap wide = fit(400, 100, 200, 200);
        assertEquals(200, wide.getWidth());
        assertEquals(50, wide.getHeight());
        Bitmap tall = fit(100, 400, 200, 100);
        assertEquals(25, tall.getWidth());
        assertEquals(100, tall.getHeight());
    }

    @Test
    public void calcSampleSizeIsLargestPowerOfTwoKeepingShorterSide() {
        assertEquals(2, BitmapUtils.calcSampleSize(4000, 3000, 1000));
        assertEquals(4, BitmapUtils.calcSampleSize(4000, 3000, 700));
        assertEquals(1, BitmapUtils.calcSampleSize(300, 200, 1000));
    }

    // LEGACY canvas copies the mask's pixels without DST_IN, so only "transparent mask hides" is observable.
    @Test
    public void maskHidesChildrenWhereTransparentAndZeroRemovesIt() {
        MaskableFrameLayout frame = new MaskableFrameLayout(RuntimeEnvironment.getApplication());
        ImageView child = new ImageView(frame.getContext());
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        child.setImageBitmap(red);
        frame.addView(child);
        frame.setMask(R.drawable.shape_1);
        assertEquals(Color.TRANSPARENT, draw(frame).getPixel(1, 1));
        frame.setMask(0);
        assertEquals(Color.RED, draw(frame).getPixel(1, 1));
    }

    private static Bitmap draw(View view) {
        int exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(exactly, exactly);
        view.layout(0, 0, 100, 100);
        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }
}
