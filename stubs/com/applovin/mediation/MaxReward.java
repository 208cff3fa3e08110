// Stand-in of AppLovin MAX's MaxReward for this SDK: the reward a rewarded ad grants.
package com.applovin.mediation;

public class MaxReward {
}
