// Stand-in of AppLovin MAX's MaxRewardedAdListener for this SDK.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
