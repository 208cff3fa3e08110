/*
 * Rewarded video callbacks, where onReward is its own event, separate from close. A play failure
 * carries a String code, while a load failure carries an int.
 */
package com.quavitro.base.onstarsdkad;

public interface QuaviTroRewardedVideoListener {
    void onRewardedVideoAdLoaded(String unitId, OnstarAdCallbackInfo info);

    void onRewardedVideoAdLoadFailed(String unitId, int code, String message);

    void onRewardedVideoAdPlayStart(String unitId, OnstarAdCallbackInfo info);

    void onRewardedVideoAdPlayFail(String unitId, String code, String msg);

    void onRewardedVideoAdPlayClosed(String unitId, OnstarAdCallbackInfo info);

    void onRewardedVideoAdPlayClicked(String unitId, OnstarAdCallbackInfo info);

    void onReward(String unitId, OnstarAdCallbackInfo info);
}
