// Plain stand-in for the AdMob mediation adapter: the class names whose network extras an ad request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
