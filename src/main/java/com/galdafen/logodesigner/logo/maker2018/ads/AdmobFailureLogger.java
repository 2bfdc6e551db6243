/*
 * Google ad listener used as the fallback for native ad loads; a failed load writes its error
 * code, marked Admob, to the error log.
 */
package com.galdafen.logodesigner.logo.maker2018.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdmobFailureLogger extends AdListener {
	final AdManager manager;

	AdmobFailureLogger(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		Log.e(AdManager.logTag, "onAdFailedToLoad: Admob " + errorCode);
	}
}
