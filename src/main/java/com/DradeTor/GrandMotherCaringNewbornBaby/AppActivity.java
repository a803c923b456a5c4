/*
 * Starts the Cocos2d-x activity, records itself as the shared context and gives the bridge an
 * NDKReciever so native calls reach Java; it also offers a connectivity check and a load-then-show
 * interstitial pair.
 */
package com.DradeTor.GrandMotherCaringNewbornBaby;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppsConsts.contxt = this;
		AndroidNDKHelper.SetNDKReciever(new NDKReciever(this));
	}

	public boolean isConnectingToInternet(Context ctx) {
		ConnectivityManager connectivity = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network, which counts as offline.
		return info != null && info.isConnected();
	}

	public void interAdLoader() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AppsConsts.AD_MOB_INTERSTITIAL_ID);
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	public void displayInterstitial() {
		// Does nothing until interAdLoader has run and the ad has finished loading, so calling it
		// earlier is a no-op.
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
