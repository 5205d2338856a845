// Stand-in for the Google Mobile Ads API class RequestConfiguration, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Settings applied to every later ad request, made with {@link Builder} and set through MobileAds. */
public class RequestConfiguration {

    /**
     * Only the test device ids are kept here; the real class also holds settings such as the
     * maximum ad content rating.
     */
    private final List<String> testDeviceIds;

    private RequestConfiguration(Builder builder) {
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(builder.testDeviceIds));
    }

    /** Read by AdRequest.isTestDevice. */
    List<String> testDeviceIds() {
        return testDeviceIds;
    }

    /** Builds a {@link RequestConfiguration}. */
    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder() {
        }

        /** Replaces the list of test device ids; null clears it. */
        @NonNull
        public Builder setTestDeviceIds(@Nullable List<String> testDeviceIds) {
            this.testDeviceIds.clear();
            if (testDeviceIds != null) {
                this.testDeviceIds.addAll(testDeviceIds);
            }
            return this;
        }

        @NonNull
        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
