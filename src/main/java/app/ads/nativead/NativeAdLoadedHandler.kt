/*
 * Stores each native ad that AdMob delivers in NativeAdHelper.nativeAds under its request key. It
 * clears the key's loading flag and attaches a paid-event reporter.
 */
package app.ads.nativead

import analytics.AdAnalytics
import app.ads.nativead.NativeAdHelper.loadingKeys
import app.ads.nativead.NativeAdHelper.nativeAds
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadedHandler(
    val placementKey: String,
    val adUnitId: String,
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        loadingKeys[placementKey] = false
        nativeAds[placementKey] = nativeAd
        AdAnalytics.logLoaded(adUnitId)
        nativeAd.setOnPaidEventListener(PaidEventReporter(adUnitId))
    }
}
