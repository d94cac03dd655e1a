// Plain stand-in for Google Mobile Ads' VideoController: its presence marks an ad with video.
package com.google.android.gms.ads;

public class VideoController {
}
