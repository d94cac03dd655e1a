// Plain stand-in for Google Mobile Ads' MediaView: an empty frame where the ad's video or image would play.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
	public MediaView(Context context) {
		super(context);
	}
}
