/*
 * Drives the real start-up chain under native graphics so the final screen can be rendered to
 * actual pixels. The chain ends when an activity starts nothing further, and the last activity
 * built is the one drawn.
 */
package com.galdafen.logodesigner.logo.maker2018;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: launches the manifest's MAIN/LAUNCHER activity, follows each activity it starts until one stays
 * on screen, prints it and writes target/screenshots/launch.png. Run with {@code mvn -q test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // 360x640 dp at xhdpi, twice the mdpi density, gives a 720x1280 pixel screen, so the
        // screenshot has a fixed size.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        Activity activity = null;
        // Each activity is built with the intent that started it and idled so its posted work runs
        // before the next started intent is read. An activity that starts nothing ends the loop,
        // leaving it in activity.
        while (intent != null) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Started " + cls.getName() + (activity.isFinishing() ? " (finished)" : ""));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Shown: " + activity.getClass().getName());
        // The decor view spans the whole window, so drawing it into an ARGB bitmap of its own size
        // captures the screen. NATIVE graphics mode is what makes this draw produce real pixels.
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // The result of mkdirs is ignored because the folder may already exist.
        dir.mkdirs();
        File png = new File(dir, "launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
