/*
 * Checks main's first screen, its English and Chinese texts, the shortcut broadcast sent only on
 * the first start, and what happens when the app label has changed. Each test resets with
 * Start.newDevice and launches main through Start. It then reads the views, the log and the
 * broadcasts sent to the application.
 */
package com.zenvoza.wifi.calling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, the language, the shortcut and the label check. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsTheDeviceAfterStarterAndStartsSrv() {
		Start.newDevice("en", true);
		main m = Start.launch();
		// label1 lists the Build fields, each line ending with CR LF, and the API level is
		// expected to be 35.
		assertEquals("Brand Name: " + Build.BRAND + "\r\nModel Name: " + Build.MODEL + "\r\nManufacturer: "
				+ Build.MANUFACTURER + "\r\nProduct: " + Build.PRODUCT + "\r\nDevice: " + Build.DEVICE + "\r\nAPI: 35\r\n",
				m._label1.getObject().getText().toString());
		assertEquals("Wifi Calling Setting", m._button1.getObject().getText().toString());
		assertEquals("More", m._button2.getObject().getText().toString());
		List<String> log = Start.log();
		assertTrue(log.indexOf("B4A: ** Service (starter) Create **") >= 0);
		// The starter service must log its create before main's create.
		assertTrue(log.indexOf("B4A: ** Service (starter) Create **") < log.indexOf("B4A: ** Activity (main) Create, isFirst = true **"));
		assertTrue(log.contains("B4A: InitAD"));
		assertTrue(Start.services.containsKey(".srv"));
		assertFalse(m.isFinishing());
	}

	@Test
	public void chineseDeviceGetsTheChineseTexts() {
		Start.newDevice("zh", true);
		main m = Start.launch();
		assertEquals("WLAN通话设置", m._button1.getObject().getText().toString());
		assertEquals("更多", m._button2.getObject().getText().toString());
	}

	@Test
	public void shortcutIsInstalledOnTheFirstStartOnly() {
		Application app = RuntimeEnvironment.getApplication();
		Start.newDevice("en", true);
		Start.launch();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals(1, sent.size());
		Intent shortcut = sent.get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("Wifi Calling", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals("com.zenvoza.wifi.calling/.main", ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT))
				.getComponent().flattenToShortString());
		// The icon is 48 dp wide in pixels, truncated to int; for example, density 2.0 gives 96.
		int size = (int) (app.getResources().getDisplayMetrics().density * 48);
		assertEquals(size, ((Bitmap) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON)).getWidth());
		// newDevice does not clear the broadcast list, so a count still at 1 means the second
		// launch sent no shortcut.
		Start.newDevice("en", true);
		Start.launch();
		assertEquals(1, shadowOf(app).getBroadcastIntents().size());
	}

	@Test
	public void changedLabelFinishesMainWhileCreateRunsOn() {
		Application app = RuntimeEnvironment.getApplication();
		Start.newDevice("en", true);
		// The installed label is changed before launch. main then finishes, yet it still starts
		// srv and sends the shortcut.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.nonLocalizedLabel = "Other";
		main m = Start.launch();
		assertTrue(m.isFinishing());
		assertTrue(Start.happened.contains("started service .srv"));
		assertEquals(1, shadowOf(app).getBroadcastIntents().size());
	}
}
