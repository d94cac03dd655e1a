package com.zenvoza.wifi.calling;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.ConsentManager;

/**
 * The starter service: created before the first activity's create. It asks for the ad consent state,
 * which main reads in its ConsentStateAvailable sub.
 */
public class starter extends Service {
	public static BA processBA;

	@Override
	public void onCreate() {
		super.onCreate();
		// Process globals run first, so `_consentmanager` exists in Service_Create.
		main.initializeProcessGlobals();
		// A null process BA gives this module fresh shared state: its own subs and waiting list.
		processBA = new BA(this, null, null, "com.zenvoza.wifi.calling", "com.zenvoza.wifi.calling.starter");
		// Subs must be loaded before service_create is raised; otherwise the event finds no sub
		// and is dropped without an error.
		processBA.loadHtSubs(this.getClass());
		BA.LogInfo("** Service (starter) Create **");
		processBA.raiseEvent(null, "service_create");
		// An activity waiting for the starter service continues now.
		anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.starterCreated();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static ConsentManager _consentmanager = null;
public static String  _process_globals() throws Exception{
_consentmanager = new ConsentManager();
return "";
}
public static String  _service_create() throws Exception{
// The manager's events come back as subs of this module named consent_ plus the event, such as
// consent_infoupdated.
_consentmanager.Initialize(processBA,"consent");
_consentmanager.RequestInfoUpdate("YOUR_PUBLISHER_ID");
return "";
}
/**
 * Runs whether or not the update succeeded, so main is told either way.
 */
public static String  _consent_infoupdated(boolean _success) throws Exception{
// main reads the state once it has resumed.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"ConsentStateAvailable");
return "";
}
}
