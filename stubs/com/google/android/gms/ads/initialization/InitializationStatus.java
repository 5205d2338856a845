// Stand-in for the Google Mobile Ads API interface InitializationStatus, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;
import java.util.Map;

/** The outcome of MobileAds.initialize: the status of each mediation adapter, by adapter class name. */
public interface InitializationStatus {
    @NonNull
    Map<String, AdapterStatus> getAdapterStatusMap();
}
