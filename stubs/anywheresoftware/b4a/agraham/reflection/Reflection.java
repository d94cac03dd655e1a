// Stand-in for the Reflection library; the app uses only GetActivity.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	/** The activity now in front for the process of `ba`. */
	public Object GetActivity(BA ba) {
		return ba.currentContext();
	}
}
