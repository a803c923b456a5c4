package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the AdMob SDK's interstitial: every load succeeds; showing it is logged. */
public class InterstitialAd {

	private boolean loaded;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {}

	/**
	 * Loaded at once, whereas AdMob loads asynchronously over the network.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("InterstitialAd", "shown");
	}
}
