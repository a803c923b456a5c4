package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's banner size: a height in dp. */
public class AdSize {
	/**
	 * Fixed at 50dp, whereas AdMob's smart banner height varies with screen height.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int height;

	AdSize(int height) {
		this.height = height;
	}
}
