// Stand-in for B4A's core keywords (Common), written from how the app calls them: logging, sizes,
// starting services and activities, delayed sub calls, WaitFor and the modal message boxes.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

/**
 * Static keywords that forward to BA, Msgbox and Android: sizes scale by Density or the root
 * view's size, and a service named as text is found as the package name plus its lowercased name.
 */
public class Common {
	public static final Object Null = null;
	public static final boolean True = true;
	public static final boolean False = false;
	/** The device's scale, set by BALayout.setDeviceScale. */
	public static float Density = 1;

	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
		public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
	}

	public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
		public String getMessage() {
			return getObject().getMessage();
		}
	}

	public static void Log(String message) {
		BA.Log(message);
	}

	public static ExceptionWrapper LastException(BA ba) {
		return AbsObjectWrapper.ConvertToWrapper(new ExceptionWrapper(), ba.getLastException());
	}

	public static char Chr(int code) {
		return (char) code;
	}

	/**
	 * The format is ignored and the value is only turned into text, unlike B4A, which applies the
	 * number format.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return String.valueOf(value);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	/** A service named by its module (a class, or the module's name as the B4A code spells it). */
	private static Intent serviceIntent(BA ba, Object service) throws ClassNotFoundException {
		Class<?> c = service instanceof Class ? (Class<?>) service
				: Class.forName(ba.context.getPackageName() + "." + String.valueOf(service).toLowerCase(BA.cul));
		return new Intent(ba.context, c);
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.startService(serviceIntent(ba, service));
	}

	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.stopService(serviceIntent(ba, service));
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.currentContext().startActivity((Intent) intent);
	}

	public static void CallSubDelayed(BA ba, Object module, String sub) {
		BA.callSubDelayed(module, sub);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
		ba.waitFor(event, sub, senderFilter);
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.show(ba, message, title, "OK", "", "", null);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, BA ba) {
		return Msgbox.show(ba, message, title, positive, cancel, negative, icon);
	}
}
