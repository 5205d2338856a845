// Stand-in for the Google Mobile Ads API class FullScreenContentCallback, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Receives the events of a shown full-screen ad. Every method does nothing by default. */
public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
