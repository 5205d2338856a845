// Stand-in for the User Messaging Platform class ConsentDebugSettings (com.google.android.ump:user-messaging-platform), because no registry we reach serves it.
package com.google.android.ump;

import android.content.Context;

/** Debug settings of a consent request (geography and test devices); the stand-in keeps none. */
public class ConsentDebugSettings {

    private ConsentDebugSettings() {
    }

    /** Builds {@link ConsentDebugSettings}. */
    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * Ignored, so no debug geography changes an update's outcome here, unlike the real SDK.
         */
        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
