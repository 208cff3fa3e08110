/*
 * Data holder of five strings that describe the install source; a field the service leaves out
 * stays null.
 */
package com.quavitro.base.attribution;

/**
 * Where the install came from, as the attribution service reports it.
 */
public class OnstarAttributionInfo {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
}
