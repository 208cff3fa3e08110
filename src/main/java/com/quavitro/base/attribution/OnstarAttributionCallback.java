/*
 * Callback that receives the attribution details once they are available.
 */
package com.quavitro.base.attribution;

public interface OnstarAttributionCallback {
    void getAttribution(OnstarAttributionInfo onstarAttributionInfo);
}
