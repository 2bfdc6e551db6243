/*
 * Robolectric tests for ShareImageActivity opened on an exported PNG: the share, more and home
 * buttons, the rating dialog and the rate button, and the remove-watermark row. Setup clears the
 * process-wide caches, turns ads off and writes an 8×8 PNG under DCIM/Logo Maker, where a device
 * keeps exports. Each test starts the activity with only the "uri" extra, as after an export, and
 * reads the intents it starts through Robolectric's activity shadow.
 */
package com.galdafen.logodesigner.logo.maker2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.galdafen.logodesigner.logo.maker2018.activity.MainActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.ShareImageActivity;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.common.RatingPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Application app;
    private File image;

    @Before
    public void setUp() throws Exception {
        Statics.reset();
        // Ads stay off, and removeWatermarkAnswersUnpaid checks that they are still off after a
        // purchase attempt.
        AdManager.getInstance().setEnabled(false);
        app = RuntimeEnvironment.getApplication();
        // a device keeps DCIM under the external storage root (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Logo Maker");
        dir.mkdirs();
        // This name and folder are what shareMoreAndHomeButtons finds at the end of the shared
        // URI's path.
        image = new File(dir, "Photo_1.png");
        FileOutputStream out = new FileOutputStream(image);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    // as ShareAfterSaveListener opens it after an export: only the "uri" extra
    private ShareImageActivity start() {
        Intent intent = new Intent(app, ShareImageActivity.class).putExtra("uri", image.getAbsolutePath());
        ShareImageActivity activity = Robolectric.buildActivity(ShareImageActivity.class, intent).setup().get();
        // Runs work the activity posts at start, such as showing the rating dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent click(ShareImageActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Gives null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareMoreAndHomeButtons() {
        // With the app marked rated, start() shows no rating dialog over the buttons.
        RatingPrefs.setRated(app, true);
        ShareImageActivity activity = start();
        Intent chooser = click(activity, R.id.imb_activity_shareImage__share);
        // Share starts a chooser that wraps the ACTION_SEND intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The file goes out as a content URI from the app's FileProvider, whose cached roots
        // Statics.reset clears.
        assertEquals(app.getPackageName() + ".fileProvider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/DCIM/Logo Maker/Photo_1.png"));

        Intent more = click(activity, R.id.imb_activity_shareImage__more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("play.google.com", more.getData().getHost());

        Intent home = click(activity, R.id.img_activity_shareImage__home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home goes back to MainActivity with CLEAR_TOP and finishes this screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingStarsAndRateButton() {
        // The rated flag starts out unset in each test, so the rating dialog shows.
        ShareImageActivity five = start();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.star5).performClick();
        // The five-star answer is acted on only after a delay, so the looper runs 400 ms before
        // the store link, toast and rated flag are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(five).getNextStartedActivity().getDataString());
        assertEquals(app.getString(R.string.thank_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(RatingPrefs.isRated(app));
        assertFalse(rating.isShowing());

        // Clearing the flag makes the next start show the dialog again.
        RatingPrefs.setRated(app, false);
        ShareImageActivity two = start();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.star2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Two stars start no activity, yet still mark the app rated and close the dialog.
        assertNull("fewer stars: thanks only", shadowOf(two).getNextStartedActivity());
        assertTrue(RatingPrefs.isRated(app));
        assertFalse(again.isShowing());

        two.findViewById(R.id.imb_activity_shareImage__rate).performClick();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(two).getNextStartedActivity().getDataString());
    }

    @Test
    public void removeWatermarkAnswersUnpaid() {
        RatingPrefs.setRated(app, true);
        ShareImageActivity activity = start();
        View row = activity.findViewById(R.id.rll_activity_shareImage__remoWaterMark);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The size before the tap shows whether the image gets saved again.
        long size = image.length();
        row.performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(buy.isShowing());
        // Yes closes the dialog and opens no other dialog; the row stays and the file keeps its
        // size.
        assertSame("no re-save", buy, ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(size, image.length());
        assertFalse(AdManager.getInstance().getEnabled());

        // With "way" set to Gallery the activity hides the remove-watermark row.
        Intent fromHistory = new Intent(app, ShareImageActivity.class).putExtra("uri", image.getAbsolutePath()).putExtra("way", "Gallery");
        ShareImageActivity gallery = Robolectric.buildActivity(ShareImageActivity.class, fromHistory).setup().get();
        assertEquals(View.GONE, gallery.findViewById(R.id.rll_activity_shareImage__remoWaterMark).getVisibility());
    }
}
