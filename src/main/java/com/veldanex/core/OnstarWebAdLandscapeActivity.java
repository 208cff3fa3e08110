package com.veldanex.core;

/**
 * The web ad for a landscape host; the manifest fixes its orientation.
 */
public class OnstarWebAdLandscapeActivity extends OnstarWebAdPortraitActivity {
}
