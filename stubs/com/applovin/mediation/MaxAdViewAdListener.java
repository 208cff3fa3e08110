// Stand-in of AppLovin MAX's MaxAdViewAdListener (banner listener) for this SDK.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
