/*
 * Robolectric tests of SelectImageActivity, whose tab strip and ViewPager switch between the
 * background, texture, image and colour pages. A grid tap or a confirmed colour finishes the
 * picker with RESULT_OK and a profile extra naming the page, plus a position or colour. The image
 * page instead hands a camera or gallery photo to CropActivity and finishes once the crop returns.
 * Static bitmaps and instances on the activities are cleared around every test, so a leftover
 * image cannot satisfy a later assertion.
 */
package com.galdafen.logodesigner.logo.maker2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galdafen.logodesigner.logo.maker2018.activity.CropActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.PosterActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.SelectImageActivity;
import com.galdafen.logodesigner.logo.maker2018.image.BackgroundFragment;
import com.galdafen.logodesigner.logo.maker2018.image.ColorFragment;
import com.galdafen.logodesigner.logo.maker2018.image.ImageFragment;
import com.galdafen.logodesigner.logo.maker2018.image.TextureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PickerCropTest {
    private SelectImageActivity picker;
    private ViewPager pager;

    @Before
    public void openPicker() throws Exception {
        // Shared state is cleared before the picker is built, and the looper is idled so the pages
        // exist before any test looks them up.
        Statics.reset();
        CropActivity.croppedImage = null;
        picker = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
        pager = (ViewPager) picker.findViewById(R.id.pager);
        idle();
    }

    @After
    public void clearStatics() {
        CropActivity.croppedImage = null;
        PosterActivity.activeInstance = null;
        PosterActivity.pickedBitmap = null;
        SelectImageActivity.pickedBitmap = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tab(int i) {
        ((ViewGroup) picker.findViewById(R.id.tabHost)).getChildAt(i).performClick();
        idle();
    }

    private boolean tabSelected(int i) {
        ViewGroup tab = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.tabHost)).getChildAt(i);
        // A tab counts as selected when its second child is visible.
        return tab.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    private Intent result(String profile) {
        // This check is shared by every finishing path: the picker is finishing, its result is
        // RESULT_OK, and the profile extra names the page. The intent is returned so callers can
        // check page-specific extras.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        assertEquals(profile, data.getStringExtra("profile"));
        return data;
    }

    private View page(Class<? extends Fragment> type) {
        // Pages are found by fragment type among those held by the activity's fragment manager; a
        // missing page fails the test.
        for (Fragment f : picker.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private void tapGrid(Class<? extends Fragment> type, int position) {
        GridView grid = (GridView) page(type).findViewById(R.id.gridview);
        // The grid must hold more than position items, so a list that is too short fails here
        // rather than the click doing nothing.
        assertTrue(grid.getAdapter().getCount() > position);
        shadowOf(grid).performItemClick(position);
    }

    /**
     * Writes a blank PNG of w x h into the cache directory and returns its file uri, which serves
     * as the gallery's returned image.
     */
    private static Uri photo(int w, int h) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        tab(2);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabSelected(2));
        // Moving the pager directly must move the selection too, and take it off the old tab.
        pager.setCurrentItem(1);
        idle();
        assertTrue(tabSelected(1));
        assertTrue(!tabSelected(2));
        tab(0);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backgroundAndTextureTapsReturnTheirPosition() {
        tapGrid(BackgroundFragment.class, 1);
        // Positions come back as strings. The second tap runs on the same, already finished
        // picker, and its Texture result replaces the Background one.
        assertEquals("1", result("Background").getStringExtra("position"));
        tab(1);
        tapGrid(TextureFragment.class, 2);
        assertEquals("2", result("Texture").getStringExtra("position"));
    }

    @Test
    public void imagePageStartsCameraAndGalleryAndCropsPhoto() throws Exception {
        tab(2);
        View imagePage = page(ImageFragment.class);
        imagePage.findViewById(R.id.btn_cam).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        // The camera is started for result with code 9062 and an EXTRA_OUTPUT uri to write the
        // photo to.
        assertEquals(9062, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        imagePage.findViewById(R.id.btn_gal).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        // The gallery uses code 9072 and carries an ACTION_PICK intent inside EXTRA_INTENT.
        assertEquals(9072, gallery.requestCode);
        Intent pick = gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Returning a 300x200 photo from the gallery starts CropActivity for result with code 4.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo(300, 200)));
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(4, crop.requestCode);
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        idle();
        // Done must leave RESULT_OK and store the crop in CropActivity.croppedImage; a 300x200
        // input still yields a square.
        cropper.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Bitmap square = CropActivity.croppedImage;
        assertEquals(square.getWidth(), square.getHeight());

        // Feeding the crop result back, with no data intent, finishes the picker with profile no.
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, null);
        result("no");
    }

    @Test
    public void colourPageConfirmReturnsHex() {
        tab(3);
        // Tapping the picker image opens an AlertDialog. Confirming it unchanged returns ff000000
        // in the color extra.
        page(ColorFragment.class).findViewById(R.id.img_colorPicker).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("ff000000", result("Color").getStringExtra("color"));
    }
}
