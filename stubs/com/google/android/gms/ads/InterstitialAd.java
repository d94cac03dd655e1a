// Plain stand-in for Google Mobile Ads' InterstitialAd: no ad network and no ad screen. A load is filled
// only while a test's own call has set testFill; show() uses the loaded ad up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public static boolean testFill;
	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = testFill;
		if (listener == null)
			return;
		if (loaded)
			listener.onAdLoaded();
		else
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Raises no onAdOpened or onAdClosed here, unlike the SDK.
	 */
	public void show() {
		loaded = false;
	}
}
