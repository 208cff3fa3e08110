/*
 * Built from a channel name and a parameter map; only the name is kept, in a public final field.
 */
package com.quavitro.onstarandroidsdk;

import java.util.Map;

/**
 * Keeps only the channel name; the other parameters are not stored.
 */
public class ChannelInfo {
    public final String name;
    public ChannelInfo(String name, Map<String, String> params) {
        this.name = name;
    }

}
