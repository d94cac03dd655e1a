// Plain stand-in for Google Mobile Ads' UnifiedNativeAdView: a frame holding the ad's views. The real
// view tracks clicks and impressions on the views registered with it; with no ad network here, the
// registrations are not used.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
	public UnifiedNativeAdView(Context context) {
		super(context);
	}

	public void setHeadlineView(View view) {
	}

	public void setBodyView(View view) {
	}

	public void setCallToActionView(View view) {
	}

	public void setIconView(View view) {
	}

	public void setMediaView(MediaView view) {
	}

	/**
	 * Ignored; the real one binds this ad.
	 */
	public void setNativeAd(UnifiedNativeAd ad) {
	}
}
