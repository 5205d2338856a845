// Stand-in for the Google Mobile Ads API class InterstitialAdLoadCallback, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Receives the result of InterstitialAd.load: onAdLoaded(InterstitialAd) or onAdFailedToLoad(LoadAdError). */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
