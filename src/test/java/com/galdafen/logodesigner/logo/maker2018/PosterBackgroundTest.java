package com.galdafen.logodesigner.logo.maker2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

// native graphics: the canvas is drawn for real, masks (DST_IN) and texture tiling included
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** The editor canvas (background, overlay and layers) as it draws. */
    private Bitmap canvas() {
        View main = poster.findViewById(R.id.main_rel);
        Bitmap out = Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888);
        main.draw(new Canvas(out));
        return out;
    }

    /** The smallest horizontal shift (from 2 px) under which every pixel repeats; 0 if none below half the width. */
    private static int period(Bitmap bm) {
        int w = bm.getWidth(), h = bm.getHeight();
        int[] px = new int[w * h];
        bm.getPixels(px, 0, w, 0, 0, w, h);
        shift:
        for (int p = 2; p < w / 2; p++) {
            for (int i = 0; i + p < px.length; i++) {
                if (i % w + p < w && px[i] != px[i + p]) continue shift;
            }
            return p;
        }
        return 0;
    }

    // picker result "Background" 1 decodes bg2 and raises the opacity bar
    @Test
    public void pickedBackgroundImageShows() {
        pick("Background", "1", "");
        assertEquals(resourcePixel(R.drawable.bg2), centre(background()));
        assertEquals(1f, poster.findViewById(R.id.background_img).getAlpha(), 0.01f);
    }

    // a texture shows the tile bar; the canvas repeats every bar + 10 px, before and after the bar moves
    @Test
    public void textureTilesAndRetilesWithTheBar() {
        pick("Texture", "0", "");
        assertEquals(View.VISIBLE, poster.findViewById(R.id.lay_handletails).getVisibility());
        SeekBar bar = poster.findViewById(R.id.seek_tailys);
        assertEquals(bar.getProgress() + 10, period(canvas()));
        bar.setProgress(40);
        assertEquals(50, period(canvas()));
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

    // with an overlay on, shape item 1 (shape_2, a diamond) cuts background and overlay from the canvas corners;
    // s0 (None) shows the whole canvas again
    @Test
    public void shapeMasksBackgroundAndOverlay() {
        RecyclerView overlays = poster.findViewById(R.id.recylr_filter);
        RecyclerView shapes = poster.findViewById(R.id.recylr_shape);
        poster.findViewById(R.id.select_effect).performClick();
        idle();
        tap(overlays, 0);
        poster.findViewById(R.id.select_backgnd).performClick();
        idle();
        tap(shapes, 1);
        // the lists keep their own ids once their items are made
        assertSame(shapes, poster.findViewById(R.id.recylr_shape));
        assertSame(overlays, poster.findViewById(R.id.recylr_filter));
        Bitmap cut = canvas();
        assertEquals(Color.TRANSPARENT, cut.getPixel(2, 2));
        assertEquals(255, Color.alpha(centre(cut)));
        poster.findViewById(R.id.s0).performClick();
        Bitmap whole = canvas();
        assertEquals(centre(cut), centre(whole));
        assertEquals(centre(whole), whole.getPixel(2, 2));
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
