/*
 * Checks how main shows a native ad, reacts when there is no ad and no consent service, orders the
 * consent form after main resumes, marks ad requests non-personalized, and reports analytics
 * events. Each test first calls Start.newDevice, which resets main's process state and the ad and
 * consent switches, then calls Start.launch. Results are read from the views or from Start.log,
 * which holds the B4A and analytics log lines in order. showAd sets the ad that the loader hands
 * out before each launch, so the ad test runs the app three times with three different ads.
 */
package com.zenvoza.wifi.calling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.admobwrapper.ConsentManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native ad, the consent form and the analytics events. */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
	/** Starts the app with the ad network serving `ad`; returns the ad's content panel at the top of main. */
	private static ViewGroup showAd(UnifiedNativeAd ad) {
		Start.newDevice("en", true);
		// Set this after newDevice, which clears it to null, and before launch, which starts the
		// app that requests the ad.
		AdLoader.testAd = ad;
		main m = Start.launch();
		ViewGroup root = (ViewGroup) m._activity.getObject();
		// Child 1 of the activity's root is the ad view. The no-ad test finds only one child
		// there, so this cast works only when an ad was served.
		UnifiedNativeAdView view = (UnifiedNativeAdView) root.getChildAt(1);
		// The expected height is 47% of the root's height plus 3 dp, each part truncated to int on
		// its own. For example, a 1000 px root at density 2 gives 470 + 6 = 476 px.
		assertEquals((int) (root.getHeight() * 0.47f) + (int) (3 * m.getResources().getDisplayMetrics().density),
				view.getLayoutParams().height);
		// The content panel holds the headline, body and action texts at 0 to 2, the icon at 3 and
		// the media holder at 4.
		ViewGroup content = (ViewGroup) view.getChildAt(0);
		assertEquals("Headline", ((TextView) content.getChildAt(0)).getText().toString());
		assertEquals("Body", ((TextView) content.getChildAt(1)).getText().toString());
		assertEquals("Install", ((TextView) content.getChildAt(2)).getText().toString());
		return content;
	}

	@Test
	public void nativeAdShowsItsIconOrAWhiteSquareAndAMediaViewForVideoOrImages() {
		ColorDrawable icon = new ColorDrawable(Color.RED);
		// An ad with an icon and a video controller: its icon drawable is used as it is, and the
		// holder gets a MediaView.
		ViewGroup withIcon = showAd(new UnifiedNativeAd("Headline", "Body", "Install", new NativeAd.Image(icon),
				new VideoController(), null));
		assertSame(icon, withIcon.getChildAt(3).getBackground());
		assertTrue(((ViewGroup) withIcon.getChildAt(4)).getChildAt(0) instanceof MediaView);
		// No icon but a list of images: the icon slot falls back to a white ColorDrawable, and the
		// holder still gets a MediaView.
		ViewGroup images = showAd(new UnifiedNativeAd("Headline", "Body", "Install", null, null,
				Arrays.asList(new NativeAd.Image(icon))));
		assertEquals(Color.WHITE, ((ColorDrawable) images.getChildAt(3).getBackground()).getColor());
		assertTrue(((ViewGroup) images.getChildAt(4)).getChildAt(0) instanceof MediaView);
		// With neither video nor images, the media holder stays empty.
		ViewGroup neither = showAd(new UnifiedNativeAd("Headline", "Body", "Install", null, null, null));
		assertEquals(0, ((ViewGroup) neither.getChildAt(4)).getChildCount());
	}

	@Test
	public void noNativeAdIsLoggedAndNoConsentFormIsAnError() {
		Start.newDevice("en", true);
		main m = Start.launch();
		List<String> log = Start.log();
		// No ad is set, so the load fails and main logs the failure with code 3.
		assertTrue(log.contains("B4A: UnifiedNativeAd_FailedToReceiveAd: 3"));
		assertTrue(log.contains("B4A: Error: java.lang.Exception: The consent form cannot be shown: there is no consent service."));
		// The root has only one child, so no ad view was added.
		assertEquals(1, ((ViewGroup) m._activity.getObject()).getChildCount());
	}

	@Test
	public void consentFormRunsAfterMainResumedAndAdsInitialiseForItsResult() {
		Start.newDevice("en", true);
		// The state starts UNKNOWN from newDevice, and the form will answer non-personalized.
		ConsentManager.testFormAnswer = ConsentManager.STATE_NON_PERSONALIZED;
		Start.launch();
		List<String> log = Start.log();
		int available = log.indexOf("B4A: ConsentStateAvailable:UNKNOWN");
		// starter sends ConsentStateAvailable with CallSubDelayed, and BA holds such calls for an
		// activity that is paused or not yet created. That is why this line must come after main's
		// Resume.
		assertTrue(available > log.indexOf("B4A: ** Activity (main) Resume **"));
		int result = log.indexOf("B4A: Consent form result: NON_PERSONALIZED, AdFree: false");
		assertTrue(result > available);
		// lastIndexOf is used because InitAD can also appear earlier in the start; only the last
		// one must follow the form result.
		assertTrue(log.lastIndexOf("B4A: InitAD") > result);
	}

	@Test
	public void adRequestsAreNonPersonalizedOnlyInTheEeaWithoutConsent() {
		Start.newDevice("en", true);
		main m = Start.launch();
		// With the default EEA-or-unknown flag and the UNKNOWN state, the request carries AdMob
		// extras with npa set to 1.
		Bundle npa = ((AdRequest) m._adrequest.getObject()).getNetworkExtrasBundle(AdMobAdapter.class);
		assertEquals("1", npa.getString("npa"));
		Start.newDevice("en", true);
		// Lines from the first launch stay in the log, so the count below starts at `from`.
		ConsentManager.testInEeaOrUnknown = false;
		int from = Start.log().size();
		m = Start.launch();
		assertNull(((AdRequest) m._adrequest.getObject()).getNetworkExtrasBundle(AdMobAdapter.class));
		assertEquals(1, Start.logFrom(from).stream().filter("B4A: InitAD"::equals).count());
	}

	@Test
	public void analyticsGetsTheResumeAndButtonEvents() {
		Start.newDevice("en", true);
		Start.launch();
		// The click on button2 is the last thing logged, so its event must be the final log line.
		Start.step("button2", null);
		List<String> log = Start.log();
		assertTrue(log.contains("MobclickAgent: onResume"));
		assertEquals("MobclickAgent: onEvent: btn2_click", log.get(log.size() - 1));
	}
}
