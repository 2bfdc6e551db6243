/*
 * Robolectric tests for the poster editor's sticker tools: the catalogue, a gallery photo cut in
 * the crop screen, the colour controls, the eyedropper and the layer list. Each test opens a new
 * logo through PosterLayersTest and watches the layer container, where every added sticker becomes
 * a StickerView child. Clicks post work to the paused main looper, so each step runs idle() before
 * it asserts. Bitmaps that pass between activities sit in static fields, so they are cleared after
 * every test.
 */
package com.galdafen.logodesigner.logo.maker2018;

import static com.galdafen.logodesigner.logo.maker2018.PosterLayersTest.tapStrip;
import static com.galdafen.logodesigner.logo.maker2018.PosterLayersTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.edmodo.cropper.CropImageView;
import com.galdafen.logodesigner.logo.maker2018.activity.CropActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.PickColorImageActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.PosterActivity;
import com.galdafen.logodesigner.logo.maker2018.adapter.CategoryPagerAdapter;
import com.handsome.msllibrary.sticker.view.StickerView;
import com.woxthebox.draglistview.DragListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PosterStickerTest {
    private PosterActivity poster;
    /**
     * Holds one StickerView per layer; new stickers are appended, so the last child is the newest
     * and the front-most.
     */
    private ViewGroup layers;

    @Before
    public void openEditor() throws Exception {
        // Must run before the logo opens, because each test gets a new application and database
        // and the old FileProvider roots and database instance would otherwise carry over.
        Statics.reset();
        poster = PosterLayersTest.openNewLogo();
        layers = poster.findViewById(R.id.txt_stkr_rel);
        idle();
    }

    @After
    public void clearStatics() {
        // These static handoff bitmaps outlive the activities, so without clearing them a later
        // test could see an earlier test's image.
        CropActivity.croppedImage = null;
        PosterActivity.pickedBitmap = null;
        PosterActivity.screenshot = null;
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 100 ms, so work posted by a click has
        // happened before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private ViewPager openCatalogue() {
        poster.findViewById(R.id.add_sticker).performClick();
        idle();
        return poster.findViewById(R.id.imageviewPager);
    }

    // taps item on the catalogue page whose fragment sits at the adapter's list index
    private StickerView tapCatalogue(ViewPager pager, int index, int item) {
        // getView() returns a view only after the pager has created that fragment. The position is
        // also passed as the row id, and the new sticker is read as the last layer.
        GridView grid = ((CategoryPagerAdapter) pager.getAdapter()).getFragment(index).getView().findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(item), item, item);
        idle();
        return (StickerView) layers.getChildAt(layers.getChildCount() - 1);
    }

    private StickerView addShape(int item) {
        // List index 25 is the shapes page at pager position 0, as catalogueStickerAndTextPage
        // shows, so item n is the n-th shape.
        return tapCatalogue(openCatalogue(), 25, item);
    }

    private static int resOf(StickerView sticker) {
        // Child 1 of a sticker is its image; Robolectric's drawable shadow records the resource id
        // the drawable was built from.
        return shadowOf(((ImageView) sticker.getChildAt(1)).getDrawable()).getCreatedFromResId();
    }

    // page 0 (shapes) item 0 adds sh1; page 7 ("text") item 1 adds text_2
    @Test
    public void catalogueStickerAndTextPage() {
        ViewPager pager = openCatalogue();
        assertEquals(View.VISIBLE, poster.findViewById(R.id.lay_sticker).getVisibility());
        assertEquals(26, pager.getAdapter().getCount());
        // The tab strip's first child holds one tab per page, so it matches the 26 pages.
        assertEquals(26, ((ViewGroup) ((ViewGroup) poster.findViewById(R.id.tabs)).getChildAt(0)).getChildCount());
        assertEquals(R.drawable.sh1, resOf(tapCatalogue(pager, 25, 0)));
        // Scrolling to position 7 makes the pager build that page's fragment, which sits at list
        // index 6.
        openCatalogue().setCurrentItem(7);
        idle();
        assertEquals(R.drawable.text_2, resOf(tapCatalogue(pager, 6, 1)));
        // Each tap adds one layer, so two taps give two.
        assertEquals(2, layers.getChildCount());
    }

    // camera 905 and gallery 907; the picked photo goes to the crop, whose ratio buttons fix (16:9, 9:16) or free
    // the frame; Done adds the cut as a layer
    @Test
    public void photoStickerThroughCrop() throws Exception {
        poster.findViewById(R.id.user_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(poster).getNextStartedActivityForResult();
        assertEquals(905, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        poster.findViewById(R.id.user_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(poster).getNextStartedActivityForResult();
        assertEquals(907, gallery.requestCode);
        // The gallery request is a chooser whose EXTRA_INTENT carries the ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, ((Intent) gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // A real 300×200 PNG, so the crop screen has something to decode and the free frame has a
        // known ratio of 1.5.
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering the result under request code 907 makes the poster start CropActivity with
        // the picked file.
        shadowOf(poster).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(poster).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("sticker", crop.getStringExtra("value"));
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        idle();
        CropImageView frame = (CropImageView) cropper.findViewById(R.id.cropimage);
        cropper.findViewById(R.id.ratio15).performClick();
        RectF wide = frame.getActualCropRect();
        assertEquals(16f / 9f, wide.width() / wide.height(), 0.05f);
        cropper.findViewById(R.id.cutom).performClick();
        RectF free = frame.getActualCropRect();
        // The free frame spans the whole image: 300 / 200 = 1.5.
        assertEquals(1.5f, free.width() / free.height(), 0.05f);
        cropper.findViewById(R.id.ratio14).performClick();
        cropper.findViewById(R.id.done).performClick();
        idle();
        assertTrue(cropper.isFinishing());
        StickerView sticker = (StickerView) layers.getChildAt(0);
        Bitmap cut = CropActivity.croppedImage;
        assertNotNull(cut);
        // ratio14 fixes 9:16, so the cut is about 0.5625 wide per unit of height.
        assertEquals(9f / 16f, cut.getWidth() / (float) cut.getHeight(), 0.05f);
        // The sticker holds the very bitmap left in CropActivity.croppedImage.
        assertSame(cut, ((BitmapDrawable) ((ImageView) sticker.getChildAt(1)).getDrawable()).getBitmap());
    }

    // the wheel, the strip (cell 6 is #ffee90), the hue and alpha bars act on the selected sticker
    @Test
    public void colourWheelStripHueAndAlpha() {
        StickerView sticker = addShape(0);
        poster.findViewById(R.id.btn_txtColor1).performClick();
        AlertDialog wheel = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the wheel without choosing a colour leaves the sticker white.
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.WHITE, sticker.getColor());
        tapStrip(poster, R.id.picker1, 6);
        assertEquals(Color.parseColor("#ffee90"), sticker.getColor());
        ((SeekBar) poster.findViewById(R.id.hue_seekBar)).setProgress(120);
        assertEquals(120, sticker.getHueProg());
        ((SeekBar) poster.findViewById(R.id.alpha_seekBar)).setProgress(40);
        // An alpha progress of 40 gives a view alpha of 0.4, i.e. progress / 100.
        assertEquals(0.4f, sticker.getChildAt(1).getAlpha(), 0.01f);
    }

    // the preview starts at the passed colour; a touch samples the capture; Done colours the sticker
    @Test
    public void eyedropperPicksCanvasPixelForSticker() {
        StickerView sticker = addShape(0);
        // Colours the sticker first, so the eyedropper's preview can be checked against a known
        // start colour.
        tapStrip(poster, R.id.picker1, 6);
        poster.findViewById(R.id.btn_piclColorS).performClick();
        Intent pick = shadowOf(poster).getNextStartedActivity();
        // The "way" extra "stkr" tells the eyedropper its colour is for a sticker.
        assertEquals("stkr", pick.getStringExtra("way"));
        PickColorImageActivity dropper = Robolectric.buildActivity(PickColorImageActivity.class, pick).setup().get();
        ColorDrawable preview = (ColorDrawable) dropper.findViewById(R.id.img_putcolor).getBackground();
        assertEquals(Color.parseColor("#ffee90"), preview.getColor());
        // the legacy canvas does not paint the capture, so the test marks the pixel it touches
        PosterActivity.screenshot.setPixel(3, 4, Color.BLUE);
        // A touch at (3, 4) samples pixel (3, 4) of the capture, the one marked blue above.
        touch(dropper.findViewById(R.id.img_base), MotionEvent.ACTION_DOWN, 3, 4);
        assertEquals(Color.BLUE, ((ColorDrawable) dropper.findViewById(R.id.img_putcolor).getBackground()).getColor());
        dropper.findViewById(R.id.img_done).performClick();
        // No result is delivered to the poster here, yet the sticker is blue right after Done.
        assertEquals(Color.BLUE, sticker.getColor());
    }

    // dragging the bottom row to the top brings that layer to the front; the lock icon locks it
    @Test
    public void layerListReordersAndLocks() {
        StickerView first = addShape(0);
        StickerView second = addShape(1);
        poster.findViewById(R.id.btn_layControls).performClick();
        idle();
        assertEquals(View.VISIBLE, poster.findViewById(R.id.lay_container).getVisibility());
        DragListView list = poster.findViewById(R.id.drag_list_view);
        RecyclerView rows = list.getRecyclerView();
        assertEquals(2, rows.getAdapter().getItemCount());
        // Rows run front to back, so the bottom row is the first shape, the back layer.
        View bottomRow = rows.getChildAt(1);
        // x lies inside the row and y is the row's vertical middle, where the drag starts.
        float x = 20, y = bottomRow.getTop() + bottomRow.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Six moves of 15 px each lift the row 90 px, with an idle after each move so the list
        // follows the drag.
        for (int step = 1; step <= 6; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x, y - step * 15);
            idle();
        }
        touch(list, MotionEvent.ACTION_UP, x, 5);
        // Two seconds let the drop settle before the layer order is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The last child is drawn on top, so index 1 of two means the first shape is now at the
        // front.
        assertSame(first, layers.getChildAt(1));
        // After the drop the top row belongs to the first shape.
        rows.getChildAt(0).findViewById(R.id.img_lock).performClick();
        assertFalse(first.unlocked);
    }
}
