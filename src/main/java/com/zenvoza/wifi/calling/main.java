/*
 * Runs a screen that shows device details, opens the system Wi-Fi calling settings and loads AdMob
 * interstitial and native ads plus Facebook native ads, bridging Android activity callbacks into
 * the B4A event runtime. onCreate builds the shared processBA once per process, then WaitForLayout
 * polls until the root layout has a size, and afterFirstLayout creates activityBA and raises
 * globals, activity_create and activity_resume in that order. Later callbacks for keys, menu,
 * pause, resume, permissions and activity results are forwarded as named events that reach the
 * underscore-prefixed static subs through processBA. Those subs share state through static process
 * globals and through per-instance view and ad wrappers reached via mostCurrent, so mostCurrent
 * must be set before any sub runs. Native ad loading and the consent check run as resumable state
 * machines that suspend on WaitFor and continue when the matching event arrives.
 */
package com.zenvoza.wifi.calling;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity {
	/**
	 * Points at the instance currently in front: set in onCreate and onResume, cleared in onPause,
	 * and read by every static sub to reach its views, so it is null between a pause and the next
	 * resume.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has been measured, and reset to false in each
	 * onCreate so a new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed to that
	 * event as the first-time flag and also gates the one-off SHELL event.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process globals of the four modules are set up once
     * per process, even across activity recreations.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime shared with the other modules, created on the first onCreate with the
	 * application context and kept for the life of the process, which is why later onCreate calls
	 * skip its setup.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this activity and its layout; it stays null until
	 * afterFirstLayout runs, which is how onResume tells a half-created instance apart.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items registered through addMenuItem before the options menu is built; it stays null when
     * none were added, and onCreateOptionsMenu then reports no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to the last instance that paused without finishing, so a later onCreate can
     * finish it instead of leaving two copies alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	
	/**
	 * Forwards Google Mobile Ads listener callbacks as runtime events named from a lowercase
	 * prefix. A listener built with "UnifiedNativeAd" raises unifiednativead_adopened,
	 * unifiednativead_receivead and similar events, which the matching static subs further down
	 * handle. The native ad state machine creates it by class name, so it must stay public and
	 * static.
	 */
	public static class MyAdListener extends com.google.android.gms.ads.AdListener{
        String eventName;
		public MyAdListener(String eventName) {
            // Lowercased with the runtime's culture because event names are matched in lowercase.
            this.eventName = eventName.toLowerCase(BA.cul);
        }
        
        @Override
		public void onAdClosed() {
			processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adclosed", false, null);
		}

        @Override
		public void onAdFailedToLoad(int error) {
			// The integer error code is passed as its decimal string to match the String parameter
			// of the receiving sub; for example, error 3 arrives as "3" in
			// unifiednativead_failedtoreceivead.
			processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_failedtoreceivead", false, new Object[] { String.valueOf(error) });
		}

        @Override
		public void onAdLeftApplication() {
			processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adleftapplication", false, null);
		}

        @Override
		public void onAdOpened() {
			processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adopened", false, null);
		}

        @Override
		public void onAdLoaded() {
			// A successful load is reported under the _receivead suffix, not _adloaded.
			processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_receivead", false, null);
		}
		
	}


/**
 * Creates the window and root layout but defers the user-facing create and resume events until
 * WaitForLayout sees the layout measured.
 */
@Override
	 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       mostCurrent = this;
		
		// First instance in the process: build the shared runtime, register this class's subs with
		// it, and record the display density that BALayout uses to scale dip values.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zenvoza.wifi.calling", "com.zenvoza.wifi.calling.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout, so nothing treats the activity as
        // resumed before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so title removal and the
		// full-screen flags come first; both switches are compile-time constants here.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
   
		// Drops the link to any earlier activity runtime; afterFirstLayout sets it to this
		// instance's runtime once that exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The same WaitForLayout is handed to the starter helper, and it is posted here after 5 ms
        // only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the current instance's root layout reports a
	 * non-zero width, then runs afterFirstLayout once. It stops early if layout already finished
	 * or no instance is current, for example after a quick pause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A zero width means the first layout pass has not happened yet, so the runnable
            // reposts itself and tries again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the measured size into the layout params so the root view keeps the size of its
			// first completed layout pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first layout and takes it from created to resumed by
	 * raising globals, activity_create and activity_resume. The early return drops the call if a
	 * newer instance became current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zenvoza.wifi.calling", "com.zenvoza.wifi.calling.main");
        
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering so the views created for this instance start from the same
        // base.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
                anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode is a runtime check; in that mode the create event carries the runtime objects
        // and the activity wrapper is rebuilt afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zenvoza.wifi.calling.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before per-instance globals, and both run before activity_create,
        // because the create sub reads the string globals and the view wrappers these two steps
        // allocate.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // _activity_create uses this flag to initialize _shortcutob only on the first create in
        // the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create runs sub code that may end or replace this
		// instance; resume is raised only for the instance that is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from Honeycomb on and is called by reflection so the menu
        // is rebuilt with the items added during create; failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects items in the order they are added; they become real menu entries when Android asks
	 * for the options menu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems after giving a hook the chance to take over. It
	 * returns false only when no hook handled it and no items were added, which tells Android to
	 * show no menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when a sub for the home
            // click exists; errors are printed and do not stop the menu build.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);   
            }         
        } catch (Exception e) {
			e.printStackTrace();
		} 
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // On Honeycomb and later, items flagged addToBar are shown in the action bar
                    // when there is room; setShowAsAction is called by reflection.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry gets its own listener holding the lowercased event name, so a click
			// raises name_click with the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and consumes the selection; any other item
  * goes to default handling, since normal entries fire through their own click listeners.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true so the menu is shown; the hook can change the menu but cannot stop it from
 * showing.
 */
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raised only when the sub exists, so no event is built for focus changes that nothing
     * handles.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Filled in on the first key event so subExists is looked up once; null means it has not been
	 * checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Hooks get the key first. If activity_keypress exists, the back key on Jelly Bean MR2 and
	 * later is consumed at once and handled on the next handler turn. Other keys run the sub
	 * synchronously and fall back to default handling only when it returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// For back, returning true now and posting the sub means the system never acts on the
			// press itself; HandleKeyDelayed decides later whether to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
						HandleKeyDelayed hk = new HandleKeyDelayed();
						hk.kc = keyCode;
						BA.handler.post(hk);
						return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress and turns its result into consumed or not. A null or true result
	 * consumes the key. A false result for back finishes the activity and also consumes the key,
	 * while a false result for any other key returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		
		}
		
	}
    /**
     * Mirrors onKeyDown for activity_keyup without the delayed path: a null or true result
     * consumes the release.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent means later getIntent calls see the latest launch, not the
		// one that first created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing for an instance that never reached afterFirstLayout, since _activity is still
     * null then. For the current instance it closes any open dialog, raises activity_pause with
     * the finishing flag as UserClosed, marks events paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this == mostCurrent)  {
            anywheresoftware.b4a.Msgbox.dismiss(true);
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // Only an instance that is not finishing is kept as previousOne, so the next onCreate
            // can finish it; a finishing instance needs no such cleanup.
            if (!activityBA.activity.isFinishing())
			    previousOne = new WeakReference<Activity>(this);
            anywheresoftware.b4a.Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
		}
	}

    /**
     * Clears the previous-instance link on every destroy so the reference does not outlive an
     * instance.
     */
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    /**
     * Sets mostCurrent before the resume message is posted, so ResumeMessage can check that this
     * instance is still current when it runs.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Raises activity_resume on the next handler turn, but only if the instance it was made for is
     * still current; a pause in between clears mostCurrent and the message then does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Lets the runtime route the result to whatever started an activity for a result, then passes
	 * the request and result codes, without the data, to hooks.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which reaches _globals and allocates fresh view and ad wrappers
	 * for the current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, with the permission name and whether it
     * was granted. For two permissions with results granted and denied, the events carry (first,
     * true) and (second, false). grantResults is read at the same index as permissions.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
	/**
	 * True exactly when this activity has a current instance, which is between a resume and the
	 * following pause.
	 */
	public static boolean isAnyActivityVisible() {
		boolean vis = false;
vis = vis | (main.mostCurrent != null);
		return vis;}

