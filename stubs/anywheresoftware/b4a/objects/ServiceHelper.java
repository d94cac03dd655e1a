// Stand-in for B4A's ServiceHelper: an activity waits for the starter service to be created before its
// layout wait runs.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static Runnable waiting;

		/** Returns true when the starter service exists already; else starts it, and `waitForLayout` is
		 * posted once its create has finished. `unused` is false in every caller. */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean unused) {
			Class<?> starter;
			try {
				starter = Class.forName(processBA.context.getPackageName() + ".starter");
				if (starter.getField("processBA").get(null) != null)
					return true;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			waiting = waitForLayout;
			processBA.context.startService(new Intent(processBA.context, starter));
			return false;
		}

		/** The starter service calls this at the end of its create. */
		public static void starterCreated() {
			if (waiting != null)
				BA.handler.post(waiting);
			waiting = null;
		}
	}
}
