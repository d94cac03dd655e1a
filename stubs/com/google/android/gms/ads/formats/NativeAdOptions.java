// Plain stand-in for Google Mobile Ads' NativeAdOptions.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
	public static class Builder {
		public Builder setAdChoicesPlacement(int placement) {
			return this;
		}

		public NativeAdOptions build() {
			return new NativeAdOptions();
		}
	}
}
