/*
 * Result type holding only four volatile fields that nothing here sets; a new instance has null
 * maps and a 0.0 float.
 */
package com.quavitro.onstaruserpayment.bean;

import java.util.HashMap;

public class OnstarRoleLoginResult {
    public volatile HashMap<String, String> displayAuto_2Map;
    public volatile HashMap<String, Integer> linit_zmCartNews_dictionary;
    private volatile HashMap<String, String> nameFinishHelper_dict;
    private volatile float gameAcknowledgeInterstitial_margin = 0.0f;
}
