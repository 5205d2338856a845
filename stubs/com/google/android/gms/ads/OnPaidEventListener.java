// Stand-in for the Google Mobile Ads API interface OnPaidEventListener, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Told what an ad earned. */
public interface OnPaidEventListener {
    void onPaidEvent(@NonNull AdValue adValue);
}
