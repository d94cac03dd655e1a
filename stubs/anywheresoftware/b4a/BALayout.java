// Stand-in for B4A's BALayout: the activity's root panel, in which views are placed at absolute
// positions (AddView's left and top become the margins of a FrameLayout child).
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends FrameLayout {
	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}
}
