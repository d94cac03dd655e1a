// Plain stand-in for Google Mobile Ads' UnifiedNativeAd: the assets of one native ad, as a test hands
// them to the AdLoader stand-in. No video controller means no video; no images list means none.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public class UnifiedNativeAd {
	public interface OnUnifiedNativeAdLoadedListener {
		void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
	}

	private final String headline;
	private final String body;
	private final String callToAction;
	private final NativeAd.Image icon;
	private final VideoController videoController;
	private final List<NativeAd.Image> images;

	/**
	 * Only this stub can be constructed; the SDK's class is abstract.
	 */
	public UnifiedNativeAd(String headline, String body, String callToAction, NativeAd.Image icon,
			VideoController videoController, List<NativeAd.Image> images) {
		this.headline = headline;
		this.body = body;
		this.callToAction = callToAction;
		this.icon = icon;
		this.videoController = videoController;
		this.images = images;
	}

	public String getHeadline() {
		return headline;
	}

	public String getBody() {
		return body;
	}

	public String getCallToAction() {
		return callToAction;
	}

	public NativeAd.Image getIcon() {
		return icon;
	}

	public VideoController getVideoController() {
		return videoController;
	}

	public List<NativeAd.Image> getImages() {
		return images;
	}
}
