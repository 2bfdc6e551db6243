/*
 * Robolectric tests of the editor's layers: text added and edited through the real TextActivity,
 * catalogue stickers, touch moves, rotation, scaling and deletion, tilt bars, nudge buttons and
 * duplicates. The static helpers are shared with the other editor tests: openNewLogo opens the
 * editor the way the home screen does, and addText, addSticker, drag and tapStrip act on it as a
 * user would. Layers are read from the static PosterActivity.stickerContainer, children in order
 * of addition, so each test resets and opens a fresh editor first. Every helper idles the main
 * looper after acting, so work the editor posts has run before the next assertion.
 */
package com.galdafen.logodesigner.logo.maker2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.galdafen.logodesigner.logo.maker2018.activity.MainActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.PosterActivity;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.handsome.msllibrary.sticker.view.StickerView;
import com.handsome.msllibrary.textmodule.TextActivity;
import com.handsome.msllibrary.textmodule.TextComponentInfo;
import com.handsome.msllibrary.textmodule.TextStickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PosterLayersTest {
    /**
     * The editor under test, opened fresh before each test.
     */
    private PosterActivity poster;

    @Before
    public void openEditor() throws Exception {
        Statics.reset();
        AdManager.getInstance().setEnabled(false);
        poster = openNewLogo();
    }

    @After
    public void reset() {
        // Switched off both before and after each test, so a test that turns it on (the paid
        // export in PosterSaveTest does, through SplashActivity) cannot carry it into the next
        // test.
        AdManager.getInstance().setEnabled(false);
    }

    /** Opens the editor with the intent MainActivity's "create logo" sends. */
    static PosterActivity openNewLogo() {
        // setup() takes the activity through create, start and resume. Under Robolectric the click
        // that follows only records the intent it would start, and the next line reads that intent
        // back.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rll_activity_main__createLogo).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building the editor from that recorded intent gives it exactly the extras a real launch
        // from the home screen would carry.
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class, intent).setup().get();
        idle();
        return poster;
    }

    static void idle() {
        // Runs every task already posted to the paused main looper. Without it, handlers and view
        // posts queued by a click would not have run when the next assertion reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most 5 s (the code's own threads and tasks). */
    static void waitUntil(BooleanSupplier condition) {
        // The deadline uses wall-clock time. Threads the code starts are not driven by the looper,
        // so the loop keeps idling and yielding until they post their results or 5000 ms pass.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.yield();
        }
    }

    /** Types text into the real TextActivity started for 908 and hands its result back to the editor. */
    static Intent enterText(PosterActivity poster, String text) {
        // Must follow directly after the click that started TextActivity. Reading the next
        // started-for-result intent consumes it, so a second call would find a later request or
        // none. Request code 908 is the one whose result the editor handles as text.
        ShadowActivity.IntentForResult request = shadowOf(poster).getNextStartedActivityForResult();
        assertEquals(908, request.requestCode);
        assertEquals(TextActivity.class.getName(), request.intent.getComponent().getClassName());
        // A real TextActivity is built from the editor's own request, so it starts with the extras
        // the editor sent, such as text, view and colour.
        TextActivity textActivity = Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
        // The layout is reached by index. The content root's first child is the text field, and
        // the second child of its second child is the button that confirms. The next assertion
        // checks that this button set RESULT_OK.
        ViewGroup root = (ViewGroup) ((ViewGroup) textActivity.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(text);
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(textActivity).getResultCode());
        // Hands TextActivity's result intent back to the editor as the result of the original
        // request, as the platform would on return.
        shadowOf(poster).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(textActivity).getResultIntent());
        idle();
        // The request is returned so callers can check what the editor sent: an empty text for a
        // new layer and the current text for an edit.
        return request.intent;
    }

    static TextStickerView addText(PosterActivity poster, String text) {
        poster.findViewById(R.id.add_text).performClick();
        enterText(poster, text);
        // New layers are appended, so the text just added is the last child of the container.
        return (TextStickerView) layer(PosterActivity.stickerContainer.getChildCount() - 1);
    }

    /** Opens the catalogue and adds the first "cam_" sticker the way a catalogue page reports a tap. */
    static StickerView addSticker(PosterActivity poster) {
        poster.findViewById(R.id.add_sticker).performClick();
        // This is the call a catalogue page makes on a tap. With these arguments the new layer's
        // resource name is cam_1, as the duplicate and save tests check.
        poster.onItemSelected(0, 1, "");
        idle();
        return (StickerView) layer(PosterActivity.stickerContainer.getChildCount() - 1);
    }

    static View layer(int i) {
        // Index 0 is the oldest layer. Later children are drawn above earlier ones.
        return PosterActivity.stickerContainer.getChildAt(i);
    }

    static void touch(View v, int action, float x, float y) {
        // Down and event times are equal, and the event is recycled once dispatched. Idling
        // afterwards lets the layer's reaction finish before the next event.
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    /** Drags a view from its centre (a layer's body, clear of its corner handles). */
    static void drag(View v, float dx, float dy) {
        // Starts at the view's centre. A 100 by 100 layer, for example, is pressed at (50, 50),
        // away from the handles in its corners.
        dragFrom(v, v.getWidth() / 2f, v.getHeight() / 2f, dx, dy);
    }

    private static void dragFrom(View v, float x, float y, float dx, float dy) {
        // A down, one move and an up at the same offset, so the view sees a single step of (dx,
        // dy). With (0, 0) this works as a plain tap that selects the layer.
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(v, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /** Taps one of the 30 cells of a line colour picker. */
    static void tapStrip(PosterActivity poster, int id, int cell) {
        View strip = poster.findViewById(id);
        // Aims at the centre of the chosen cell. On a 300 px strip, cell 7 gives x = 300 × 7.5 /
        // 30 = 75. The y of 5 stays inside the strip's top edge.
        float x = strip.getWidth() * (cell + 0.5f) / 30;
        touch(strip, MotionEvent.ACTION_DOWN, x, 5);
        touch(strip, MotionEvent.ACTION_UP, x, 5);
    }

    /**
     * setProgress calls the bar's listener with fromUser false, so this drives whatever the
     * listener applies to the selected layer.
     */
    private void seek(int id, int progress) {
        ((SeekBar) poster.findViewById(id)).setProgress(progress);
    }

    /**
     * A new text sends an empty text and view "mosaic" together with position, width and colour
     * extras. An edit sends the current text and changes the same layer in place, so the count
     * stays at 1.
     */
    @Test
    public void addsTextAndEditsIt() {
        poster.findViewById(R.id.add_text).performClick();
        Intent request = enterText(poster, "Hello");
        assertEquals("", request.getStringExtra("text"));
        assertEquals("mosaic", request.getStringExtra("view"));
        assertTrue(request.hasExtra("X") && request.hasExtra("wi") && request.hasExtra("tColor"));
        assertEquals(1, PosterActivity.stickerContainer.getChildCount());
        TextStickerView text = (TextStickerView) layer(0);
        assertEquals("Hello", text.getTextInfo().getText());
        assertEquals(View.VISIBLE, poster.findViewById(R.id.lay_TextMain).getVisibility());

        poster.findViewById(R.id.lay_edit).performClick();
        Intent edit = enterText(poster, "World");
        assertEquals("Hello", edit.getStringExtra("text"));
        assertEquals(1, PosterActivity.stickerContainer.getChildCount());
        assertEquals("World", ((TextStickerView) layer(0)).getTextInfo().getText());

        // Edit acts on the touched text, also below another text and a sticker
        TextStickerView upper = addText(poster, "Upper");
        addSticker(poster);
        // The lower text must be selected by touch first. Edit then acts on it even though it was
        // not the last layer added.
        tapLayer(text);
        poster.findViewById(R.id.lay_edit).performClick();
        assertEquals("World", enterText(poster, "Lower").getStringExtra("text"));
        assertEquals("Lower", text.getTextInfo().getText());
        assertEquals("Upper", upper.getTextInfo().getText());
        assertEquals(3, PosterActivity.stickerContainer.getChildCount());
    }

    private static void tapLayer(View v) {
        // A zero-length drag from the centre: the layer is touched and selected but not moved.
        drag(v, 0, 0);
    }

    /**
     * Font item 1, strip cell 7, shadow cell 26 and background strip cell 15 map to the font file
     * and colours asserted here. Any change to the font list or the 30-cell palettes changes these
     * expectations.
     */
    @Test
    public void textPanelStylesTheSelectedText() {
        TextStickerView text = addText(poster, "Style");
        RecyclerView textures = poster.findViewById(R.id.txtBg_recylr);
        poster.findViewById(R.id.lay_fonts).performClick();
        GridView fonts = poster.findViewById(R.id.font_gridview);
        fonts.performItemClick(null, 1, 1);
        poster.findViewById(R.id.lay_colors).performClick();
        idle();
        tapStrip(poster, R.id.picker, 7);
        seek(R.id.seekBar2, 40);
        poster.findViewById(R.id.lay_shadow).performClick();
        idle();
        seek(R.id.seekBar_shadow, 12);
        tapStrip(poster, R.id.pickerShadow, 26);
        TextComponentInfo info = text.getTextInfo();
        assertEquals("fonts/body.ttf", info.getFontName());
        assertEquals(0xffffd700, info.getTextColor());
        assertEquals(40, info.getTextAlpha());
        assertEquals(12, info.getShadowProg());
        assertEquals(0xffff6666, info.getShadowColor());

        poster.findViewById(R.id.lay_backgnd).performClick();
        idle();
        // The texture list was looked up before its panel was opened. The assertSame below checks
        // that it still carries the same id once its items exist. The touch lands 2 px inside the
        // top-left corner of the fourth item.
        View third = textures.getChildAt(3);
        touch(textures, MotionEvent.ACTION_DOWN, third.getX() + 2, third.getY() + 2);
        touch(textures, MotionEvent.ACTION_UP, third.getX() + 2, third.getY() + 2);
        // Choosing texture 3 names it "btxt3" and sets the background alpha to 127. Picking a
        // strip colour afterwards clears the texture back to "0".
        assertEquals("btxt3", info.getBgDrawable());
        assertSame(textures, poster.findViewById(R.id.txtBg_recylr));
        assertEquals(127, info.getBgAlpha());
        tapStrip(poster, R.id.pickerBg, 15);
        seek(R.id.seekBar3, 200);
        assertEquals(0xff00ff00, info.getBgColor());
        assertEquals("0", info.getBgDrawable());
        assertEquals(200, info.getBgAlpha());
        poster.findViewById(R.id.txt_bg_none).performClick();
        assertEquals(0, info.getBgAlpha());

        // The X, Y and Z bars are stored as their progress. The curve bar is not: 200 on the bar
        // is expected to read back as 50.
        seek(R.id.XTRote_seekBar, 30);
        seek(R.id.YTRote_seekBar, 60);
        seek(R.id.ZTRote_seekBar, 90);
        seek(R.id.CurveTRote_seekBar, 200);
        assertEquals(30, info.getXRotateProg());
        assertEquals(60, info.getYRotateProg());
        assertEquals(90, info.getZRotateProg());
        assertEquals(50, info.getCurveRotateProg());
    }

    /**
     * While the sticker is selected, its corners act as handles: top right rotates, bottom right
     * scales and top left deletes. The first touch at (5, 5) only selects and moves it, because
     * the tap on center_rel had cleared its border.
     */
    @Test
    public void touchSelectsMovesRotatesScalesAndDeletesASticker() {
        StickerView sticker = addSticker(poster);
        poster.findViewById(R.id.center_rel).performClick();
        assertFalse(sticker.getBorderVisbilty());

        float x = sticker.getX(), y = sticker.getY();
        touch(sticker, MotionEvent.ACTION_DOWN, 5, 5);
        assertTrue(sticker.getBorderVisbilty());
        assertEquals(View.VISIBLE, poster.findViewById(R.id.guidelines).getVisibility());
        touch(sticker, MotionEvent.ACTION_MOVE, 35, 25);
        touch(sticker, MotionEvent.ACTION_UP, 35, 25);
        // The view's position and the info's posX both follow the 30 by 20 drag.
        assertEquals(x + 30, sticker.getX(), 0.01);
        assertEquals(y + 20, sticker.getY(), 0.01);
        assertEquals(x + 30, sticker.getComponentInfo().getPosX(), 0.01);
        assertEquals(View.VISIBLE, poster.findViewById(R.id.lay_StkrMain).getVisibility());

        // the corners a user touches: rotate top right, scale bottom right, delete top left
        int width = sticker.getComponentInfo().getWidth();
        // The corners are placed from the info width. A sideways drag on the rotate corner must
        // change the info rotation and keep it equal to the view rotation, and a diagonal drag on
        // the scale corner must widen the layer.
        dragFrom(sticker, width - 5, 5, 40, 0);
        assertNotEquals(0f, sticker.getComponentInfo().getRotation(), 0.5f);
        assertEquals(sticker.getRotation(), sticker.getComponentInfo().getRotation(), 0.01);
        dragFrom(sticker, width - 5, width - 5, 40, 40);
        assertTrue(sticker.getComponentInfo().getWidth() > width);

        // With the border showing, a tap on the top-left corner deletes the layer, and its panel
        // and the guidelines close with it.
        touch(sticker, MotionEvent.ACTION_DOWN, 5, 5);
        touch(sticker, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(0, PosterActivity.stickerContainer.getChildCount());
        assertEquals(View.GONE, poster.findViewById(R.id.lay_StkrMain).getVisibility());
        assertEquals(View.GONE, poster.findViewById(R.id.guidelines).getVisibility());
    }

    @Test
    public void selectingALayerKeepsItsTiltAndShowsItOnTheBars() {
        StickerView sticker = addSticker(poster);
        tapLayer(sticker);
        seek(R.id.XRote_seekBar, 20);
        seek(R.id.YRote_seekBar, 70);
        seek(R.id.ZRote_seekBar, 90);
        // Selecting a second sticker moves the bars to that sticker. Tapping the first again must
        // keep its own tilt values, not the ones the bars last showed.
        tapLayer(addSticker(poster));
        tapLayer(sticker);
        assertEquals(20, sticker.getXRotateProg());
        assertEquals(70, sticker.getYRotateProg());
        assertEquals(90, sticker.getZRotateProg());

        TextStickerView text = addText(poster, "Tilt");
        seek(R.id.XTRote_seekBar, 30);
        seek(R.id.YTRote_seekBar, 60);
        seek(R.id.CurveTRote_seekBar, 150);
        addText(poster, "Other");
        // Reselecting a text loads its values back onto the text bars. Changing one bar afterwards
        // must leave the other stored values alone: Z keeps 180 and curve keeps 100, values this
        // test never set.
        tapLayer(text);
        assertEquals(30, ((SeekBar) poster.findViewById(R.id.XTRote_seekBar)).getProgress());
        assertEquals(60, ((SeekBar) poster.findViewById(R.id.YTRote_seekBar)).getProgress());
        assertEquals(150, ((SeekBar) poster.findViewById(R.id.CurveTRote_seekBar)).getProgress());
        seek(R.id.XTRote_seekBar, 20);
        TextComponentInfo info = text.getTextInfo();
        assertEquals(20, info.getXRotateProg());
        assertEquals(60, info.getYRotateProg());
        assertEquals(180, info.getZRotateProg());
        assertEquals(100, info.getCurveRotateProg());
    }

    private void press(int id) {
        // The guidelines show only while a nudge button is held, and they hide again on release.
        View button = poster.findViewById(id);
        touch(button, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(View.VISIBLE, poster.findViewById(R.id.guidelines).getVisibility());
        touch(button, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(View.GONE, poster.findViewById(R.id.guidelines).getVisibility());
    }

    @Test
    public void nudgeButtonsMoveTheSelectedLayerOneStep() {
        // Each press moves the selected layer by 1 px. The text's posX and posY follow its view.
        // Once the text is selected, the sticker no longer moves.
        StickerView sticker = addSticker(poster);
        float x = sticker.getX(), y = sticker.getY();
        press(R.id.btnRightS);
        press(R.id.btnDownS);
        assertEquals(x + 1, sticker.getX(), 0.01);
        assertEquals(y + 1, sticker.getY(), 0.01);
        press(R.id.btnLeftS);
        press(R.id.btnUpS);
        assertEquals(x, sticker.getX(), 0.01);
        assertEquals(y, sticker.getY(), 0.01);

        TextStickerView text = addText(poster, "Nudge");
        float tx = text.getX(), ty = text.getY();
        press(R.id.btnRight);
        press(R.id.btnDown);
        assertEquals(tx + 1, text.getTextInfo().getPosX(), 0.01);
        assertEquals(ty + 1, text.getTextInfo().getPosY(), 0.01);
        press(R.id.btnLeft);
        press(R.id.btnUp);
        assertEquals(tx, text.getX(), 0.01);
        assertEquals(ty, text.getY(), 0.01);
        assertEquals(x, sticker.getX(), 0.01);
    }

    @Test
    public void duplicatesCopyTheLayerWithoutSharingState() {
        // The copy is appended and becomes the selected layer, and the original loses its border.
        // Because the alpha bar then reaches only the copy, the original stays at 100.
        StickerView sticker = addSticker(poster);
        poster.findViewById(R.id.lay_dupliStkr).performClick();
        assertEquals(2, PosterActivity.stickerContainer.getChildCount());
        StickerView copy = (StickerView) layer(1);
        assertEquals("cam_1", copy.getComponentInfo().getResName());
        assertEquals(sticker.getComponentInfo().getPosX(), copy.getComponentInfo().getPosX(), 0.01);
        assertTrue(copy.getBorderVisbilty());
        assertFalse(sticker.getBorderVisbilty());
        seek(R.id.alpha_seekBar, 30);
        assertEquals(30, copy.getAlphaProg());
        assertEquals(100, sticker.getAlphaProg());

        TextStickerView text = addText(poster, "Twice");
        poster.findViewById(R.id.lay_dupliText).performClick();
        assertEquals(4, PosterActivity.stickerContainer.getChildCount());
        TextStickerView textCopy = (TextStickerView) layer(3);
        assertEquals("Twice", textCopy.getTextInfo().getText());
        // The text copy has its own info object, so setting the text alpha to 25 on the copy
        // leaves the original at 100.
        assertNotSame(text.getTextInfo(), textCopy.getTextInfo());
        seek(R.id.seekBar2, 25);
        assertEquals(25, textCopy.getTextInfo().getTextAlpha());
        assertEquals(100, text.getTextInfo().getTextAlpha());
    }
}
