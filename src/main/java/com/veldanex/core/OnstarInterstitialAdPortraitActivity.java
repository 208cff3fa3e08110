package com.veldanex.core;

/**
 * The web interstitial for a portrait host; the manifest fixes its orientation.
 */
public class OnstarInterstitialAdPortraitActivity extends InterstitialActivity {
}
