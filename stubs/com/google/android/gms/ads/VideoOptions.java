// Stand-in for the Google Mobile Ads API class VideoOptions, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** How video in an ad should play, made with {@link Builder}. */
public final class VideoOptions {

    /**
     * Unlike the real class, the built object has no getters such as getStartMuted.
     */
    private VideoOptions(Builder builder) {
    }

    /** Builds {@link VideoOptions}. The stand-in plays no video, so the settings are not kept. */
    public static final class Builder {

        public Builder() {
        }

        @NonNull
        public Builder setClickToExpandRequested(boolean clickToExpandRequested) {
            return this;
        }

        @NonNull
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        @NonNull
        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
