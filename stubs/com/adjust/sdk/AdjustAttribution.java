// Stand-in of the attribution SDK's attribution: where the install came from.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String adid;
}
