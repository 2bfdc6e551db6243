package com.galdafen.logodesigner.logo.maker2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.galdafen.logodesigner.logo.maker2018.activity.CropActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.PosterActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.SelectImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PosterBackgroundTest {
    private PosterActivity poster;

    @Before
    public void openEditor() throws Exception {
        Statics.reset();
        poster = PosterLayersTest.openNewLogo();
        idle();
    }

    @After
    public void clearStatics() {
        CropActivity.croppedImage = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Bitmap background() {
        return ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.background_img)).getDrawable()).getBitmap();
    }

    private int resourcePixel(int resId) {
        Bitmap bm = BitmapFactory.decodeResource(poster.getResources(), resId);
        return bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2);
    }

    private static int centre(Bitmap bm) {
        return bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2);
    }

    private void pick(Intent data) {
        poster.findViewById(R.id.select_backgnd).performClick();
        poster.findViewById(R.id.btn_Bg).performClick();
        ShadowActivity.IntentForResult req = shadowOf(poster).getNextStartedActivityForResult();
        assertEquals(SelectImageActivity.class.getName(), req.intent.getComponent().getClassName());
        assertEquals(4, req.requestCode);
        shadowOf(poster).receiveResult(req.intent, Activity.RESULT_OK, data);
        idle();
    }

    private void pick(String profile, String position, String color) {
        pick(new Intent().putExtra("ratio", "1:1").putExtra("position", position)
                .putExtra("profile", profile).putExtra("color", color));
    }

    // the adapters renumber their RecyclerView as they create items, so it is looked up before
    private void tap(RecyclerView list, int position) {
        View item = list.getChildAt(position);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private int maskRes(int frameId) {
        Drawable mask = ReflectionHelpers.getField(poster.findViewById(frameId), "mask");
        return shadowOf(mask).getCreatedFromResId();
    }

    // picker result "Background" 1 decodes bg2 and raises the opacity bar
    @Test
    public void pickedBackgroundImageShows() {
        pick("Background", "1", "");
        assertEquals(resourcePixel(R.drawable.bg2), centre(background()));
        assertEquals(1f, poster.findViewById(R.id.background_img).getAlpha(), 0.01f);
    }

    // a texture shows the tile bar; moving it re-tiles the canvas
    @Test
    public void textureTilesAndRetilesWithTheBar() {
        pick("Texture", "0", "");
        assertEquals(View.VISIBLE, poster.findViewById(R.id.lay_handletails).getVisibility());
        Bitmap tiled = background();
        ((SeekBar) poster.findViewById(R.id.seek_tailys)).setProgress(40);
        Bitmap retiled = background();
        assertNotSame(tiled, retiled);
        assertEquals(tiled.getWidth(), retiled.getWidth());
    }

    // after a crop the picker sends only profile "no"; the cropped bitmap fills the canvas
    @Test
    public void croppedPhotoBecomesBackground() {
        CropActivity.croppedImage = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        CropActivity.croppedImage.eraseColor(Color.RED);
        pick(new Intent().putExtra("profile", "no"));
        Bitmap bm = background();
        assertEquals(Color.RED, centre(bm));
        assertEquals(2f, bm.getWidth() / (float) bm.getHeight(), 0.05f);
    }

    // the picker's hex (Integer.toHexString) and the wheel (seeded 0, so black) both fill the canvas
    @Test
    public void colourFromPickerAndWheel() {
        pick("Color", "0", "ff00ff00");
        assertEquals(Color.GREEN, centre(background()));
        poster.findViewById(R.id.btnColor).performClick();
        AlertDialog wheel = ShadowAlertDialog.getLatestAlertDialog();
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.BLACK, centre(background()));
    }

    // shape item 1 masks both frames with shape_2; s0 goes back to the square
    @Test
    public void shapeMasksBackgroundAndOverlay() {
        RecyclerView shapes = poster.findViewById(R.id.recylr_shape);
        poster.findViewById(R.id.select_backgnd).performClick();
        idle();
        tap(shapes, 1);
        assertEquals(R.drawable.shape_2, maskRes(R.id.pip_frame));
        assertEquals(R.drawable.shape_2, maskRes(R.id.pip_overlay));
        poster.findViewById(R.id.s0).performClick();
        assertEquals(R.drawable.squre, maskRes(R.id.pip_frame));
    }

    // overlay item 2 shows o3; its bar sets the alpha; o0 hides it
    @Test
    public void overlayShowsWithOpacityAndHides() {
        RecyclerView overlays = poster.findViewById(R.id.recylr_filter);
        poster.findViewById(R.id.select_effect).performClick();
        idle();
        tap(overlays, 2);
        ImageView overlay = poster.findViewById(R.id.trans_img);
        assertEquals(View.VISIBLE, poster.findViewById(R.id.pip_overlay).getVisibility());
        assertEquals(resourcePixel(R.drawable.o3), centre(((BitmapDrawable) overlay.getDrawable()).getBitmap()));
        ((SeekBar) poster.findViewById(R.id.seek)).setProgress(40);
        assertEquals(40, overlay.getImageAlpha());
        poster.findViewById(R.id.o0).performClick();
        assertEquals(View.GONE, poster.findViewById(R.id.pip_overlay).getVisibility());
    }
}
