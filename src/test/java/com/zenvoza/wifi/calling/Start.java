package com.zenvoza.wifi.calling;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import anywheresoftware.b4a.admobwrapper.ConsentManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The start: runs the app under Robolectric and prints what it shows. It does the host's part only
 * (the device, the services the app asks for, the user's taps, keys and dialog answers); the tests use
 * the same host methods. The plain test run leaves it out; run it with
 * mvn -q test -Dtest=Start [-Dlang=zh] [-Dsettings=absent] [-Dads=native,interstitial] [-Dsteps=a,b,...]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Tells steps from answers in the steps property: with back,Yes,menu, Yes answers back and
	 * menu gets none.
	 */
	static final List<String> COMMANDS = Arrays.asList("button1", "button2", "checkbox1", "back", "menu", "leave", "return");
	static ActivityController<main> controller;
	static final HashMap<String, ServiceController<?>> services = new HashMap<String, ServiceController<?>>();
	/** The services the app started or stopped and the dialogs it opened, in order. */
	static final List<String> happened = new ArrayList<String>();

	@Test
	public void run() {
		// The settings screen is present unless settings=absent.
		newDevice(System.getProperty("lang", "en"), !"absent".equals(System.getProperty("settings")));
		// An empty property splits into one empty token, so no ads.
		List<String> ads = Arrays.asList(System.getProperty("ads", "").split(","));
		if (ads.contains("native"))
			AdLoader.testAd = new UnifiedNativeAd("Sample headline", "Sample body", "Install", null, null,
					Arrays.asList(new NativeAd.Image(null)));
		InterstitialAd.testFill = ads.contains("interstitial");
		launch();
		print("start");
		String[] steps = System.getProperty("steps", "").split(",");
		for (int i = 0; i < steps.length; i++) {
			// Skips empty tokens, as from a trailing comma or no steps at all.
			if (steps[i].isEmpty())
				continue;
			String answer = i + 1 < steps.length && !COMMANDS.contains(steps[i + 1]) ? steps[i + 1] : null;
			step(steps[i], answer);
			// ++i consumes the answer token so it is not run as a step.
			print(steps[i] + (answer == null ? "" : "," + steps[++i]));
		}
	}

	/** A new device with the language and with or without the Wi-Fi Calling settings screen; the app's
	 * state and the stand-ins' answers start afresh. */
	static void newDevice(String language, boolean settingsScreen) {
		// The default locale picks the app's texts, as the zh test shows.
		Locale.setDefault(new Locale(language));
		Application app = RuntimeEnvironment.getApplication();
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		// With this on, starting an activity that resolves to nothing throws
		// ActivityNotFoundException, which the button1 error test relies on.
		shadowOf(app).checkActivities(true);
		ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.Browser");
		// Registered so that button2's https view intent resolves.
		pm.addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		pm.addIntentFilterForActivity(browser, web);
		if (settingsScreen) {
			ComponentName settings = new ComponentName("com.android.settings",
					"com.android.settings.Settings$WifiCallingSettingsActivity");
			pm.addActivityIfNotPresent(settings);
			IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
			main.addCategory(Intent.CATEGORY_DEFAULT);
			pm.addIntentFilterForActivity(settings, main);
		}
		// Resets main's statics so that the next launch is a first start with isFirst true.
		main.processBA = null;
		main.mostCurrent = null;
		main.isFirst = true;
		main.afterFirstLayout = false;
		main.previousOne = null;
		try {
			// The field is private, so it is reset through reflection.
			java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
			run.setAccessible(true);
			run.set(null, false);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		starter.processBA = null;
		services.clear();
		happened.clear();
		// The consent and ad answers go back to the defaults: unknown state, in the EEA or
		// unknown, no form answer, no ad, no fill.
		ConsentManager.testState = ConsentManager.STATE_UNKNOWN;
		ConsentManager.testInEeaOrUnknown = true;
		ConsentManager.testFormAnswer = null;
		AdLoader.testAd = null;
		InterstitialAd.testFill = false;
	}

	static main launch() {
		// setup runs create, start and resume; settle then runs the work they posted.
		controller = Robolectric.buildActivity(main.class).setup();
		settle();
		return controller.get();
	}

	/** One user step; `answer` is the button to press in the dialog that the step opens (null: none). */
	static void step(String step, String answer) {
		main m = controller.get();
		answer(answer);
		switch (step) {
		case "back":
		case "menu":
			int code = step.equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU;
			// Both down and up are sent, so main gets whichever it acts on.
			m.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
			m.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
			break;
		case "leave":
			// Leave pauses and stops without destroying; return restarts and resumes the same
			// instance.
			controller.pause().stop();
			break;
		case "return":
			controller.restart().resume();
			break;
		default:
			// Any other step is a view id with the same name, clicked.
			m.findViewById(m.getResources().getIdentifier(step, "id", m.getPackageName())).performClick();
		}
		settle();
	}

	/** Queues the answer before the step: a modal dialog waits for it in its own message loop. With no
	 * answer, a dialog that opens is cancelled. */
	static void answer(final String button) {
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			int tries;

			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				// The latest dialog may be an earlier one already closed, hence the isShowing
				// check.
				if (!(d instanceof AlertDialog && d.isShowing())) {
					// After 100 posts it gives up, so an answer for a step that opens no dialog is
					// dropped, not kept for a later one.
					if (++tries < 100)
						handler.post(this);
					return;
				}
				AlertDialog dialog = (AlertDialog) d;
				String text = "dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage() + " |";
				View pressed = null;
				// This order fixes the order in the recorded text, e.g. [Yes] [More APP!].
				for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE }) {
					TextView b = dialog.getButton(which);
					// Hidden buttons are not listed and cannot be pressed.
					if (b.getVisibility() == View.VISIBLE) {
						text += " [" + b.getText() + "]";
						if (b.getText().toString().equals(button))
							pressed = b;
					}
				}
				// An answer that matches no visible button cancels the dialog.
				happened.add(text + (pressed == null ? " cancelled" : " pressed " + button));
				if (pressed == null)
					dialog.cancel();
				else
					pressed.performClick();
			}
		});
	}

	/** Runs the main looper with its delayed tasks and does what the app asked of the host: it creates the
	 * services the app starts, destroys those it stops, and takes a finishing main to its destroy. */
	static void settle() {
		Application app = RuntimeEnvironment.getApplication();
		boolean again = true;
		while (again) {
			// Runs the tasks due within a second; the loop repeats until one round changes
			// nothing.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			again = false;
			for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; again = true) {
				String name = i.getComponent().getShortClassName();
				happened.add("started service " + name);
				ServiceController<?> s = services.get(name);
				// A service already running only gets another start command.
				if (s == null) {
					try {
						s = Robolectric.buildService(Class.forName(i.getComponent().getClassName())
								.asSubclass(android.app.Service.class), i).create();
					} catch (ClassNotFoundException e) {
						throw new AssertionError(e);
					}
					services.put(name, s);
				}
				s.startCommand(0, 1);
			}
			for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; again = true) {
				String name = i.getComponent().getShortClassName();
				happened.add("stopped service " + name);
				// A stop for a service never created is only recorded.
				if (services.containsKey(name))
					services.remove(name).destroy();
			}
			// Robolectric only marks a finished activity, so the host drives it to destroy.
			if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
				again = true;
			}
		}
	}

	/**
	 * These counters persist across print calls, so each print shows only the broadcasts and log
	 * lines that are new.
	 */
	private static int broadcastsShown, logsShown;

	private static void print(String step) {
		main m = controller.get();
		StringBuilder out = new StringBuilder("==== " + step + "\n");
		for (String s : happened)
			out.append(s).append('\n');
		happened.clear();
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;)
			out.append("started activity ").append(i).append('\n');
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		for (; broadcastsShown < broadcasts.size(); broadcastsShown++)
			out.append("broadcast ").append(broadcasts.get(broadcastsShown)).append(" ")
					.append(broadcasts.get(broadcastsShown).getExtras()).append('\n');
		List<String> log = log();
		for (; logsShown < log.size(); logsShown++)
			out.append("log ").append(log.get(logsShown)).append('\n');
		out.append("-- screen\n");
		for (String id : new String[] { "label1", "button1", "button2", "checkbox1" }) {
			TextView v = m.findViewById(m.getResources().getIdentifier(id, "id", m.getPackageName()));
			// A multi-line text gives one line per part, each prefixed with the id.
			out.append(id).append(": ").append(v.getText().toString().trim().replace("\r\n", "\n" + id + ": "))
					.append(v instanceof CheckBox ? (((CheckBox) v).isChecked() ? " (checked)" : " (unchecked)") : "")
					.append('\n');
		}
		out.append("native ad:").append(adTexts(m.getWindow().getDecorView(), false)).append('\n');
		out.append("main finishing: ").append(m.isFinishing()).append('\n');
		System.out.print(out);
	}

	/** The app's log: the B4A runtime's and the analytics stand-in's lines. */
	static List<String> log() {
		List<String> log = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.tag.equals("B4A") || item.tag.equals("MobclickAgent"))
				log.add(item.tag + ": " + item.msg);
		return log;
	}

	/** The app's log from line `from` on. */
	static List<String> logFrom(int from) {
		List<String> log = log();
		// A view of a fresh list; from must not exceed the current size.
		return log.subList(from, log.size());
	}

	/** The texts shown inside the native ad view. */
	static String adTexts(View v, boolean inAd) {
		// Once inside the ad view, every descendant counts.
		inAd |= v instanceof UnifiedNativeAdView;
		String texts = inAd && v instanceof TextView ? " [" + ((TextView) v).getText() + "]" : "";
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts += adTexts(((ViewGroup) v).getChildAt(i), inAd);
		return texts;
	}
}
