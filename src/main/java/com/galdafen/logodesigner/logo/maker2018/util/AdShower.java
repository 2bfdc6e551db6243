package com.galdafen.logodesigner.logo.maker2018.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.galdafen.logodesigner.logo.maker2018.common.AdLoadListener;
import com.galdafen.logodesigner.logo.maker2018.config.AdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The start-up and leave-screen ads. loadAds registers the listener that finishes screens; showAd
 * shows a placement's preloaded ad and then, in every case, finishes the screen through it.
 */
public class AdShower {
    /** The placement of the start-up ad (registered by AdManager.initDefaultAds). */
    static final String STARTUP_PLACEMENT = "run_app";

    private static AdLoadListener listener;

    /** Binds the config store; the app id and config strings are not used by this class. */
    public static void init(Activity activity, int appId, String config1, String config2, String config3) {
        ConfigUtil.init(activity);
    }

    /**
     * Registers adLoadListener, then loads the start-up ad with the progress shown; when that load
     * is over (ad or not), hides the progress, shows the ad if one came, and lets the listener
     * preload the screen ads.
     */
    public static void loadAds(Activity activity, int appId, String wakeUp, String hotStart, String longStop,
                               boolean flag1, boolean flag2, AdLoadListener adLoadListener) {
        ConfigUtil.init(activity);
        listener = adLoadListener;
        adLoadListener.showProgress(activity);
        AdConfig.loadAds(STARTUP_PLACEMENT, activity, new StartupAdResult(activity, adLoadListener));
    }

    /**
     * Shows the placement's ready ad; when it is closed, or at once when none is ready, the
     * screen is finished (the listener's finishScreen, or the activity itself when no listener is
     * registered), so leaving always leaves.
     */
    public static void showAd(Activity activity, String placement) {
        NativeAd ad = AdConfig.takeAd(placement);
        if (ad == null || activity.isFinishing()) {
            finishScreen(activity, placement);
            return;
        }
        Dialog dialog = buildAdDialog(activity, ad);
        dialog.setOnDismissListener(new FinishOnDismiss(activity, placement));
        dialog.show();
    }

    static void finishScreen(Activity activity, String placement) {
        if (listener != null) {
            listener.finishScreen(activity, placement);
        } else {
            activity.finish();
        }
    }

    private static Dialog buildAdDialog(Activity activity, NativeAd ad) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new AdChoicesView(activity, ad, true));
        AdIconView icon = new AdIconView(activity);
        layout.addView(icon);
        TextView title = new TextView(activity);
        title.setText(ad.getAdvertiserName());
        layout.addView(title);
        MediaView media = new MediaView(activity);
        layout.addView(media);
        TextView body = new TextView(activity);
        body.setText(ad.getAdBodyText());
        layout.addView(body);
        TextView sponsored = new TextView(activity);
        sponsored.setText(ad.getSponsoredTranslation());
        layout.addView(sponsored);
        Button callToAction = new Button(activity);
        callToAction.setText(ad.getAdCallToAction());
        callToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        layout.addView(callToAction);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(callToAction);
        ad.registerViewForInteraction(layout, media, icon, clickableViews);

        dialog.setContentView(layout);
        return dialog;
    }

    private static final class FinishOnDismiss implements DialogInterface.OnDismissListener {
        private final Activity activity;
        private final String placement;

        FinishOnDismiss(Activity activity, String placement) {
            this.activity = activity;
            this.placement = placement;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            finishScreen(activity, placement);
        }
    }

    private static final class StartupAdResult implements Runnable {
        private final Activity activity;
        private final AdLoadListener adLoadListener;

        StartupAdResult(Activity activity, AdLoadListener adLoadListener) {
            this.activity = activity;
            this.adLoadListener = adLoadListener;
        }

        @Override
        public void run() {
            adLoadListener.hideProgress(activity);
            NativeAd ad = AdConfig.takeAd(STARTUP_PLACEMENT);
            if (ad != null && !activity.isFinishing()) {
                buildAdDialog(activity, ad).show();
            }
            adLoadListener.loadAds();
        }
    }
}
