// Stand-in for B4A's PackageManager (Phone library).
package anywheresoftware.b4a.phone;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class PackageManagerWrapper {
	/** Throws NameNotFoundException for a package that is not installed. */
	public String GetApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
		PackageManager pm = BA.applicationContext.getPackageManager();
		return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
	}
}