/**
 * Runs once per process and resets the static globals of this module and of srv, starter and
 * firebasemessaging. Any checked exception from them is rethrown unchecked, so a failure here
 * aborts the activity's creation.
 */
public static void initializeProcessGlobals() {
	 
     if (processGlobalsRun == false) {
	     processGlobalsRun = true;
		try {
		main._process_globals();
srv._process_globals();
starter._process_globals();
firebasemessaging._process_globals();
		
        } catch (Exception e) {
            throw new RuntimeException(e);
        }		
	
       }
	}
/**
 * Starts true in _process_globals and is set back to false in every _activity_resume.
 */
public static boolean _exitpending = false;
public static String _button1_text = "";
public static String _yes_text = "";
public static String _no_text = "";
public static String _cancel_text = "";
public static String _warning = "";
public static String _androidversion = "";
public static String _exit_title = "";
public static String _exit_text = "";
public static String _more_title = "";
public static String _error_title = "";
public static String _start_error = "";
public static String _ad_not_found = "";
/**
 * Set when the back key showed the interstitial; the next _activity_resume clears it and opens the
 * exit dialog.
 */
public static boolean _exit_after_ad = false;
/**
 * Wraps the object on which shortcutIcon and withAdListener are called by name; it is initialized
 * from processBA only on the first create in the process.
 */
public static anywheresoftware.b4j.object.JavaObject _shortcutob = null;
public Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4j.object.JavaObject _umengan = null;
public anywheresoftware.b4j.object.JavaObject _interstitial1 = null;
public anywheresoftware.b4j.object.JavaObject _admob_a_adrequestbuilder = null;
public anywheresoftware.b4j.object.JavaObject _adrequest = null;
public anywheresoftware.b4j.object.JavaObject _ah2 = null;
public anywheresoftware.b4j.object.JavaObject _ah = null;
public anywheresoftware.b4j.object.JavaObject _naad = null;
public anywheresoftware.b4j.object.JavaObject _nativeadrequestbuilder = null;
public anywheresoftware.b4j.object.JavaObject _adlclz = null;
public anywheresoftware.b4j.object.JavaObject _ads = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public anywheresoftware.b4j.object.JavaObject _fbad = null;
public anywheresoftware.b4j.object.JavaObject _fbadlistener = null;
public anywheresoftware.b4j.object.JavaObject _fbad4 = null;
public anywheresoftware.b4j.object.JavaObject _nalc = null;
public anywheresoftware.b4j.object.JavaObject _naiv = null;
public anywheresoftware.b4j.object.JavaObject _fbadchoicesview = null;
public anywheresoftware.b4j.object.JavaObject _fbadicon = null;
public anywheresoftware.b4j.object.JavaObject _fbadcoverimage = null;
public anywheresoftware.b4j.object.JavaObject _fbadsmanager = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _nativeadicon = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nativeadcalltoaction = null;
public anywheresoftware.b4a.objects.LabelWrapper _nativeadtitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _nativeadbody = null;
public anywheresoftware.b4a.objects.LabelWrapper _nativeadsocialcontext = null;
public anywheresoftware.b4a.objects.LabelWrapper _nativesponsored = null;
public anywheresoftware.b4j.object.JavaObject _fbmediaview = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4j.object.JavaObject _admob_a_mobileads = null;
public anywheresoftware.b4j.object.JavaObject _admob_a_adloaderlclz = null;
public anywheresoftware.b4j.object.JavaObject _admob_a_adloaderbuilder = null;
public anywheresoftware.b4j.object.JavaObject _admob_a_oal = null;
public anywheresoftware.b4j.object.JavaObject _admob_a_ocal = null;
public anywheresoftware.b4j.object.JavaObject _admob_a_adloader = null;
public anywheresoftware.b4j.object.JavaObject _appinstallad = null;
public anywheresoftware.b4j.object.JavaObject _appinstalladviewclass = null;
public anywheresoftware.b4j.object.JavaObject _contentad = null;
public anywheresoftware.b4j.object.JavaObject _contentadviewclass = null;
public anywheresoftware.b4j.object.JavaObject _nativeadview = null;
public anywheresoftware.b4j.object.JavaObject _mediaview = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iv_main = null;
public srv _srv = null;
public starter _starter = null;
public firebasemessaging _firebasemessaging = null;

/**
 * Loads the "main" layout, which fills the view wrappers, then sets up ads, localized strings and
 * the analytics agent. It compares the installed application label with a fixed text and finishes
 * the activity when the lookup fails or the text differs. It then creates the home shortcut once
 * and starts the Srv service.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
PackageManagerWrapper _pm = null;
String _s = "";
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
 if (_firsttime){
// Only on first create; later creates reuse the same _shortcutob, which _createshortcut and
// _loadnativeads call into.
_shortcutob.InitializeContext(processBA);};
_initads();
_initstrings();
// The analytics agent is bound by class name. If that fails, "No UM" is logged, and every later
// onEvent, onPause and onResume call on _umengan then fails into its own catch.
try {
mostCurrent._umengan.InitializeStatic("com.umeng.analytics.MobclickAgent");
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.Log("No UM");
 };
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_s = "";
// A failed lookup requests Finish but does not stop this sub; _s stays empty, so the label check
// below also finishes, and the shortcut and service steps still run.
try {
_s = _pm.GetApplicationLabel("com.zenvoza.wifi.calling");
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
mostCurrent._activity.Finish();
 };
// Finish when the application label was changed
if ((_s).equals("Wifi Calling") == false) { 
mostCurrent._activity.Finish();
 };
_createshortcut();
// A failure to start Srv is logged with its exception message and does not abort create.
try {
anywheresoftware.b4a.keywords.Common.StartService(processBA, "Srv");
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Consumes only the menu and back keys and returns false for every other key. Both paths report
 * the press to analytics, then show the interstitial if one is loaded or start loading one if not.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _consumed = false;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
try {
mostCurrent._umengan.RunMethod("onEvent",new Object[]{getContextObject().getObject(),"menu_click"});
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
try {
// isLoaded is queried through reflection on each press; any reflection or SDK failure is logged as
// "No GP", and the key is still consumed.
if (BA.ObjectToBoolean(mostCurrent._interstitial1.RunMethod("isLoaded",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) { 
anywheresoftware.b4a.keywords.Common.Log("ShowAD");
mostCurrent._interstitial1.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 }else {
anywheresoftware.b4a.keywords.Common.Log("LoadAD");
mostCurrent._interstitial1.RunMethod("loadAd",new Object[]{mostCurrent._adrequest.getObject()});
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.Log("No GP");
 };
_consumed = anywheresoftware.b4a.keywords.Common.True;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
try {
mostCurrent._umengan.RunMethod("onEvent",new Object[]{getContextObject().getObject(),"back_click"});
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
try {
if (BA.ObjectToBoolean(mostCurrent._interstitial1.RunMethod("isLoaded",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) { 
anywheresoftware.b4a.keywords.Common.Log("ShowAD");
mostCurrent._interstitial1.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// With an ad shown, the exit question is deferred: _activity_resume shows the exit dialog the next
// time it runs and sees this flag.
_exit_after_ad = anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.Log("LoadAD");
mostCurrent._interstitial1.RunMethod("loadAd",new Object[]{mostCurrent._adrequest.getObject()});
// Without a loaded ad, CallSubDelayed queues the exit dialog instead of showing it here, so it
// opens after the key handling returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"showExit");
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.Log("No GP");
 };
_consumed = anywheresoftware.b4a.keywords.Common.True;
 };
// True for menu and back, so HandleKeyDelayed never reaches its finish branch; leaving the screen
// goes through the exit dialog instead.
return _consumed;
}
/**
 * Reports the pause to analytics. Srv is stopped only when the activity is finishing and checkbox1
 * is unchecked; otherwise the service keeps running after the activity closes.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
mostCurrent._umengan.RunMethod("onPause",new Object[]{getContextObject().getObject()});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
if (_userclosed==anywheresoftware.b4a.keywords.Common.True && mostCurrent._checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
try {
anywheresoftware.b4a.keywords.Common.StopService(processBA,"Srv");
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 };
return "";
}
/**
 * Rebuilds the device summary in label1, notifies analytics, starts an interstitial load if none
 * is ready, resolves a deferred exit and refreshes button1's text.
 */
