// Stand-in for B4A's PreferenceActivity library: the default shared preferences.
package anywheresoftware.b4a.objects;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

/**
 * Booleans in the default shared preferences; an unset key reads false.
 */
public class preferenceactivity {
	public static class PreferenceManager {
		private SharedPreferences preferences() {
			return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
		}

		public boolean GetBoolean(String key) {
			return preferences().getBoolean(key, false);
		}

		public void SetBoolean(String key, boolean value) {
			preferences().edit().putBoolean(key, value).commit();
		}
	}
}
