/*
 * Holds a success flag and the string parameters. The constructor sets them, but they are public,
 * so any holder can change them.
 */
package com.quavitro.base.other;

import java.util.Map;

/**
 * The remote config's values, or a failure.
 */
public class OnstarOnlineConfigResult {
    public boolean success;
    public Map<String, String> params;

    public OnstarOnlineConfigResult(boolean success, Map<String, String> params) {
        this.success = success;
        this.params = params;
    }
}
