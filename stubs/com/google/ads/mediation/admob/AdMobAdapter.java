// Stand-in of Google AdMob's AdMobAdapter for this SDK: the class a request's AdMob network extras
// (such as a collapsible banner's) are filed under.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
