package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the AdMob SDK's banner: a plain strip of the banner's height; every load succeeds. */
public class AdView extends View {

	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
	}

	public void setAdUnitId(String adUnitId) {}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public AdListener getAdListener() {
		return listener;
	}

	/** Calls the listener back once the banner is shown, as a served ad would. */
	public void loadAd(AdRequest request) {
		// Always reports success without any request, whereas AdMob's load can fail.
		post(new Runnable() {
			public void run() {
				listener.onAdLoaded();
			}
		});
	}
}
