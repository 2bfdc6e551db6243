/*
 * Central entry point for ads: one lazily created shared instance hands out Google banner and
 * native ad requests and Facebook banner and native ads. Each loader first checks network
 * connectivity. When offline it returns null or does nothing, so callers must handle a null
 * result. Unit ids come from getUnitId, and failures on the Google side are logged through the
 * listener classes in this package.
 */
package com.galdafen.logodesigner.logo.maker2018.ads;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.galdafen.logodesigner.logo.maker2018.util.NetworkChecker;
import com.galdafen.logodesigner.logo.maker2018.util.ConfigUtil;
import com.galdafen.logodesigner.logo.maker2018.config.AdConfig;

public class AdManager {
	private static AdManager instance;

	/**
	 * Only stored and returned here; no loader in this class reads it before loading.
	 */
	private boolean enabled = false;

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static AdManager getInstance() {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public boolean getEnabled() {
		return enabled;
	}

	// Ad unit ids are read from the stored configuration
	private String getUnitId(String id){
		return ConfigUtil.getString(id, "");
	}
	public AdManager() {

	}

	static final String logTag = "com.galdafen.logodesigner.logo.maker2018.d.a";

	/**
	 * Registers default ad settings for six placements: the app default, app launch and four
	 * activities, each with a unit id from the configuration. The numeric arguments are passed
	 * through to AdConfig unchanged.
	 */
	public void initDefaultAds(Context context){
		AdConfig.setDefaultAds(context, "default", "admob", getUnitId(""), 1,
				1, 0, 0, 0, 0);
		AdConfig.setDefaultAds(context, "run_app", "", getUnitId(""), 1,
				2, 0, 0, 0, 0);
		AdConfig.setDefaultAds(context, "PosterActivity", "", getUnitId(""), 3,
				3, 0, 0, 0, 0);
		AdConfig.setDefaultAds(context, "SavedHistoryActivity", "", getUnitId(""), 3,
				3, 0, 0, 0, 0);
		AdConfig.setDefaultAds(context, "ShareActivity", "", getUnitId(""), 3,
				3, 0, 0, 0, 0);
		AdConfig.setDefaultAds(context, "TemplatesActivity", "", getUnitId(""), 3,
				3, 0, 0, 0, 0);
	}

	public void setEnabled(boolean b) {
		enabled = b;
	}

	/**
	 * Requests one native ad, which may arrive as a content ad or an app-install ad, each
	 * delivered to its own listener. When offline, no request is made and no callback ever fires.
	 */
	public void loadNativeAd(Context ctx, com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener contentAdListener, com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdListener, AdListener adListener) {
		if (NetworkChecker.isConnected(ctx)) {
			AdLoader.Builder builder = new AdLoader.Builder(ctx, getUnitId(""))
					.forContentAd(contentAdListener)
					.forAppInstallAd(
							appInstallAdListener);

			// Video inside native ads starts muted.
			VideoOptions videoOptions = new VideoOptions.Builder()
					.setStartMuted(true)
					.build();
			NativeAdOptions adOptions = new NativeAdOptions.Builder()
					.setVideoOptions(videoOptions)
					.build();

			builder.withNativeAdOptions(adOptions);
			// Without a caller listener, load failures are still logged through
			// AdmobFailureLogger.
			if (adListener == null) {
				adListener = new AdmobFailureLogger(this);
			}
			AdLoader adLoader = builder.withAdListener(adListener).build();

			adLoader.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * Returns an unloaded Facebook banner view 50 dp high, or null when offline; the caller must
	 * add it to a layout and load it.
	 */
	public com.facebook.ads.AdView createNativeBannerAd(Context ctx) {
		com.facebook.ads.AdView nativeAd = null;
		if (NetworkChecker.isConnected(ctx)) {

			String placementId = getUnitId("");
			nativeAd = new com.facebook.ads.AdView(ctx, placementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
		}
		return nativeAd;
	}

	/**
	 * Attaches the listener before starting the load so that no callback is missed; returns null
	 * when offline.
	 */
	public NativeAd createInterstitialAd(Context ctx, NativeAdListener listener) {
		NativeAd interstitialAd = null;
		if(NetworkChecker.isConnected(ctx)){
			String placementId = getUnitId("");
			interstitialAd = new NativeAd(ctx, placementId);
			interstitialAd.setAdListener(listener);
			interstitialAd.loadAd();
		}
		return interstitialAd;
	}

	/**
	 * The banner size is set on every call, even offline. Only when online are the unit id and the
	 * failure logger assigned and a request built. The request is returned, not loaded: the caller
	 * passes it to bannerView.loadAd and must skip that when it is null.
	 */
	public AdRequest loadBanner(Context ctx, AdView bannerView) {
		AdRequest adRequest = null;
		bannerView.setAdSize(AdSize.BANNER);
		if(NetworkChecker.isConnected(ctx)){
			bannerView.setAdUnitId(getUnitId(""));
			bannerView.setAdListener(new AdFailureLogger(this));
			adRequest = new AdRequest.Builder().build();
		}
		return adRequest;

	}
}
