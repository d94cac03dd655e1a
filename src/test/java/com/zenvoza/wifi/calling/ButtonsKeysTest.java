/*
 * Checks main's two buttons, the Back and Menu keys, and leaving or returning to main, with Start
 * driving each step and answering dialogs. A dialog is matched by the text Start records in
 * happened: title, message and visible buttons, then the pressed button or "cancelled". Started
 * activities come from Robolectric's application shadow, while services come from Start.happened
 * and Start.services.
 */
package com.zenvoza.wifi.calling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The buttons, Back and Menu with their modal dialogs, and leaving. */
@RunWith(RobolectricTestRunner.class)
public class ButtonsKeysTest {
	/**
	 * Start of the recorded exit dialog text; each test appends the button it pressed.
	 */
	static final String EXIT = "dialog: Exit | Exit the Wifi Calling Setting? | [Yes] [More APP!] pressed ";

	/**
	 * Takes the next activity from the queue of started ones, so each call returns a different
	 * one, or null when none are left.
	 */
	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void button1OpensTheWifiCallingSettings() {
		Start.newDevice("en", true);
		Start.launch();
		Start.step("button1", null);
		Intent settings = started();
		assertEquals(Intent.ACTION_MAIN, settings.getAction());
		// newDevice(..., true) registered this component with a MAIN filter, so the start
		// resolves.
		assertEquals("com.android.settings/.Settings$WifiCallingSettingsActivity", settings.getComponent().flattenToShortString());
	}

	@Test
	public void button1WithoutTheSettingsScreenShowsTheErrorThenLogsIt() {
		// The settings screen is not registered, and with checkActivities on, starting it throws
		// ActivityNotFoundException.
		Start.newDevice("en", false);
		Start.launch();
		Start.step("button1", "OK");
		assertTrue(Start.happened.contains("dialog: Error | Can not start Wifi Calling Setting! | [OK] pressed OK"));
		List<String> log = Start.log();
		assertEquals("B4A: android.content.ActivityNotFoundException: android.intent.action.MAIN", log.get(log.size() - 1));
	}

	@Test
	public void button2OpensTheStorePage() {
		Start.newDevice("en", true);
		Start.launch();
		Start.step("button2", null);
		Intent browser = started();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=example-dev", browser.getDataString());
	}

	@Test
	public void backLoadsAnAdThenYesClosesMainAndStopsSrv() {
		Start.newDevice("en", true);
		main m = Start.launch();
		int from = Start.log().size();
		Start.step("back", "Yes");
		// testFill is false from newDevice, so no interstitial is ready and Back loads one. LoadAD
		// must be the second line logged from here.
		assertEquals("B4A: LoadAD", Start.logFrom(from).get(1));
		assertTrue(Start.happened.contains(EXIT + "Yes"));
		assertTrue(m.isDestroyed());
		// settle destroys main once it is finishing, and it records the stop of srv.
		assertTrue(Start.happened.contains("stopped service .srv"));
	}

	@Test
	public void moreAppLoadsAnotherAdAndMainStays() {
		Start.newDevice("en", true);
		main m = Start.launch();
		int from = Start.log().size();
		Start.step("back", "More APP!");
		assertTrue(Start.happened.contains(EXIT + "More APP!"));
		// One LoadAD comes from Back and one more after More APP!.
		assertEquals(2, Start.logFrom(from).stream().filter("B4A: LoadAD"::equals).count());
		assertFalse(m.isFinishing());
	}

	@Test
	public void menuShowsAReadyInterstitialElseLoadsOne() {
		Start.newDevice("en", true);
		main m = Start.launch();
		int from = Start.log().size();
		// A bare Menu key down is handled, so it returns true, and it already loads an ad.
		assertTrue(m.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertTrue(Start.logFrom(from).contains("B4A: LoadAD"));
		// From now on loads are filled, so at least one of the two Menu steps below must show the
		// ad.
		InterstitialAd.testFill = true;
		Start.step("menu", null);
		Start.step("menu", null);
		assertTrue(Start.logFrom(from).contains("B4A: ShowAD"));
		assertFalse(m.isFinishing());
	}

	@Test
	public void exitDialogComesOnceWhenMainResumesAfterTheAd() {
		Start.newDevice("en", true);
		// The fill is set before launch, so Back finds an ad ready and shows it instead of loading
		// one.
		InterstitialAd.testFill = true;
		main m = Start.launch();
		int from = Start.log().size();
		// No answer is queued, and the exit dialog must not open while the ad is up.
		Start.step("back", null);
		assertEquals("B4A: ShowAD", Start.logFrom(from).get(1));
		Start.step("leave", null);
		assertTrue(Start.happened.stream().noneMatch(s -> s.startsWith("dialog")));
		// Coming back to main brings the exit dialog; answering More APP! keeps main open.
		Start.step("return", "More APP!");
		assertTrue(Start.happened.contains(EXIT + "More APP!"));
		Start.happened.clear();
		// After happened is cleared, a second leave and return must not bring the dialog again.
		Start.step("leave", null);
		Start.step("return", null);
		assertTrue(Start.happened.stream().noneMatch(s -> s.startsWith("dialog")));
		assertFalse(m.isFinishing());
	}

	@Test
	public void checkedCheckbox1KeepsSrvAfterClosing() {
		Start.newDevice("en", true);
		main m = Start.launch();
		// Checking checkbox1 before Yes keeps srv: no stop is recorded even though main is
		// destroyed.
		Start.step("checkbox1", null);
		Start.step("back", "Yes");
		assertTrue(m.isDestroyed());
		assertFalse(Start.happened.contains("stopped service .srv"));
	}

	@Test
	public void leavingWithoutClosingKeepsSrv() {
		Start.newDevice("en", true);
		Start.launch();
		Start.step("leave", null);
		Start.step("return", null);
		assertFalse(Start.happened.contains("stopped service .srv"));
		// Pausing and stopping main leave srv running, and its controller stays in Start.services.
		assertTrue(Start.services.containsKey(".srv"));
	}
}