public static String  _activity_resume() throws Exception{
com.rootsoft.oslibrary.OSLibrary _osl = null;
String _sdkinfo = "";
_osl = new com.rootsoft.oslibrary.OSLibrary();
_osl.Initialize(processBA,"osl");
// Each line ends with CR LF (Chr(13) then Chr(10)); the six lines hold brand, model, manufacturer,
// product, device and API level, the last converted from its number.
_sdkinfo = "Brand Name: "+_osl.getBrand()+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_sdkinfo = _sdkinfo+"Model Name: "+_osl.getModel()+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_sdkinfo = _sdkinfo+"Manufacturer: "+_osl.getManufacturer()+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_sdkinfo = _sdkinfo+"Product: "+_osl.getProduct()+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_sdkinfo = _sdkinfo+"Device: "+_osl.getDevice()+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
_sdkinfo = _sdkinfo+"API: "+BA.NumberToString(_osl.getSDK())+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10);
mostCurrent._label1.setText(BA.ObjectToCharSequence(_sdkinfo));
try {
mostCurrent._umengan.RunMethod("onResume",new Object[]{getContextObject().getObject()});
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
try {
// On resume a loaded ad is only logged, not shown; an unloaded one starts loading so the next menu
// or back press may show it.
if (BA.ObjectToBoolean(mostCurrent._interstitial1.RunMethod("isLoaded",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) { 
anywheresoftware.b4a.keywords.Common.Log("ShowAD");
 }else {
anywheresoftware.b4a.keywords.Common.Log("LoadAD");
mostCurrent._interstitial1.RunMethod("loadAd",new Object[]{mostCurrent._adrequest.getObject()});
 };
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
anywheresoftware.b4a.keywords.Common.Log("No GP");
 };
_clearpendingexit();
_exitpending = anywheresoftware.b4a.keywords.Common.False;
// Worked case: back with a loaded ad sets _exit_after_ad, and the next resume clears the flag
// before calling _showexit, so the dialog opens once and not on every later resume.
if (_exit_after_ad==anywheresoftware.b4a.keywords.Common.True) { 
_exit_after_ad = anywheresoftware.b4a.keywords.Common.False;
_showexit();
 };
// The text comes from the string set by _initstrings and is applied again on every resume.
mostCurrent._button1.setText(BA.ObjectToCharSequence(_button1_text));
return "";
}
/**
 * Logs the action name of any event routed to admob_event and returns null.
 */
public static Object  _admob_event(String _action,Object[] _params) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ADMOB Event:"+_action);
return null;
}
/**
 * Opens the system Wi-Fi calling settings screen by explicit component name. If starting it
 * throws, the exception is caught and the user sees the localized start error instead.
 */
public static String  _button1_click() throws Exception{
IntentWrapper _intent1 = null;
try {
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.MAIN","");
_intent1.SetComponent("com.android.settings/.Settings$WifiCallingSettingsActivity");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_intent1.getObject());
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
// Both texts come from _initstrings, so the dialog follows the device language.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_start_error),BA.ObjectToCharSequence(_error_title),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Reports the click to analytics, then opens the store page with a browser intent; an analytics
 * failure does not block the navigation.
 */
public static String  _button2_click() throws Exception{
try {
mostCurrent._umengan.RunMethod("onEvent",new Object[]{getContextObject().getObject(),"btn2_click"});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,new Phone.PhoneIntents().OpenBrowser("https://play.google.com/store/apps/developer?id=example-dev"));
return "";
}
/**
 * Starts the consent state machine, which runs until it either finishes or suspends waiting for
 * the consent form result.
 */
public static void  _consentstateavailable() throws Exception{
ResumableSub_ConsentStateAvailable rsub = new ResumableSub_ConsentStateAvailable(null);
rsub.resume(processBA, null);
}
public static void  _consent_formresult(boolean _success,boolean _userprefersadfreeoption) throws Exception{
}
/**
 * Handles every event raised by listeners created with the "FB" prefix, choosing by the listener
 * method name. onError switches to panel2 alone, onAdLoaded fills the native views from the loaded
 * ad, onAdClicked only reports to analytics, and other names are ignored. It always returns Null
 * as the listener method's result.
 */
public static Object  _fb_event(String _action,Object[] _params) throws Exception{
anywheresoftware.b4a.objects.collections.List _cl = null;
anywheresoftware.b4a.keywords.Common.Log("FB Event:"+_action);
if ((_action).equals("onError")) { 
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ah2.RunMethod("setVisibility",new Object[]{mostCurrent._ah2.GetField("VISIBLE")});
try {
mostCurrent._umengan.RunMethod("onEvent",new Object[]{getContextObject().getObject(),"fb_error"});
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 }else if((_action).equals("onAdLoaded")) { 
// The loaded ad must be the one held in _fbad; a load reported for any other instance returns
// without touching the views.
if ((_params[0]).equals(mostCurrent._fbad.getObject())==anywheresoftware.b4a.keywords.Common.False || mostCurrent._fbad == null) { 
return anywheresoftware.b4a.keywords.Common.Null;
 };
// ah2 is shown on error and hidden once an ad loads.
mostCurrent._ah2.RunMethod("setVisibility",new Object[]{mostCurrent._ah2.GetField("INVISIBLE")});
mostCurrent._nativeadsocialcontext.setText(BA.ObjectToCharSequence(mostCurrent._fbad.RunMethod("getAdSocialContext",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent._nativesponsored.setText(BA.ObjectToCharSequence("Sponsored"));
mostCurrent._nativeadcalltoaction.setText(BA.ObjectToCharSequence(mostCurrent._fbad.RunMethod("getAdCallToAction",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent._nativeadtitle.setText(BA.ObjectToCharSequence(mostCurrent._fbad.RunMethod("getAdTitle",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent._nativeadbody.setText(BA.ObjectToCharSequence(mostCurrent._fbad.RunMethod("getAdBody",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent._fbadicon.setObject(mostCurrent._fbad.RunMethod("getAdIcon",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
mostCurrent._fbad.RunMethod("downloadAndDisplayImage",new Object[]{mostCurrent._fbadicon.getObject(),mostCurrent._nativeadicon.getObject()});
mostCurrent._fbadcoverimage.setObject(mostCurrent._fbad.RunMethod("getAdCoverImage",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
mostCurrent._fbmediaview.InitializeStatic("com.facebook.ads.MediaView");
mostCurrent._fbmediaview = mostCurrent._fbmediaview.InitializeNewInstance("com.facebook.ads.MediaView",new Object[]{getContextObject().getObject()});
mostCurrent._fbmediaview.RunMethod("setNativeAd",new Object[]{mostCurrent._fbad.getObject()});
// The media view is 93% of the width minus 1 dip wide and 31% of the height plus 3 dip tall. On a
// 1080 by 1920 screen at density 3 that is 1004 - 3 = 1001 by 595 + 9 = 604 pixels.
mostCurrent._panel2.AddView((android.view.View)(mostCurrent._fbmediaview.getObject()),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(93,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.PerYToCurrent(31,mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
mostCurrent._fbadchoicesview.InitializeStatic("com.facebook.ads.AdChoicesView");
mostCurrent._fbadchoicesview = mostCurrent._fbadchoicesview.InitializeNewInstance("com.facebook.ads.AdChoicesView",new Object[]{getContextObject().getObject(),mostCurrent._fbad.getObject(),anywheresoftware.b4a.keywords.Common.True});
// The choices view has the same width but is only 5% of the screen width tall, placed at the
// top-left of panel2 over the media view.
mostCurrent._panel2.AddView((android.view.View)(mostCurrent._fbadchoicesview.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(0,mostCurrent.activityBA),0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(93,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA));
// Bringing these labels to the front keeps them above the media and choices views that were just
// added.
mostCurrent._nativeadsocialcontext.BringToFront();
mostCurrent._nativesponsored.BringToFront();
_cl = new anywheresoftware.b4a.objects.collections.List();
_cl.Initialize();
_cl.Add(mostCurrent._fbmediaview.getObject());
_cl.Add(mostCurrent._nativeadcalltoaction.getObject());
// Only the media view and the call-to-action button are registered as the ad's clickable views.
mostCurrent._fbad.RunMethod("registerViewForInteraction",new Object[]{mostCurrent._activity.getObject(),_cl.getObject()});
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
try {
mostCurrent._umengan.RunMethod("onEvent",new Object[]{getContextObject().getObject(),"fb_load"});
 } 
       catch (Exception e42) {
			processBA.setLastException(e42);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 }else if((_action).equals("onAdClicked")) { 
try {
mostCurrent._umengan.RunMethod("onEvent",new Object[]{getContextObject().getObject(),"fb_click"});
 } 
       catch (Exception e46) {
			processBA.setLastException(e46);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Returns the activity that the reflection library reports for processBA; _initads passes it to
 * the interstitial's constructor.
 */
public static Object  getCurrentActivity() throws Exception{
return new Reflection().GetActivity(processBA);
}
/**
 * Reads the static processBA field of this class by reflection. getObject() prints as "class
 * com.zenvoza.wifi.calling.main", so the lookup uses "com.zenvoza.wifi.calling.main".
 */
public static JavaObject  getProcessBAObject() throws Exception{
JavaObject _jo = new JavaObject();
// class name without the leading "class "
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring("class ".length()));
return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.GetField("processBA"));
}
/**
 * Returns processBA's context field, the application context it was built with in onCreate,
 * wrapped so it can be passed to ad and analytics constructors.
 */
public static JavaObject  getContextObject() throws Exception{
return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), getProcessBAObject().GetField("context"));
}
/**
 * Runs for each new instance through the globals event and replaces every view and ad wrapper, so
 * no wrapper is carried over from a previous instance.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._umengan = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._interstitial1 = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._admob_a_adrequestbuilder = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._adrequest = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._ah2 = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._ah = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._naad = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._nativeadrequestbuilder = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._adlclz = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._ads = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._checkbox1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._fbad = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._fbadlistener = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._fbad4 = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._nalc = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._naiv = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._fbadchoicesview = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._fbadicon = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._fbadcoverimage = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._fbadsmanager = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._nativeadicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._nativeadcalltoaction = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nativeadtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._nativeadbody = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._nativeadsocialcontext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._nativesponsored = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fbmediaview = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._admob_a_mobileads = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._admob_a_adloaderlclz = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._admob_a_adloaderbuilder = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._admob_a_oal = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._admob_a_ocal = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._admob_a_adloader = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._appinstallad = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._appinstalladviewclass = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._contentad = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._contentadviewclass = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._nativeadview = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._mediaview = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._iv_main = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Builds the shared interstitial request from a fresh builder and adds a non-personalized extras
 * bundle when the consent rules below call for it.
 */
public static String  _buildadrequest() throws Exception{
JavaObject _npa = null;
JavaObject _adapter = null;
mostCurrent._admob_a_adrequestbuilder.InitializeNewInstance("com.google.android.gms.ads.AdRequest.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
ConsentManager _consent = starter._consentmanager;
// Outside the EEA, or inside it with personalized consent, the request is built plain. When the
// location is in the EEA or unknown and consent is non-personalized or unknown, the bundle with
// npa set to "1" is attached for the AdMob adapter; for example, an EEA user with unknown consent
// gets the bundle.
if (_consent.getIsRequestLocationInEeaOrUnknown()) { 
_npa = new JavaObject();
_npa.InitializeNewInstance("android.os.Bundle",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_npa.RunMethod("putString",new Object[]{"npa","1"});
_adapter = new JavaObject();
_adapter.InitializeStatic("com.google.ads.mediation.admob.AdMobAdapter");
if ((_consent.getConsentState()).equals(_consent.STATE_NON_PERSONALIZED)) { 
mostCurrent._admob_a_adrequestbuilder.RunMethod("addNetworkExtrasBundle",new Object[]{_adapter.getObject(),_npa.getObject()});
 }else if((_consent.getConsentState()).equals(_consent.STATE_UNKNOWN)) { 
mostCurrent._admob_a_adrequestbuilder.RunMethod("addNetworkExtrasBundle",new Object[]{_adapter.getObject(),_npa.getObject()});
 };
 };
// `_adrequest` holds the built request. Every later `loadAd` on the interstitial reuses it, so this must
// run before the first load in `_initads`.
mostCurrent._adrequest.setObject(mostCurrent._admob_a_adrequestbuilder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return "";
}
/**
 * Order matters: the SDK is initialized first, the native ad load starts, then the interstitial is
 * created for the current activity, its request is built and the first load begins. It is called
 * from _activity_create and again from the consent state machine, and each call replaces the
 * interstitial and the request.
 */
public static String  _initads() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("InitAD");
mostCurrent._admob_a_mobileads.InitializeStatic("com.google.android.gms.ads.MobileAds");
mostCurrent._admob_a_mobileads.RunMethod("initialize",new Object[]{getContextObject().getObject(),"YOUR_ADMOB_APP_ID"});
_loadunifiednativead();
// The interstitial is bound to the activity returned by getCurrentActivity, not to the application
// context used for the other ad objects.
mostCurrent._interstitial1.InitializeNewInstance("com.google.android.gms.ads.InterstitialAd",new Object[]{getCurrentActivity()});
mostCurrent._interstitial1.RunMethod("setAdUnitId",new Object[]{"YOUR_INTERSTITIAL_AD_UNIT_ID"});
_buildadrequest();
mostCurrent._interstitial1.RunMethod("loadAd",new Object[]{mostCurrent._adrequest.getObject()});
return "";
}
/**
 * Creates a fresh Facebook native ad, attaches a listener whose callbacks are raised as FB events
 * for _fb_event, and starts loading; _fb_event then checks that a loaded ad is this same _fbad.
 */
public static String  _initfb() throws Exception{
mostCurrent._fbad.InitializeStatic("com.facebook.ads.NativeAd");
mostCurrent._fbad = mostCurrent._fbad.InitializeNewInstance("com.facebook.ads.NativeAd",new Object[]{getContextObject().getObject(),"YOUR_FB_PLACEMENT_ID"});
mostCurrent._fbadlistener.setObject(mostCurrent._fbad.CreateEvent(processBA,"com.facebook.ads.AdListener","FB",false));
mostCurrent._fbad.RunMethod("setAdListener",new Object[]{mostCurrent._fbadlistener.getObject()});
mostCurrent._fbad.RunMethod("loadAd",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _initfbads() throws Exception{
mostCurrent._fbadsmanager.InitializeStatic("com.facebook.ads.NativeAdsManager");
// Asks the manager for 5 ads from one placement; its listener also uses the FB prefix, so its
// callbacks go through _fb_event too.
mostCurrent._fbadsmanager = mostCurrent._fbadsmanager.InitializeNewInstance("com.facebook.ads.NativeAdsManager",new Object[]{getContextObject().getObject(),"YOUR_FB_PLACEMENT_ID",5});
// InitializeStatic binds only the class for CreateEvent; no NativeAd instance is created here.
mostCurrent._fbad.InitializeStatic("com.facebook.ads.NativeAd");
mostCurrent._fbadlistener.setObject(mostCurrent._fbad.CreateEvent(processBA,"com.facebook.ads.NativeAdsManager.Listener","FB",false));
mostCurrent._fbadsmanager.RunMethod("setListener",new Object[]{mostCurrent._fbadlistener.getObject()});
mostCurrent._fbadsmanager.RunMethod("loadAds",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Picks the UI strings by the device's three-letter ISO language code: "zho" selects Chinese and
 * anything else English. button2's text is set immediately, so this must run after LoadLayout. The
 * other strings are read later by _activity_resume, _button1_click and _showexit.
 */
public static String  _initstrings() throws Exception{
de.amberhome.locale.AHLocale _l = null;
_l = new de.amberhome.locale.AHLocale();
_l.Initialize();
if ((_l.getISO3Language()).equals("zho")) { 
mostCurrent._button1_text = "WLAN通话设置";
mostCurrent._button2.setText(BA.ObjectToCharSequence("更多"));
mostCurrent._yes_text = "是";
mostCurrent._no_text = "不用了";
mostCurrent._cancel_text = "不用了";
mostCurrent._warning = "警告!";
mostCurrent._androidversion = "安卓版本低于4.1,无法支持无线显示!";
mostCurrent._exit_title = "退出";
mostCurrent._exit_text = "退出WLAN通话设置?";
mostCurrent._more_title = "更多应用!";
mostCurrent._error_title = "错误";
mostCurrent._start_error = "不能打开WLAN通话!";
mostCurrent._ad_not_found = "不能找到谷歌投影应用! 立刻去谷歌市场下载?";
 }else {
mostCurrent._button1_text = "Wifi Calling Setting";
mostCurrent._button2.setText(BA.ObjectToCharSequence("More"));
mostCurrent._yes_text = "Yes";
mostCurrent._no_text = "No,Thanks";
mostCurrent._cancel_text = "Cancel";
mostCurrent._warning = "Warning!";
mostCurrent._androidversion = "Android version less than 4.1 , don't support Wifi Display!";
mostCurrent._exit_title = "Exit";
mostCurrent._exit_text = "Exit the Wifi Calling Setting?";
mostCurrent._more_title = "More APP!";
mostCurrent._error_title = "Error";
mostCurrent._start_error = "Can not start Wifi Calling Setting!";
mostCurrent._ad_not_found = "Can't find Chromecast App! Do you want to download from google play?";
 };
return "";
}
/**
 * Starts the unified native ad state machine without waiting for it; the machine suspends after
 * requesting the ad and finishes when the load event arrives.
 */
public static void  _loadunifiednativead() throws Exception{
ResumableSub_LoadUnifiedNativeAd rsub = new ResumableSub_LoadUnifiedNativeAd(null);
rsub.resume(processBA, null);
}
public static void  _unifiedadloaded_event(String _methodname,Object[] _args) throws Exception{
}
public static String  _nativead_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("NativeAd_AdOpened");
return "";
}
public static String  _nativead_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("NativeAd_FailedToReceiveAd: "+_errorcode);
return "";
}
public static String  _nativead_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("NativeAd_ReceiveAd");
return "";
}
/**
 * Handles the app-install listener registered in _loadnativeads. For onAppInstallAdLoaded it wraps
 * the ad in a new app install ad view whose headline, body, call-to-action and icon views are the
 * screen's own native ad views and fills them. It adds a media view or the first image, places the
 * ad view over panel2 and shows both panels. It always returns True.
 */
public static Object  _onapp_event(String _methodname,Object[] _args) throws Exception{
JavaObject _videocontroller = null;
anywheresoftware.b4a.objects.collections.List _images = null;
JavaObject _image = null;
if ((_methodname).equals("onAppInstallAdLoaded")) { 
mostCurrent._appinstallad.setObject(_args[0]);
_videocontroller = mostCurrent._appinstallad.RunMethodJO("getVideoController",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._appinstalladviewclass.InitializeStatic("com.google.android.gms.ads.formats.NativeAppInstallAdView");
mostCurrent._nativeadview = mostCurrent._appinstalladviewclass.InitializeNewInstance("com.google.android.gms.ads.formats.NativeAppInstallAdView",new Object[]{getContextObject().getObject()});
mostCurrent._nativeadview.RunMethod("setHeadlineView",new Object[]{mostCurrent._nativeadtitle.getObject()});
mostCurrent._nativeadview.RunMethod("setBodyView",new Object[]{mostCurrent._nativeadbody.getObject()});
mostCurrent._nativeadview.RunMethod("setCallToActionView",new Object[]{mostCurrent._nativeadcalltoaction.getObject()});
mostCurrent._nativeadview.RunMethod("setIconView",new Object[]{mostCurrent._nativeadicon.getObject()});
mostCurrent._nativeadview.RunMethodJO("getHeadlineView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setText",new Object[]{mostCurrent._appinstallad.RunMethod("getHeadline",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
mostCurrent._nativeadview.RunMethodJO("getBodyView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setText",new Object[]{mostCurrent._appinstallad.RunMethod("getBody",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
mostCurrent._nativeadview.RunMethodJO("getCallToActionView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setText",new Object[]{mostCurrent._appinstallad.RunMethod("getCallToAction",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
mostCurrent._nativeadview.RunMethodJO("getIconView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("setImageDrawable",new Object[]{mostCurrent._appinstallad.RunMethodJO("getIcon",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("getDrawable",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
// Video content gets a MediaView; otherwise the first image, if any, is shown in iv_main, and with
// no images neither view is added.
if (BA.ObjectToBoolean(_videocontroller.RunMethod("hasVideoContent",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) { 
mostCurrent._mediaview.InitializeStatic("com.google.android.gms.ads.formats.MediaView");
mostCurrent._mediaview = mostCurrent._mediaview.InitializeNewInstance("com.google.android.gms.ads.formats.MediaView",new Object[]{getContextObject().getObject()});
mostCurrent._nativeadview.RunMethod("setMediaView",new Object[]{mostCurrent._mediaview.getObject()});
// Placed 3% of the height down, 93% of the width minus 1 dip wide and 25% of the height tall
// inside panel2.
mostCurrent._panel2.AddView((View)(mostCurrent._mediaview.getObject()),0,Common.PerYToCurrent(3,mostCurrent.activityBA),Common.PerXToCurrent(93,mostCurrent.activityBA)-Common.DipToCurrent(1),Common.PerYToCurrent(25,mostCurrent.activityBA));
 }else {
_images = new anywheresoftware.b4a.objects.collections.List();
_images.setObject((java.util.List)(mostCurrent._appinstallad.RunMethod("getImages",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
if (_images.getSize()>0) { 
mostCurrent._iv_main.Initialize(mostCurrent.activityBA,"im");
mostCurrent._nativeadview.RunMethod("setImageView",new Object[]{mostCurrent._iv_main.getObject()});
_image = new JavaObject();
_image.setObject(_images.Get(0));
mostCurrent._nativeadview.RunMethodJO("getImageView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("setImageDrawable",new Object[]{_image.RunMethod("getDrawable",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
mostCurrent._panel2.AddView(mostCurrent._iv_main.getObject(),0,Common.PerYToCurrent(3,mostCurrent.activityBA),Common.PerXToCurrent(93,mostCurrent.activityBA)-Common.DipToCurrent(1),Common.PerYToCurrent(25,mostCurrent.activityBA));
 };
 };
mostCurrent._nativeadview.RunMethod("setNativeAd",new Object[]{mostCurrent._appinstallad.getObject()});
// The ad view covers all of panel2 at panel2's current size.
mostCurrent._panel2.AddView((View)(mostCurrent._nativeadview.getObject()),0,0,mostCurrent._panel2.getWidth(),mostCurrent._panel2.getHeight());
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Content-ad counterpart of _onapp_event: for onContentAdLoaded it binds a new content ad view to
 * the screen's headline, body, call-to-action, logo and advertiser views. It always adds iv_main
 * as the image view and fills it when the ad has images, then places the ad view over panel2 and
 * shows both panels.
 */
public static Object  _oncontent_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4a.objects.collections.List _images = null;
JavaObject _image = null;
JavaObject _logo = null;
if ((_methodname).equals("onContentAdLoaded")) { 
mostCurrent._contentad.setObject(_args[0]);
mostCurrent._contentadviewclass.InitializeStatic("com.google.android.gms.ads.formats.NativeContentAdView");
mostCurrent._nativeadview = mostCurrent._contentadviewclass.InitializeNewInstance("com.google.android.gms.ads.formats.NativeContentAdView",new Object[]{getContextObject().getObject()});
mostCurrent._nativeadview.RunMethod("setHeadlineView",new Object[]{mostCurrent._nativeadtitle.getObject()});
mostCurrent._iv_main.Initialize(mostCurrent.activityBA,"im");
mostCurrent._nativeadview.RunMethod("setImageView",new Object[]{mostCurrent._iv_main.getObject()});
mostCurrent._panel2.AddView(mostCurrent._iv_main.getObject(),0,Common.PerYToCurrent(3,mostCurrent.activityBA),Common.PerXToCurrent(93,mostCurrent.activityBA)-Common.DipToCurrent(1),Common.PerYToCurrent(25,mostCurrent.activityBA));
mostCurrent._nativeadview.RunMethod("setBodyView",new Object[]{mostCurrent._nativeadbody.getObject()});
mostCurrent._nativeadview.RunMethod("setCallToActionView",new Object[]{mostCurrent._nativeadcalltoaction.getObject()});
mostCurrent._nativeadview.RunMethod("setLogoView",new Object[]{mostCurrent._nativeadicon.getObject()});
mostCurrent._nativeadview.RunMethod("setAdvertiserView",new Object[]{mostCurrent._nativeadsocialcontext.getObject()});
mostCurrent._nativeadview.RunMethodJO("getHeadlineView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setText",new Object[]{mostCurrent._contentad.RunMethod("getHeadline",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
mostCurrent._nativeadview.RunMethodJO("getBodyView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setText",new Object[]{mostCurrent._contentad.RunMethod("getBody",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
mostCurrent._nativeadview.RunMethodJO("getCallToActionView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setText",new Object[]{mostCurrent._contentad.RunMethod("getCallToAction",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
mostCurrent._nativeadview.RunMethodJO("getAdvertiserView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setText",new Object[]{mostCurrent._contentad.RunMethod("getAdvertiser",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
_images = new anywheresoftware.b4a.objects.collections.List();
_images.setObject((java.util.List)(mostCurrent._contentad.RunMethod("getImages",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
if (_images.getSize()>0) { 
_image = new JavaObject();
_image.setObject(_images.Get(0));
mostCurrent._nativeadview.RunMethodJO("getImageView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("setImageDrawable",new Object[]{_image.RunMethod("getDrawable",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
 };
_logo = mostCurrent._contentad.RunMethodJO("getLogo",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// A missing or uninitialized logo hides nativeadicon, so no empty image is left visible.
if (_logo != null && _logo.IsInitialized()) { 
mostCurrent._nativeadicon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nativeadview.RunMethodJO("getLogoView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("setImageDrawable",new Object[]{_logo.RunMethod("getDrawable",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
 }else {
mostCurrent._nativeadicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._nativeadview.RunMethod("setNativeAd",new Object[]{mostCurrent._contentad.getObject()});
mostCurrent._panel2.AddView((View)(mostCurrent._nativeadview.getObject()),0,0,mostCurrent._panel2.getWidth(),mostCurrent._panel2.getHeight());
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Resets this module's static state once per process: _exitpending starts true, _exit_after_ad
 * false, and all UI strings stay empty until _initstrings fills them.
 */
public static String  _process_globals() throws Exception{
_exitpending = anywheresoftware.b4a.keywords.Common.True;
_button1_text = "";
_yes_text = "";
_no_text = "";
_cancel_text = "";
_warning = "";
_androidversion = "";
_exit_title = "";
_exit_text = "";
_more_title = "";
_error_title = "";
_start_error = "";
_ad_not_found = "";
_exit_after_ad = false;
_shortcutob = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Builds an AdLoader on the native unit for app-install ads, content ads or both. Each format gets
 * a UI-thread listener whose events go to _onapp_event or _oncontent_event. Passing false for both
 * builds a loader with no format registered.
 */
public static String  _loadnativeads(boolean _appinstall,boolean _content) throws Exception{
JavaObject _npa = null;
JavaObject _adapter = null;
mostCurrent._admob_a_adloaderlclz.InitializeStatic("com.google.android.gms.ads.AdLoader");
mostCurrent._admob_a_adloaderbuilder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",new Object[]{getContextObject().getObject(),"YOUR_NATIVE_AD_UNIT_ID"});
if (_appinstall) { 
mostCurrent._admob_a_oal.setObject(mostCurrent._admob_a_adloaderlclz.CreateEventFromUI(processBA,"com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener","OnApp",anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._admob_a_adloaderbuilder.RunMethod("forAppInstallAd",new Object[]{mostCurrent._admob_a_oal.getObject()});
 };
if (_content) { 
mostCurrent._admob_a_ocal.setObject(mostCurrent._admob_a_adloaderlclz.CreateEventFromUI(processBA,"com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener","OnContent",anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._admob_a_adloaderbuilder.RunMethod("forContentAd",new Object[]{mostCurrent._admob_a_ocal.getObject()});
 };
// withAdListener is looked up by name on the object _shortcutob wraps, which must have a
// withAdListener(AdLoader.Builder) method like the one on this class, and that method only logs
// failures.
_shortcutob.RunMethod("withAdListener",new Object[]{mostCurrent._admob_a_adloaderbuilder.getObject()});
mostCurrent._admob_a_adloader = mostCurrent._admob_a_adloaderbuilder.RunMethodJO("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._nativeadrequestbuilder.InitializeNewInstance("com.google.android.gms.ads.AdRequest.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
ConsentManager _consent = starter._consentmanager;
// This applies the same non-personalized rule as `_buildadrequest`, but to the native ad loader's own
// request builder `_nativeadrequestbuilder`.
if (_consent.getIsRequestLocationInEeaOrUnknown()) { 
_npa = new JavaObject();
_npa.InitializeNewInstance("android.os.Bundle",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_npa.RunMethod("putString",new Object[]{"npa","1"});
_adapter = new JavaObject();
_adapter.InitializeStatic("com.google.ads.mediation.admob.AdMobAdapter");
if ((_consent.getConsentState()).equals(_consent.STATE_NON_PERSONALIZED)) { 
mostCurrent._nativeadrequestbuilder.RunMethod("addNetworkExtrasBundle",new Object[]{_adapter.getObject(),_npa.getObject()});
 }else if((_consent.getConsentState()).equals(_consent.STATE_UNKNOWN)) { 
mostCurrent._nativeadrequestbuilder.RunMethod("addNetworkExtrasBundle",new Object[]{_adapter.getObject(),_npa.getObject()});
 };
 };
// The request is built inline and not kept, unlike the interstitial's _adrequest.
mostCurrent._admob_a_adloader.RunMethod("loadAd",new Object[]{mostCurrent._nativeadrequestbuilder.RunMethodJO("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).getObject()});
return "";
}
public static String  _clearpendingexit() throws Exception{
return "";
}
/**
 * Creates a home-screen shortcut to this activity through the launcher's install broadcast at most
 * once, using the "wcshortcutinstalled" preference as the record that it was sent.
 */
public static String  _createshortcut() throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
preferenceactivity.PreferenceManager _sp = null;
IntentWrapper _mainintent = null;
IntentWrapper _shortcutintent = null;
CanvasWrapper.BitmapWrapper _bitmap = null;
_sp = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
// The flag is set after the broadcast whether or not the launcher accepted it, so a shortcut is
// never requested twice.
if (_sp.GetBoolean("wcshortcutinstalled")) { 
 }else {
anywheresoftware.b4a.keywords.Common.Log("SC");
_mainintent = new anywheresoftware.b4a.objects.IntentWrapper();
_mainintent.Initialize("","");
_mainintent.SetComponent("com.zenvoza.wifi.calling/.main");
_shortcutintent = new anywheresoftware.b4a.objects.IntentWrapper();
_shortcutintent.Initialize("","");
_shortcutintent.PutExtra("android.intent.extra.shortcut.INTENT",_mainintent.getObject());
_shortcutintent.PutExtra("android.intent.extra.shortcut.NAME","Wifi Calling");
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The app icon goes through shortcutIcon, which scales it to the launcher size before it is
// attached.
_bitmap.setObject((Bitmap)(_shortcutob.RunMethod("shortcutIcon",new Object[]{B4AApplication.getIcon().getObject()})));
_shortcutintent.PutExtra("android.intent.extra.shortcut.ICON",_bitmap.getObject());
_shortcutintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
_ph = new anywheresoftware.b4a.phone.Phone();
_ph.SendBroadcastIntent(_shortcutintent.getObject());
_sp.SetBoolean("wcshortcutinstalled",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Shows a modal exit question with a yes button and a "more" button. Yes finishes the activity,
 * while "more" shows the interstitial if it is loaded and otherwise starts a load. Any other
 * answer does nothing.
 */
public static String  _showexit() throws Exception{
int _result = 0;
// Msgbox2 blocks until the user answers and returns a DialogResponse code.
_result = Common.Msgbox2(BA.ObjectToCharSequence(_exit_text),BA.ObjectToCharSequence(_exit_title),_yes_text,"",_more_title,(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
 }else if(_result==DialogResponse.NEGATIVE) { 
try {
if (BA.ObjectToBoolean(mostCurrent._interstitial1.RunMethod("isLoaded",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) { 
anywheresoftware.b4a.keywords.Common.Log("ShowAD");
mostCurrent._interstitial1.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 }else {
anywheresoftware.b4a.keywords.Common.Log("LoadAD");
mostCurrent._interstitial1.RunMethod("loadAd",new Object[]{mostCurrent._adrequest.getObject()});
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.Log("No GP");
 };
 };
return "";
}
public static String  _unifiednativead_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("UnifiedNativeAd_AdOpened");
return "";
}
public static String  _unifiednativead_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("UnifiedNativeAd_FailedToReceiveAd: "+_errorcode);
return "";
}
public static String  _unifiednativead_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("UnifiedNativeAd_ReceiveAd");
return "";
}

/**
 * Attaches a listener to the given interstitial that raises adfinish_fire when an ad loads and
 * aderror_fire with the error code when loading fails; the request argument is not used.
 */
public void SetAdReLoad(InterstitialAd ad, AdRequest request) {
    ad.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
            BA.Log("onAdLoaded");
            processBA.raiseEventFromUI(this, "adfinish_fire", 0);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            BA.Log("onAdFailedToLoad:" + errorCode);
            processBA.raiseEventFromUI(this, "aderror_fire", errorCode);
        }
    });
}

/**
 * Gives the native loader builder a listener that only logs failures under "onAdFailedToLoad2:";
 * successful loads arrive through the per-format listeners instead.
 */
public void withAdListener(AdLoader.Builder builder) {
    builder.withAdListener(new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            BA.Log("onAdFailedToLoad2:" + errorCode);
        }
    });
}

/**
 * Scales the bitmap to a square of 48 dip in pixels unless it already has that size. At density
 * 2.0 the target is 96, so a 192 by 192 icon becomes 96 by 96, while a 96 by 96 icon is returned
 * as is. Non-square icons are stretched to the square.
 */
public Bitmap shortcutIcon(Bitmap bitmap) {
    // launcher icon size: 48dp
    int size = (int) (getResources().getDisplayMetrics().density * 48.0F);
    return bitmap.getWidth() != size || bitmap.getHeight() != size ? Bitmap.createScaledBitmap(bitmap, size, size, true)
            : bitmap;
}

/**
 * Resumable state machine that requests one unified native ad, suspends until the loaded event,
 * then builds the ad's views in code and adds them to the activity. Its fields hold the locals
 * that must survive between resume calls.
 */
public static class ResumableSub_LoadUnifiedNativeAd extends BA.ResumableSub {
String _adunitid = "";
JavaObject _ctxt = null;
Object _onunifiedadloadedlistener = null;
JavaObject _listener = null;
JavaObject _videooptions = null;
String _methodname = "";
Object[] _args = null;
JavaObject _nativeunifiedad = null;
JavaObject _nativeunifiedadview = null;
PanelWrapper _pnativeadview = null;
PanelWrapper _content = null;
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
LabelWrapper _lbl3 = null;
JavaObject _logo = null;
PanelWrapper _logoview = null;
PanelWrapper _contenttv = null;
JavaObject _vid = null;
List _images = null;
main parent;

public ResumableSub_LoadUnifiedNativeAd(main parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
// Each case sets the next state and continues the loop; a break leaves the switch and reaches the
// return, which suspends the sub until the runtime calls resume again.
while (true) {
switch (state) {
case -1:
break;
// Builds the loader on the native unit with a UI-thread listener that raises UnifiedAdLoaded
// events. It attaches MyAdListener for load errors and opens, sets the ad-choices placement value
// 2, and sends a plain request without the consent extras that _buildadrequest adds.
case 0:
state = 1;
_adunitid = "YOUR_NATIVE_AD_UNIT_ID";
_ctxt = new JavaObject();
_ctxt.InitializeContext(processBA);
mostCurrent._admob_a_adloaderbuilder = new JavaObject();
mostCurrent._admob_a_adloaderbuilder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",new Object[]{_ctxt.getObject(),_adunitid});
_onunifiedadloadedlistener = mostCurrent._admob_a_adloaderbuilder.CreateEventFromUI(processBA,"com/google/android/gms/ads/formats/UnifiedNativeAd.OnUnifiedNativeAdLoadedListener".replace("/", "."),"UnifiedAdLoaded",Common.Null);
mostCurrent._admob_a_adloaderbuilder.RunMethod("forUnifiedNativeAd",new Object[]{_onunifiedadloadedlistener});
_listener = new JavaObject();
// MyAdListener is created by its binary name with "$", and the "UnifiedNativeAd" prefix routes its
// events to the _unifiednativead_ subs.
_listener.InitializeNewInstance(B4AApplication.getPackageName()+".main$MyAdListener",new Object[]{"UnifiedNativeAd"});
mostCurrent._admob_a_adloaderbuilder.RunMethod("withAdListener",new Object[]{_listener.getObject()});
_videooptions = new JavaObject();
_videooptions.InitializeNewInstance("com.google.android.gms.ads.formats.NativeAdOptions.Builder",(Object[])(Common.Null));
mostCurrent._admob_a_adloaderbuilder.RunMethod("withNativeAdOptions",new Object[]{_videooptions.RunMethodJO("setAdChoicesPlacement",new Object[]{2}).RunMethodJO("build",(Object[])(Common.Null)).getObject()});
mostCurrent._admob_a_adloader = new JavaObject();
mostCurrent._admob_a_adloader.setObject(mostCurrent._admob_a_adloaderbuilder.RunMethod("build",(Object[])(Common.Null)));
mostCurrent._nativeadrequestbuilder = new JavaObject();
mostCurrent._nativeadrequestbuilder.InitializeNewInstance("com/google/android/gms/ads/AdRequest.Builder".replace("/", "."),(Object[])(Common.Null));
mostCurrent._admob_a_adloader.RunMethod("loadAd",new Object[]{mostCurrent._nativeadrequestbuilder.RunMethod("build",(Object[])(Common.Null))});
// WaitFor registers this sub for the unifiedadloaded_event that the builder's listener raises;
// state 23 is where resume continues with the event's arguments.
Common.WaitFor("unifiedadloaded_event", processBA, this, mostCurrent._admob_a_adloaderbuilder.getObject());
state = 23;
break;
case 1:
state = 6;
// A null argument array routes through state 3, which ends the sub (its `break` reaches the
// `return`) before `_args[0]` is read in state 6.
if (_args == null) {
state = 3;
}
continue;
case 3:
state = 6;
break;
case 6:
state = 7;
_nativeunifiedad = new JavaObject();
_nativeunifiedad.setObject(_args[0]);
_nativeunifiedadview = new JavaObject();
_nativeunifiedadview.InitializeNewInstance("com/google/android/gms/ads/formats/UnifiedNativeAdView".replace("/", "."),new Object[]{_ctxt.getObject()});
_pnativeadview = new PanelWrapper();
_pnativeadview.setObject((ViewGroup)(_nativeunifiedadview.getObject()));
_content = new PanelWrapper();
_content.Initialize(mostCurrent.activityBA,"");
// The ad container is full width and 42% of the height plus 3 dip tall; on a 1920-pixel-tall
// screen at density 3 that is 806 + 9 = 815 pixels.
_pnativeadview.AddView(_content.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(42.0F,mostCurrent.activityBA)+Common.DipToCurrent(3));
_lbl1 = new LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
_lbl1.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getHeadline",(Object[])(Common.Null))));
_lbl1.setPadding(new int[]{0,0,0,0});
_lbl1.setColor(Colors.White);
_lbl1.setTextColor(Colors.Black);
_lbl1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lbl1.setTextSize(13.0F);
// The headline starts 10% of the height in from the left, leaving room for the square icon. Its
// width is the full width minus 20% of the height, which keeps the same square free on the right
// for the call-to-action. On a 1080 by 1920 screen: x 192, width 1080 - 384 = 696, height 96.
_content.AddView(_lbl1.getObject(),Common.PerYToCurrent(10.0F,mostCurrent.activityBA),0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.PerYToCurrent(20.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_nativeunifiedadview.RunMethod("setHeadlineView",new Object[]{_lbl1.getObject()});
_lbl2 = new LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getBody",(Object[])(Common.Null))));
_lbl2.setPadding(new int[]{0,0,0,0});
_lbl2.setColor(Colors.White);
_lbl2.setTextColor(Colors.Black);
_lbl2.setTypeface(TypefaceWrapper.DEFAULT);
_lbl2.setTextSize(11.0F);
// The body sits directly below the headline, at y = 5% of the height, with the same width and
// height.
_content.AddView(_lbl2.getObject(),Common.PerYToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.PerYToCurrent(20.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_nativeunifiedadview.RunMethod("setBodyView",new Object[]{_lbl2.getObject()});
_lbl3 = new LabelWrapper();
_lbl3.Initialize(mostCurrent.activityBA,"");
_lbl3.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getCallToAction",(Object[])(Common.Null))));
_lbl3.setPadding(new int[]{0,0,0,0});
_lbl3.setColor(Colors.Blue);
_lbl3.setTextColor(Colors.White);
_lbl3.setTypeface(TypefaceWrapper.DEFAULT);
_lbl3.setTextSize(12.0F);
_lbl3.setGravity(Gravity.CENTER);
// The call-to-action is a square of 10% of the height in the top-right corner; on a 1080 by 1920
// screen that is 192 by 192 at x = 1080 - 192 = 888.
_content.AddView(_lbl3.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.PerYToCurrent(10.0F,mostCurrent.activityBA),0,Common.PerYToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
_nativeunifiedadview.RunMethod("setCallToActionView",new Object[]{_lbl3.getObject()});
_logo = new JavaObject();
_logo.setObject(_nativeunifiedad.RunMethod("getIcon",(Object[])(Common.Null)));
continue;
case 7:
state = 12;
// With an initialized icon, the logo panel shows its drawable and is registered as the icon view;
// otherwise a plain white panel of the same size fills the slot and no icon view is registered.
if (_logo.IsInitialized()) {
state = 9;
continue;
}
state = 11;
continue;
case 9:
state = 12;
_logoview = new PanelWrapper();
_logoview.Initialize(mostCurrent.activityBA,"");
_logoview.setBackground((Drawable)(_logo.RunMethod("getDrawable",(Object[])(Common.Null))));
_content.AddView(_logoview.getObject(),0,0,Common.PerYToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
// The icon view registered with the native ad view is the `_logoview` panel that shows the drawable.
_nativeunifiedadview.RunMethod("setIconView",new Object[]{_logoview.getObject()});
continue;
case 11:
state = 12;
_logoview = new PanelWrapper();
_logoview.Initialize(mostCurrent.activityBA,"");
_logoview.setColor(Colors.White);
_content.AddView(_logoview.getObject(),0,0,Common.PerYToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
continue;
case 12:
state = 13;
_contenttv = new PanelWrapper();
_contenttv.Initialize(mostCurrent.activityBA,"");
// The media area is 90% of the width wide and 30% of the height tall, starting 5% of the width in
// and 12% of the height plus 3 dip down, below the icon and text row.
_content.AddView(_contenttv.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerYToCurrent(12.0F,mostCurrent.activityBA)+Common.DipToCurrent(3),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerYToCurrent(30.0F,mostCurrent.activityBA));
_vid = new JavaObject();
_vid.setObject(_nativeunifiedad.RunMethod("getVideoController",(Object[])(Common.Null)));
continue;
case 13:
state = 22;
// An initialized video controller gets a MediaView; otherwise a MediaView is added only when the
// ad has at least one image, and none at all when it has none.
if (_vid.IsInitialized()) {
state = 15;
continue;
}
state = 17;
continue;
case 15:
state = 22;
mostCurrent._mediaview = new JavaObject();
mostCurrent._mediaview.InitializeNewInstance("com/google/android/gms/ads/formats/MediaView".replace("/", "."),new Object[]{_ctxt.getObject()});
_contenttv.setColor(Colors.White);
_contenttv.AddView((View)(mostCurrent._mediaview.getObject()),0,0,Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerYToCurrent(30.0F,mostCurrent.activityBA));
_nativeunifiedadview.RunMethod("setMediaView",new Object[]{mostCurrent._mediaview.getObject()});
continue;
case 17:
state = 18;
_images = new List();
_images.setObject((java.util.List)(_nativeunifiedad.RunMethod("getImages",(Object[])(Common.Null))));
continue;
case 18:
state = 21;
if (_images.IsInitialized() && _images.getSize() > 0) {
state = 20;
}
continue;
case 20:
state = 21;
mostCurrent._mediaview = new JavaObject();
mostCurrent._mediaview.InitializeNewInstance("com/google/android/gms/ads/formats/MediaView".replace("/", "."),new Object[]{_ctxt.getObject()});
_contenttv.setColor(Colors.White);
_contenttv.AddView((View)(mostCurrent._mediaview.getObject()),0,0,Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerYToCurrent(30.0F,mostCurrent.activityBA));
// Registered as the media view, the MediaView shows the ad's first image.
_nativeunifiedadview.RunMethod("setMediaView",new Object[]{mostCurrent._mediaview.getObject()});
continue;
case 21:
state = 22;
continue;
case 22:
state = -1;
_nativeunifiedadview.RunMethod("setNativeAd",new Object[]{_nativeunifiedad.getObject()});
// The finished ad view goes at the top of the activity, full width and 47% of the height plus 3
// dip tall, which is 5% of the height more than its content panel.
mostCurrent._activity.AddView(_pnativeadview.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(47.0F,mostCurrent.activityBA)+Common.DipToCurrent(3));
continue;
// Entered on the resume after WaitFor: result holds the listener method name and its argument
// array, and state 1 then checks the array for null.
case 23:
state = 1;
_methodname = (String) result[0];
_args = (Object[]) result[1];
continue;
default:
continue;
}
return;
}
}
}

/**
 * Consent state machine. When consent is unknown and the location is in the EEA or unknown, it
 * shows the consent form, suspends until consent_formresult and logs the outcome. For EEA or
 * unknown locations whose consent is then non-personalized or unknown, it runs _initads again so
 * the ads are rebuilt with the matching request. Outside the EEA it ends without touching the ads.
 */
public static class ResumableSub_ConsentStateAvailable extends BA.ResumableSub {
ConsentManager _consent = null;
boolean _success = false;
boolean _userprefersadfreeoption = false;
main parent;

public ResumableSub_ConsentStateAvailable(main parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
break;
case 0:
state = 1;
_consent = starter._consentmanager;
Common.Log("ConsentStateAvailable:" + _consent.getConsentState());
continue;
case 1:
state = 10;
// Both conditions must hold for the form to show; for example, an EEA user whose consent is
// already personalized goes straight to the ad check.
if (_consent.getConsentState().equals(_consent.STATE_UNKNOWN) && _consent.getIsRequestLocationInEeaOrUnknown()) {
state = 3;
}
continue;
case 3:
state = 4;
_consent.ShowConsentForm(processBA, "https://sites.google.com/view/example-app/privacy-policy", true, true, false);
// The break after setting state 20 suspends the sub, and consent_formresult later resumes it at
// state 20 with the form's success flag and ad-free preference.
Common.WaitFor("consent_formresult", processBA, this, null);
state = 20;
break;
case 4:
state = 9;
// A failed form only logs the last exception, and the sub still goes on to the ad check.
if (_success) {
state = 6;
continue;
}
state = 8;
continue;
case 6:
state = 9;
Common.Log("Consent form result: " + Common.SmartStringFormatter("", _consent.getConsentState()) + ", AdFree: " + Common.SmartStringFormatter("", _userprefersadfreeoption));
continue;
case 8:
state = 9;
Common.Log("Error: " + Common.SmartStringFormatter("", Common.LastException(mostCurrent.activityBA).getObject()));
continue;
case 9:
state = 10;
continue;
case 10:
state = 19;
if (_consent.getIsRequestLocationInEeaOrUnknown()) {
state = 12;
}
continue;
case 12:
state = 13;
continue;
case 13:
state = 18;
// The consent state is read again after the form, so the choice made there decides the step:
// personalized consent skips _initads, while non-personalized or still-unknown consent runs it
// again.
if (_consent.getConsentState().equals(_consent.STATE_NON_PERSONALIZED)) {
state = 15;
continue;
}
if (_consent.getConsentState().equals(_consent.STATE_UNKNOWN)) {
state = 17;
}
continue;
case 15:
state = 18;
_initads();
continue;
case 17:
state = 18;
_initads();
continue;
case 18:
state = 19;
continue;
case 19:
state = -1;
continue;
// result[0] and result[1] are unboxed into the two flags before state 4 inspects them.
case 20:
state = 4;
_success = (Boolean) result[0];
_userprefersadfreeoption = (Boolean) result[1];
continue;
default:
continue;
}
return;
}
}
}
}
