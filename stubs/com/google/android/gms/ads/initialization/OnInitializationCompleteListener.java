// Stand-in for the Google Mobile Ads API interface OnInitializationCompleteListener, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

/** Told when MobileAds.initialize has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(@NonNull InitializationStatus initializationStatus);
}
