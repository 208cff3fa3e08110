// Stand-in of Google UMP's ConsentRequestParameters for this SDK.
package com.google.android.ump;

public class ConsentRequestParameters {
    /**
     * This flag is package-private here; UMP exposes it through the public
     * isTagForUnderAgeOfConsent() instead.
     */
    final boolean tagForUnderAgeOfConsent;
    final ConsentDebugSettings debugSettings;

    private ConsentRequestParameters(Builder b) {
        tagForUnderAgeOfConsent = b.underAge;
        debugSettings = b.debugSettings;
    }

    public static class Builder {
        private boolean underAge;
        private ConsentDebugSettings debugSettings;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            debugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
