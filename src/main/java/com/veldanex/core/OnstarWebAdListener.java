/*
 * OnstarApi reports loads and load failures. OnstarWebAdPortraitActivity reports play start, play
 * failure, reward and close, always sending reward just before close.
 */
package com.veldanex.core;

/**
 * Web ad events; zoneId is the url of the ad entry in use.
 */
public interface OnstarWebAdListener {
    void onstarWebAdLoaded();

    void onstarWebAdLoadFailed(String zoneId);

    void onstarWebAdPlayStart();

    void onstarWebAdPlayFailed(String zoneId);

    void onstarWebAdClose();

    void onstarReward(String zoneId);
}
