// Stand-in for the B4A runtime's BA (the object each module's events run through), written from how
// the app calls it: it finds a module's subs by name, raises events now or later from the handler,
// resumes the ResumableSubs that wait for an event, and holds CallSubDelayed calls to a paused activity.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static final Locale cul = Locale.US;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	/** CallSubDelayed calls to an activity that is paused or not yet created, posted when it resumes. */
	static final ArrayList<Runnable> held = new ArrayList<Runnable>();
	public static Context applicationContext;

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;

	/** What a module's process BA and its activity BA share: the subs, the waiting subs, the state. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> subs = new HashMap<String, Method>();
		final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
		boolean paused;
		Exception lastException;
	}

	/** A sub that waits: `resume` runs it from `state` on, with the awaited event's parameters. */
	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		applicationContext = context.getApplicationContext();
	}

	/** Subs are the static methods named `_` + the sub's name in lower case. */
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
				sharedProcessBA.subs.put(m.getName().substring(1), m);
		}
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		event = event.toLowerCase(cul);
		try {
			for (Iterator<Object[]> it = sharedProcessBA.waiting.iterator(); it.hasNext();) {
				Object[] w = it.next();
				if (w[0].equals(event) && (w[1] == null || w[1].equals(sender))) {
					it.remove();
					((ResumableSub) w[2]).resume(this, params);
					return null;
				}
			}
			if (sharedProcessBA.paused && !allowDuringPause) {
				LogInfo("ignoring event: " + event);
				return null;
			}
			Method m = sharedProcessBA.subs.get(event);
			if (m == null) {
				if (throwErrorIfMissing)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			return m.invoke(null, params);
		} catch (Exception e) {
			Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
	}

	public void raiseEventFromUI(Object sender, String event, Object... params) {
		raiseEventFromDifferentThread(sender, null, 0, event, false, params);
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissing, params);
			}
		});
	}

	/** Registers a ResumableSub to be resumed by the next matching event instead of the event's sub. */
	public void waitFor(String event, ResumableSub sub, Object senderFilter) {
		sharedProcessBA.waiting.add(new Object[] { event.toLowerCase(cul), senderFilter, sub });
	}

	/** Calls the sub of a module (its class) from the handler; an activity that is paused or not yet created
	 * gets it when it resumes. */
	public static void callSubDelayed(final Object module, final String sub) {
		handler.post(new Runnable() {
			public void run() {
				BA target;
				try {
					target = (BA) ((Class<?>) module).getField("processBA").get(null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				if (target == null || target.sharedProcessBA.paused)
					held.add(this);
				else
					target.raiseEvent2(null, true, sub, false);
			}
		});
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.paused = value;
		if (!value) {
			for (Runnable r : held)
				handler.post(r);
			held.clear();
		}
	}

	/** The activity now in front for this process, else the context. */
	public Context currentContext() {
		BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return a == null ? context : a.activity;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static void LogInfo(String message) {
		Log(message);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}
}
