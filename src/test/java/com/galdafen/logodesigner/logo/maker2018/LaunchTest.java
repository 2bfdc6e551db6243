/*
 * Checks that SplashActivity, with no purchase, moves on to MainActivity, finishes itself and
 * clears AdManager's flag.
 */
package com.galdafen.logodesigner.logo.maker2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galdafen.logodesigner.logo.maker2018.activity.MainActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.SplashActivity;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensHomeUnpaid() {
        // The flag is set first, so the final assertion proves that the splash clears it rather
        // than finding it already false.
        AdManager.getInstance().setEnabled(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling the main looper runs anything the splash posted, so its navigation is done before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        assertFalse("unpaid: ads stay on", AdManager.getInstance().getEnabled());
    }
}
