// Stand-in for the Google Mobile Ads API class MediationAdConfiguration, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads.mediation;

import androidx.annotation.NonNull;

/** What a mediation adapter is given for one ad request; the app reads only the watermark. */
public class MediationAdConfiguration {

    private final String watermark;

    /** Stand-in only: the real SDK makes these itself, with many more values. */
    public MediationAdConfiguration(@NonNull String watermark) {
        this.watermark = watermark;
    }

    @NonNull
    public String getWatermark() {
        return watermark;
    }
}
