package com.zenvoza.wifi.calling;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * The service main starts on create; it runs on after main is closed while checkbox1 is checked.
 */
public class srv extends Service {
	@Override
	public void onCreate() {
		super.onCreate();
		// Sets up the process globals before anything in srv can use them.
		main.initializeProcessGlobals();
		BA.LogInfo("** Service (srv) Create **");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (srv) Destroy **");
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Only ever started, never bound, so clients get no binder.
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
