// Stand-in of the attribution SDK's third-party sharing settings: per-partner options.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustThirdPartySharing {
    public final Boolean enabled;
    public final Map<String, Map<String, String>> granularOptions = new LinkedHashMap<>();

    public AdjustThirdPartySharing(Boolean enabled) {
        this.enabled = enabled;
    }

    public void addGranularOption(String partnerName, String key, String value) {
        granularOptions.computeIfAbsent(partnerName, k -> new LinkedHashMap<>()).put(key, value);
    }
}
