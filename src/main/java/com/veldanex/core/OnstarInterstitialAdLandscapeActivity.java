package com.veldanex.core;

/**
 * The web interstitial for a landscape host; the manifest fixes its orientation.
 */
public class OnstarInterstitialAdLandscapeActivity extends InterstitialActivity {
}
