/*
 * Callback that receives the remote config result once it is known.
 */
package com.quavitro.base.other;

public interface OnstarGetOnlineConfig {
    void complete(OnstarOnlineConfigResult result);
}
