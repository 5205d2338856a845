// Stand-in for the Google Mobile Ads API class AdLoadCallback, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Receives the result of a full-screen ad load: the ad, or the error. Both methods do nothing by
 * default. InterstitialAdLoadCallback and AppOpenAd.AppOpenAdLoadCallback extend it.
 */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(@NonNull AdT ad) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
    }
}
