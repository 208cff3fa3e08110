// Stand-in of the attribution SDK's listener for attribution answers.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
