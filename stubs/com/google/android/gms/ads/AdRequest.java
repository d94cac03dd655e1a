// Plain stand-in for Google Mobile Ads' AdRequest: it carries the network extras bundles.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;

/**
 * One extras bundle per adapter class; a class never added gives null.
 */
public class AdRequest {
	public static final int ERROR_CODE_NO_FILL = 3;
	private final HashMap<Class<?>, Bundle> extras;

	AdRequest(Builder builder) {
		extras = builder.extras;
	}

	public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
		return extras.get(adapterClass);
	}

	public static class Builder {
		private final HashMap<Class<?>, Bundle> extras = new HashMap<Class<?>, Bundle>();

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
			extras.put(adapterClass, networkExtras);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}
	}
}
