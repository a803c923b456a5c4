package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's ad request; test devices are taken and ignored. */
public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {
		/**
		 * Ignores the id, whereas AdMob's builder records it.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
