// Stand-in for B4A's Application keyword: the app's package name and its icon as a bitmap.
package anywheresoftware.b4a.keywords;

import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4AApplication {
	public static String getPackageName() {
		return BA.applicationContext.getPackageName();
	}

	public static CanvasWrapper.BitmapWrapper getIcon() {
		BitmapDrawable icon = (BitmapDrawable) BA.applicationContext.getApplicationInfo()
				.loadIcon(BA.applicationContext.getPackageManager());
		return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), icon.getBitmap());
	}
}
