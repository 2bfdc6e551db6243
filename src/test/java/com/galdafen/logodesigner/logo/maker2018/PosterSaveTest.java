/*
 * Robolectric tests of the editor's save paths. A design saved as a template is written to
 * DesignDatabase, listed with its thumbnail in MyDesignActivity, reopened through request 1124
 * with its layers and positions, and deleted. An image export writes a PNG under DCIM/Logo Maker
 * and starts ShareImageActivity, with the watermark merged unless a purchase is marked. The
 * helpers chain in order: openSaveDialog, then saveAsTemplate, then reopen; export stands alone.
 * Saving and loading finish on the code's own threads and tasks, so the helpers poll with
 * PosterLayersTest.waitUntil instead of idling once.
 */
package com.galdafen.logodesigner.logo.maker2018;

import static com.galdafen.logodesigner.logo.maker2018.PosterLayersTest.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.galdafen.logodesigner.logo.maker2018.activity.CropActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.MyDesignActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.PosterActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.ShareImageActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.SplashActivity;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.create.DesignDatabase;
import com.galdafen.logodesigner.logo.maker2018.create.DesignItem;
import com.handsome.msllibrary.sticker.view.StickerView;
import com.handsome.msllibrary.textmodule.TextStickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PosterSaveTest {
    private PosterActivity poster;

    @Before
    public void openEditor() throws Exception {
        Statics.reset();
        AdManager.getInstance().setEnabled(false);
        // saveAsTemplate waits on designSaved, so a true value left by an earlier test would end
        // that wait before the save finished.
        PosterActivity.designSaved = false;
        PosterActivity.imageSaved = false;
        // Storage permissions are granted on the application's shadow before the editor opens, so
        // permission checks on the save and export paths pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        poster = PosterLayersTest.openNewLogo();
    }

    @After
    public void reset() {
        AdManager.getInstance().setEnabled(false);
        // Clears the photo a test left for the picker, so the next test's background result does
        // not pick it up.
        CropActivity.croppedImage = null;
    }

    private Dialog openSaveDialog() {
        // btn_done opens the save dialog, and the dialog that opened last is returned as that
        // dialog.
        poster.findViewById(R.id.btn_done).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static List<DesignItem> designs() {
        // Saved designs are the rows of type "USER", and the list screen shows the same rows.
        return DesignDatabase.getInstance(RuntimeEnvironment.getApplication()).getItemsByType("USER");
    }

    /** Save → Template, then My Designs lists the design with its thumbnail. */
    private MyDesignActivity saveAsTemplate() {
        openSaveDialog().findViewById(R.id.btn_template).performClick();
        // Done once the flag is set and the latest dialog contains a view with id heater.
        waitUntil(() -> PosterActivity.designSaved && ShadowDialog.getLatestDialog().findViewById(R.id.heater) != null);
        // A new list screen reads the database, and its grid fills later. The thumbnail counts as
        // loaded once its image view holds a TransitionDrawable.
        MyDesignActivity myDesigns = Robolectric.buildActivity(MyDesignActivity.class).setup().get();
        GridView grid = myDesigns.findViewById(R.id.gridview);
        waitUntil(() -> grid.getChildCount() == 1);
        ImageView image = grid.getChildAt(0).findViewById(R.id.imv_activity_shareImage__logoImage);
        waitUntil(() -> image.getDrawable() instanceof TransitionDrawable);
        return myDesigns;
    }

    /** Taps the design in My Designs and opens the editor it asks for, once its layers are loaded. */
    private static PosterActivity reopen(MyDesignActivity myDesigns, int layers) {
        GridView grid = myDesigns.findViewById(R.id.gridview);
        // Tapping the only cell must ask for the editor with request 1124, position 0,
        // loadUserFrame false and Temp_Type "MY_TEMP".
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult open = shadowOf(myDesigns).getNextStartedActivityForResult();
        assertEquals(1124, open.requestCode);
        assertEquals(0, open.intent.getIntExtra("position", -1));
        assertFalse(open.intent.getBooleanExtra("loadUserFrame", true));
        assertEquals("MY_TEMP", open.intent.getStringExtra("Temp_Type"));
        PosterActivity reopened = Robolectric.buildActivity(PosterActivity.class, open.intent).setup().get();
        // With layers 0 the count holds at once, so the dismissed ProgressDialog is what shows the
        // load has finished. With layers above 0, both conditions must hold.
        waitUntil(() -> PosterActivity.stickerContainer.getChildCount() == layers
                && ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        return reopened;
    }

    /** A layer's x, y, width and height. */
    private static float[] place(View layer) {
        // The size comes from the layout params the editor sets on a layer. After a reopen it is
        // compared with a 1.5 px tolerance.
        return new float[]{layer.getX(), layer.getY(), layer.getLayoutParams().width, layer.getLayoutParams().height};
    }

    @Test
    public void savedDesignIsListedReopenedAndDeleted() {
        TextStickerView text = PosterLayersTest.addText(poster, "Saved");
        StickerView sticker = PosterLayersTest.addSticker(poster);
        // The layers are dragged away from where they start, so the reopen test checks restored
        // positions rather than the defaults.
        PosterLayersTest.drag(text, 40, 60);
        PosterLayersTest.drag(sticker, 70, 30);
        float[] textPlace = place(text), stickerPlace = place(sticker);
        MyDesignActivity myDesigns = saveAsTemplate();
        DesignItem row = designs().get(0);
        // The row's uri is the thumbnail's file path. The delete step below must remove this file.
        File thumb = new File(row.getUri());
        assertTrue(thumb.exists());
        DesignDatabase db = DesignDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The text and sticker rows are keyed by the design's template id.
        assertEquals("Saved", db.getTextInfoList(row.getTemplateId()).get(0).getText());
        assertEquals("cam_1", db.getComponentInfoList(row.getTemplateId(), "STICKER").get(0).getResName());

        PosterActivity reopened = reopen(myDesigns, 2);
        assertEquals("Saved", ((TextStickerView) PosterActivity.stickerContainer.getChildAt(0)).getTextInfo().getText());
        assertEquals("cam_1", ((StickerView) PosterActivity.stickerContainer.getChildAt(1)).getComponentInfo().getResName());
        assertArrayEquals(textPlace, place(PosterActivity.stickerContainer.getChildAt(0)), 1.5f);
        assertArrayEquals(stickerPlace, place(PosterActivity.stickerContainer.getChildAt(1)), 1.5f);
        assertNotNull(((ImageView) reopened.findViewById(R.id.background_img)).getDrawable());

        GridView grid = myDesigns.findViewById(R.id.gridview);
        // The long-click listener is called directly, and the delete button in its dialog removes
        // the row, the thumbnail file and the grid item, then shows the "deleted" toast.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        PosterLayersTest.idle();
        assertEquals(myDesigns.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(designs().isEmpty());
        assertFalse(thumb.exists());
        assertEquals(0, grid.getAdapter().getCount());
    }

    // a photo background, then a colour from the wheel: the design reopens at the colour's canvas size
    @Test
    public void colourAfterPhotoReopensAtItsSize() {
        CropActivity.croppedImage = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        poster.findViewById(R.id.select_backgnd).performClick();
        poster.findViewById(R.id.btn_Bg).performClick();
        Intent picker = shadowOf(poster).getNextStartedActivityForResult().intent;
        // Profile "no" makes the 300 by 200 cropped photo the background. The colour chosen after
        // it must bring the canvas back to a square.
        shadowOf(poster).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("profile", "no"));
        poster.findViewById(R.id.btnColor).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PosterLayersTest.idle();
        View canvas = poster.findViewById(R.id.main_rel);
        int width = canvas.getWidth(), height = canvas.getHeight();
        assertEquals(width, height);

        // The reopened canvas must keep the square size and not return to the photo's 3:2 shape.
        View reopened = reopen(saveAsTemplate(), 0).findViewById(R.id.main_rel);
        PosterLayersTest.idle();
        assertEquals(width, reopened.getWidth());
        assertEquals(height, reopened.getHeight());
    }

    // a photo sticker whose folder can no longer be made: the text above it still loads and the dialog closes
    @Test
    public void reopensWhenThePhotoStickerFolderCannotBeMade() throws Exception {
        PosterActivity.pickedBitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // The crop screen's done button with value "sticker" turns pickedBitmap into a photo
        // sticker, whose file is stored in DCIM/.LogoMaker Stickers/category1.
        Robolectric.buildActivity(CropActivity.class, new Intent(poster, CropActivity.class).putExtra("value", "sticker"))
                .setup().get().findViewById(R.id.done).performClick();
        PosterLayersTest.addText(poster, "Kept");
        MyDesignActivity myDesigns = saveAsTemplate();
        // After saving, the folder is emptied and replaced by a plain file of the same name, so
        // the folder can no longer be created when the design reopens.
        File stickers = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".LogoMaker Stickers");
        File category = new File(stickers, "category1");
        for (File file : category.listFiles()) {
            assertTrue(file.delete());
        }
        assertTrue(category.delete() && stickers.delete());
        assertTrue(stickers.createNewFile());

        // Only the text loads, and the create_dir_err toast is expected to be the last one shown.
        reopen(myDesigns, 1);
        assertEquals("Kept", ((TextStickerView) PosterActivity.stickerContainer.getChildAt(0)).getTextInfo().getText());
        assertEquals(poster.getString(R.string.create_dir_err), ShadowToast.getTextOfLatestToast());
    }

    /** btn_done, then btn_image: returns the written file after Share was started with its path. */
    private File export() {
        openSaveDialog().findViewById(R.id.btn_image).performClick();
        // Export counts as finished once the editor has started an activity. That activity must be
        // Share, carrying the PNG path in "uri", and the editor must be finishing.
        waitUntil(() -> shadowOf(poster).peekNextStartedActivity() != null);
        Intent share = shadowOf(poster).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(poster.isFinishing());
        File png = new File(share.getStringExtra("uri"));
        assertTrue(png.exists());
        assertEquals("Logo Maker", png.getParentFile().getName());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), png.getParentFile().getParentFile());
        assertTrue(png.getName().endsWith(".png"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(poster.getString(R.string.saved)));
        return png;
    }

    @Test
    public void exportWritesAWatermarkedPngAndOpensShare() {
        File png = export();
        // PosterActivity.screenshot holds the plain capture. Without a purchase, the written file
        // must differ from it.
        assertFalse("unpaid: the watermark is merged", BitmapFactory.decodeFile(png.getPath()).sameAs(PosterActivity.screenshot));
    }

    // a file in the folder's place: the write fails, so no "saved" and no Share, and the editor stays
    @Test
    public void failedExportStaysInTheEditor() throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // A plain file named "Logo Maker" takes the folder's place. Export must then show the
        // error toast, close the dialog, start nothing and leave the editor open.
        assertTrue((dcim.isDirectory() || dcim.mkdirs()) && new File(dcim, "Logo Maker").createNewFile());
        openSaveDialog().findViewById(R.id.btn_image).performClick();
        waitUntil(() -> poster.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(poster.isFinishing());
        assertEquals(null, shadowOf(poster).getNextStartedActivity());
    }

    @Test
    public void paidExportCarriesNoWatermark() {
        // Once the purchase is marked, launching SplashActivity leaves AdManager enabled. The
        // exported file must then equal the capture exactly.
        BillingProcessor.markPurchasedForTest(RuntimeEnvironment.getApplication(), "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PosterLayersTest.idle();
        shadowOf(splash).getNextStartedActivity();
        assertTrue(AdManager.getInstance().getEnabled());
        File png = export();
        assertTrue("paid: the plain capture", BitmapFactory.decodeFile(png.getPath()).sameAs(PosterActivity.screenshot));
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back opens a confirmation dialog. "No" closes it and keeps the editor open, and "yes"
        // finishes the editor.
        poster.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btn_no).performClick();
        PosterLayersTest.idle();
        assertFalse(confirm.isShowing());
        assertFalse(poster.isFinishing());

        poster.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        PosterLayersTest.idle();
        assertTrue(poster.isFinishing());
    }
}
