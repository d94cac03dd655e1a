// Plain stand-in for Google Mobile Ads' AdLoader: no ad network. A load serves the unified native ad
// that a test's own call handed over, else fails with ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
	public static UnifiedNativeAd testAd;
	private final Builder builder;

	AdLoader(Builder builder) {
		this.builder = builder;
	}

	public void loadAd(AdRequest request) {
		if (testAd != null && builder.listener != null)
			builder.listener.onUnifiedNativeAdLoaded(testAd);
		else if (builder.adListener != null)
			builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
	}

	public static class Builder {
		private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;
		private AdListener adListener;

		public Builder(Context context, String adUnitId) {
		}

		public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder withAdListener(AdListener adListener) {
			this.adListener = adListener;
			return this;
		}

		/**
		 * The options are dropped in this stub, unlike the SDK, which applies them.
		 */
		public Builder withNativeAdOptions(NativeAdOptions options) {
			return this;
		}

		public AdLoader build() {
			return new AdLoader(this);
		}
	}
}
