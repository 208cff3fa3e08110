// Stand-in of AppLovin MAX's MaxAdRevenueListener for this SDK.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
