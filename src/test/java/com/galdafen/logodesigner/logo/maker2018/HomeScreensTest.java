/*
 * Robolectric tests of the home menu and the screens it opens: MainActivity's buttons and their
 * start intents, its permission dialog from request through app settings, and the empty and filled
 * states of My Designs, My Creations and More Apps. Statics and the AdManager flag are reset
 * before each test because both are static state shared across activities. My Creations is fed
 * real PNG files in the public DCIM folder, and More Apps a JSON list in shared preferences, so
 * each screen is driven by the data it reads.
 */
package com.galdafen.logodesigner.logo.maker2018;

import static com.galdafen.logodesigner.logo.maker2018.PosterLayersTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galdafen.logodesigner.logo.maker2018.activity.MainActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.MoreAppActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.MyDesignActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.PosterActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.SavedHistoryActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.ShareImageActivity;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;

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
public class HomeScreensTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Statics.reset();
        AdManager.getInstance().setEnabled(false);
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Clicks the view and returns the intent it started, or null when the click started nothing;
     * Robolectric hands each started intent out only once.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeMenuOpensEachScreen() {
        // Permissions are granted first, unlike in the dialog test below, which starts with them
        // denied and sees the prompt on launch.
        shadowOf(app).grantPermissions(MainActivity.PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent create = click(main, R.id.rll_activity_main__createLogo);
        assertEquals(PosterActivity.class.getName(), create.getComponent().getClassName());
        // Create Logo opens the editor with a 1:1 ratio, position 0 and the loadUserFrame flag
        // set.
        assertEquals("1:1", create.getStringExtra("ratio"));
        assertEquals("0", create.getStringExtra("position"));
        assertTrue(create.getBooleanExtra("loadUserFrame", false));
        assertEquals(MyDesignActivity.class.getName(), click(main, R.id.rll_activity_main__myDesign).getComponent().getClassName());
        assertEquals(SavedHistoryActivity.class.getName(), click(main, R.id.rll_activity_main__myCreation).getComponent().getClassName());
        assertEquals(MoreAppActivity.class.getName(), click(main, R.id.rll_activity_main__moreApp).getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, click(main, R.id.txv_activity_main__privacyPolicy).getAction());
    }

    @Test
    public void permissionDialogRequestsThenOffersSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no permissions granted, setup shows the prompt, and its settings button stays
        // hidden on this first ask.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.settings).getVisibility());
        dialog.findViewById(R.id.ok).performClick();
        // OK requests the permissions with request code 100 and closes the dialog.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertFalse(dialog.isShowing());

        // Feeding back a result with every entry denied (-1 is PERMISSION_DENIED) brings up a new
        // dialog whose settings button is visible.
        main.onRequestPermissionsResult(100, MainActivity.PERMISSIONS, new int[]{-1, -1, -1});
        Dialog again = ShadowDialog.getLatestDialog();
        View settings = again.findViewById(R.id.settings);
        assertEquals(View.VISIBLE, settings.getVisibility());
        settings.performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", open.intent.getAction());
        assertEquals(101, open.requestCode);
        // The settings screen is opened for result with code 101 and without
        // FLAG_ACTIVITY_NEW_TASK. With that flag, Android would return a cancelled result at once
        // instead of when the user comes back.
        assertEquals(0, open.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_CANCELED, null);
        // Coming back cancelled with the permissions still denied must show a fresh prompt, not
        // the old dialog.
        assertNotSame(again, ShadowDialog.getLatestDialog());
        assertTrue("still denied: asked again", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myDesignsEmptyShowsHint() throws Exception {
        final MyDesignActivity activity = Robolectric.buildActivity(MyDesignActivity.class).setup().get();
        final View hint = activity.findViewById(R.id.lay_dialog);
        // The test waits with waitUntil for the hint to become visible, then checks that it shows
        // the NoDesigns text.
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.NoDesigns), ((TextView) activity.findViewById(R.id.txt_dialog)).getText().toString());
    }

    @Test
    public void myCreationsListOpenDeleteAndEmpty() throws Exception {
        // Saved creations are read from the Logo Maker folder in the public DCIM directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Logo Maker");
        final SavedHistoryActivity none = Robolectric.buildActivity(SavedHistoryActivity.class).setup().get();
        final View noImage = none.findViewById(R.id.txv_activity_savedHistory__noImage);
        // Before the folder exists, the screen shows its no-image text.
        waitUntil(() -> noImage.getVisibility() == View.VISIBLE);

        // mkdirs must return true, which proves the folder was absent for the empty case above.
        assertTrue(dir.mkdirs());
        File older = png(dir, "Photo_1.png", 1000000L);
        // Modified times of 1000000 and 2000000 ms fix the order. Position 0 must be Photo_2, so
        // the list runs newest first, and that file's absolute path travels as the uri extra.
        File newer = png(dir, "Photo_2.png", 2000000L);
        final SavedHistoryActivity activity = Robolectric.buildActivity(SavedHistoryActivity.class).setup().get();
        final GridView grid = activity.findViewById(R.id.gridView);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), open.getStringExtra("uri"));

        // Long-pressing position 1, the older file, and pressing delete removes it from disk. The
        // grid then drops to one item, and the no-image text stays hidden.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertFalse(older.exists());
        waitUntil(() -> grid.getAdapter().getCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.txv_activity_savedHistory__noImage).getVisibility());
    }

    private static File png(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The timestamp must stick, since the list order asserted above depends on it.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    @Test
    public void moreAppsListsConfigAppsAndOpensUrl() throws Exception {
        // Two apps are stored as a JSON array under more_app in the app_config preferences, and
        // the screen must render one row for each.
        app.getSharedPreferences("app_config", 0).edit().putString("more_app",
                "[{\"name\":\"Alpha\",\"url\":\"https://example.com/alpha\"},{\"name\":\"Beta\",\"url\":\"https://example.com/beta\"}]").commit();
        final MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_more_app_fragment);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Beta", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name_app)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_app).getVisibility());
        // Tapping the second row must open that row's own url with ACTION_VIEW.
        list.getChildAt(1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/beta", view.getDataString());

        // With the preferences cleared, a newly built screen shows its no-app text.
        app.getSharedPreferences("app_config", 0).edit().clear().commit();
        final MoreAppActivity empty = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        waitUntil(() -> empty.findViewById(R.id.tv_no_app).getVisibility() == View.VISIBLE);
    }
}
