// Stand-in for the Google Mobile Ads API class AdListener, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Receives the life-cycle events of a banner or native ad. Every method does nothing by default. */
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
