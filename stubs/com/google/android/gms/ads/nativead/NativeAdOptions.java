// Stand-in for the Google Mobile Ads API class NativeAdOptions, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.VideoOptions;

/** How native ads should be loaded and shown, made with {@link Builder}. */
public final class NativeAdOptions {

    /** Put the AdChoices icon in the top right corner. */
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private NativeAdOptions(Builder builder) {
    }

    /**
     * Builds {@link NativeAdOptions}. The stand-in's native ads have no video or AdChoices icon, so
     * the settings are not kept.
     */
    public static final class Builder {

        public Builder() {
        }

        @NonNull
        public Builder setVideoOptions(@NonNull VideoOptions videoOptions) {
            return this;
        }

        @NonNull
        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            return this;
        }

        @NonNull
        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
