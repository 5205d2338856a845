// Stand-in for the Firebase Remote Config class FirebaseRemoteConfigSettings (com.google.firebase:firebase-config is not served by any registry we can reach).
package com.google.firebase.remoteconfig;

/**
 * Settings passed to {@link FirebaseRemoteConfig#setConfigSettingsAsync}. The app sets only the
 * minimum fetch interval (AndroidApplication.kt:85-89). The stand-in never fetches over the
 * network, so it keeps the value but does not use it.
 */
public class FirebaseRemoteConfigSettings {

    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /** Package-private: the real class has a public getter, but no app code reads it. */
    long minimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        // 12 hours, a plain choice for "not set"; the stand-in does not use it.
        private long minimumFetchIntervalInSeconds = 12L * 60L * 60L;

        public Builder() {
        }

        /** Throws IllegalArgumentException for a negative interval. */
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            if (duration < 0) {
                throw new IllegalArgumentException(
                        "Minimum fetch interval must be 0 or more seconds, got " + duration);
            }
            this.minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
