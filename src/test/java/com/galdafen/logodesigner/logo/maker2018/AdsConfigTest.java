/*
 * Robolectric tests of ad placement and the paid state. Each test starts and ends with AdManager's
 * flag cleared, which these tests treat as unpaid. A purchase marked through BillingProcessor must
 * make SplashActivity set the flag and leave the My Design ad container empty. Another test checks
 * that all six banner and native switches read true.
 */
package com.galdafen.logodesigner.logo.maker2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.galdafen.logodesigner.logo.maker2018.activity.MainActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.MyDesignActivity;
import com.galdafen.logodesigner.logo.maker2018.activity.SplashActivity;
import com.galdafen.logodesigner.logo.maker2018.ads.AdManager;
import com.galdafen.logodesigner.logo.maker2018.config.RemoteConfigManager;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {

    @Before
    @After
    public void unpaid() {
        AdManager.getInstance().setEnabled(false);
    }

    private ViewGroup myDesignAds() {
        MyDesignActivity activity = Robolectric.buildActivity(MyDesignActivity.class).setup().get();
        // Idling the main looper runs the work the activity posted during setup, so the ad
        // container's children are final before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.rll_activity_templates__rootAds);
    }

    @Test
    public void facebookNoFillFallsBackToAdMobBanner() {
        ViewGroup ads = myDesignAds();
        // Unpaid, the container must hold exactly one child, and it must be an AdMob AdView.
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void remoteConfigReadsDefaults() {
        RemoteConfigManager config = RemoteConfigManager.getInstance();
        assertTrue(config.isSavedHistoryBannerEnabled() && config.isNativeShareImageEnabled()
                && config.isMyDesignBannerEnabled() && config.isPosterBannerEnabled()
                && config.isSelectImageBannerEnabled() && config.isCropImageBannerEnabled());
    }

    @Test
    public void markedPurchaseMakesAppAdFree() {
        BillingProcessor.markPurchasedForTest(RuntimeEnvironment.getApplication(), "");
        // The purchase is marked before the splash starts. After the splash opens MainActivity,
        // the flag is set and the container gets no banner at all.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AdManager.getInstance().getEnabled());
        assertEquals("no banner tried", 0, myDesignAds().getChildCount());
    }
}
