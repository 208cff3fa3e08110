// Stand-in of Firebase Remote Config's FirebaseRemoteConfigValue (not served here): one value.
package com.google.firebase.remoteconfig;

/**
 * Holds only text, with no asLong, asBoolean or getSource, unlike Firebase's class.
 */
public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }
}
