// Stand-in of AppLovin MAX's AppLovinSdkConfiguration for this SDK: the consent geography.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public enum ConsentFlowUserGeography { UNKNOWN, GDPR, OTHER }

    private final ConsentFlowUserGeography geography;

    AppLovinSdkConfiguration(ConsentFlowUserGeography geography) {
        this.geography = geography;
    }

    public ConsentFlowUserGeography getConsentFlowUserGeography() {
        return geography;
    }
}
