/*
 * Loads AdMob native ads per placement and caches them in shared maps keyed by placement text plus
 * ad unit id. The load function stores the caller's callback, then stops early when any rejection
 * or cooling check fires, or when the key is already loading, cached or failed. Otherwise it marks
 * the key loading and starts an AdLoader. NativeAdLoadedHandler stores the ad, and
 * NativeAdListener records the load time or the failure and runs the stored callback.
 */
package app.ads.nativead

import analytics.AdAnalytics
import app.ads.AdFormat
import app.ads.model.AdRequestKeys
import ads.cooling.AdSourceRecorder
import ads.cooling.enqueuePlacementLoads
import ads.cooling.examineCoolingByClickedUniques
import ads.cooling.examineCoolingByPlacementLoads
import ads.cooling.checkAndLogRejection
import app.ads.AdPlacement
import android.app.Activity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

object NativeAdHelper {
/**
 * Holds the cached ad per key; a non-null entry stops further loads for that key.
 */
val nativeAds = mutableMapOf<String, NativeAd?>()
val loadingKeys = mutableMapOf<String, Boolean>()
/**
 * A true entry blocks every later load attempt for the key.
 */
val failedKeys = mutableMapOf<String, Boolean>()
val loadTimes = mutableMapOf<String, Long>()
/**
 * Holds one callback per key; NativeAdListener runs it on load or failure.
 */
val onLoadedCallbacks = mutableMapOf<String, (() -> Unit)?>()

suspend fun admobNativeAdLoad(
    mContext: Activity, adPlacement: AdPlacement, onLoaded: () -> Unit
) {
    val adUnitId = AdRequestKeys.adUnitIdFor(adPlacement)
    // For example, placement text "HOME" and unit id "u1" give the key "HOMEu1".
    val key = adPlacement.toString() + adUnitId
    // A later call for the same key replaces the earlier callback, so only the newest one is ever
    // run.
    onLoadedCallbacks[key] = onLoaded

    if (checkAndLogRejection(mContext, adPlacement.toString()) || examineCoolingByPlacementLoads(adPlacement.toString())
        || examineCoolingByClickedUniques(AdFormat.NATIVE)
        || AdSourceRecorder.examineCoolingByUniqueClicks(AdFormat.NATIVE)
    ) {
        // The callback still runs when the load is refused, so callers must check nativeAds
        // themselves. If an ad is already cached, the key is not marked failed.
        if (nativeAds[key] == null) failedKeys[key] = true
        onLoadedCallbacks[key]?.invoke()
        return
    }

    // These early returns do not run the callback; for a key that is loading, the listener runs it
    // when the load ends.
    if (loadingKeys[key] == true) {
        return
    }

    if (nativeAds[key] != null) {
        return
    }

    if (failedKeys[key] == true) {
        return
    }

    loadingKeys[key] = true

    enqueuePlacementLoads(adPlacement.toString())
    AdAnalytics.logLoadRequest(adPlacement.toString())

    // The handler and the listener get the same key, so their writes land on the entries checked
    // above. Video starts unmuted with click-to-expand, and AdChoices sits top right.
    AdLoader.Builder(
        mContext, adUnitId
    ).forNativeAd(NativeAdLoadedHandler(key, adPlacement.toString()))
        .withNativeAdOptions(
            NativeAdOptions.Builder().setVideoOptions(
                VideoOptions.Builder().setClickToExpandRequested(true).setStartMuted(false)
                    .build()
            ).setAdChoicesPlacement(
                NativeAdOptions.ADCHOICES_TOP_RIGHT
            ).build()
        ).withAdListener(NativeAdListener(key, adPlacement.toString())).build().loadAd(
            AdRequest.Builder().build()
        )
}
}
