// Stand-in for B4A's Activity object: the activity's BALayout, into which LoadLayout inflates a layout
// resource and binds each view with an id to the module's field `_` + id.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void Finish() {
		ba.activity.finish();
	}

	/**
	 * This stub inflates an Android layout resource, unlike B4A, which loads a designer .bal file.
	 */
	public void LoadLayout(String layout, BA ba) throws Exception {
		int id = ba.context.getResources().getIdentifier(layout.toLowerCase(BA.cul), "layout",
				ba.context.getPackageName());
		getObject().addView(bind(ba, LayoutInflater.from(ba.context).inflate(id, getObject(), false)));
	}

	/** Binds `view` and the views in it, and raises `<id>_click` on a click where that sub exists. */
	@SuppressWarnings("unchecked")
	private static View bind(final BA ba, View view) throws Exception {
		if (view.getId() != View.NO_ID) {
			final String name = ba.context.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
			try {
				Field f = ba.activity.getClass().getField("_" + name);
				((AbsObjectWrapper<Object>) f.get(ba.activity)).setObject(view);
			} catch (NoSuchFieldException e) {
				// a view that the module does not name stays unbound
			}
			if (ba.subExists(name + "_click"))
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(v, name + "_click");
					}
				});
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(ba, ((ViewGroup) view).getChildAt(i));
		return view;
	}
}
