// Plain stand-in for B4A's consent manager (the ad consent SDK's wrapper): there is no consent service
// and no consent form. The state is unknown and the location in the EEA or unknown until a test's own
// call sets them; the form fails unless a test set its answer.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class ConsentManager {
	public static final String STATE_UNKNOWN = "UNKNOWN";
	public static final String STATE_NON_PERSONALIZED = "NON_PERSONALIZED";
	public static String testState = STATE_UNKNOWN;
	public static boolean testInEeaOrUnknown = true;
	/** The state the form's user chooses, or null: the form cannot be shown. */
	public static String testFormAnswer;

	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Raises `<event>_infoupdated(True)` later, from the handler. */
	public void RequestInfoUpdate(String publisherId) {
		ba.raiseEventFromUI(this, eventName + "_infoupdated", true);
	}

	public String getConsentState() {
		return testState;
	}

	public boolean getIsRequestLocationInEeaOrUnknown() {
		return testInEeaOrUnknown;
	}

	/** Raises `<event>_formresult(success, userPrefersAdFreeOption)` on `ba` later, from the handler. */
	public void ShowConsentForm(BA ba, String privacyPolicyUrl, boolean personalized, boolean nonPersonalized,
			boolean adFree) {
		if (testFormAnswer == null) {
			ba.setLastException(new Exception("The consent form cannot be shown: there is no consent service."));
			ba.raiseEventFromUI(this, eventName + "_formresult", false, false);
		} else {
			testState = testFormAnswer;
			ba.raiseEventFromUI(this, eventName + "_formresult", true, false);
		}
	}
}
