// Stand-in of Google AdMob's AdRequest for this SDK: a request carrying network extras.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    final Bundle extras;

    private AdRequest(Builder builder) {
        extras = builder.extras;
    }

    public static class Builder {
        private final Bundle extras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            // adapterClass is ignored, so all extras merge into one bundle, whereas AdMob files
            // each bundle under its adapter class.
            extras.putAll(networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
