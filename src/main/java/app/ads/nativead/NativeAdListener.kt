/*
 * Handles AdMob lifecycle events for one native-ad key, writing into NativeAdHelper's shared maps
 * and logging analytics. A failure clears the loading flag and marks the key failed. A successful
 * load records the load time. Both then run the callback stored for the key. Clicks are counted
 * per listener instance and passed to the cooling recorders.
 */
package app.ads.nativead

import analytics.AdAnalytics
import app.ads.AdFormat
import ads.cooling.AdSourceRecorder
import ads.cooling.enqueueClickedUniques
import app.ads.nativead.NativeAdHelper.failedKeys
import app.ads.nativead.NativeAdHelper.loadTimes
import app.ads.nativead.NativeAdHelper.loadingKeys
import app.ads.nativead.NativeAdHelper.onLoadedCallbacks
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import java.util.concurrent.atomic.AtomicInteger

class NativeAdListener(
    val adKey: String,
    val placement: String,
) : AdListener() {

    /**
     * Starts at zero, so the first click logs 1.
     */
    val clickCount = AtomicInteger(0)

    override fun onAdClicked() {
        val count = clickCount.incrementAndGet()
        AdAnalytics.logClick(count, placement)
        // Needs onAdLoaded to have stored a time for this key first; the non-null assertion throws
        // otherwise.
        enqueueClickedUniques(loadTimes[adKey]!!, placement, AdFormat.NATIVE)
        AdSourceRecorder.enqueueUniqueClicks(AdFormat.NATIVE, count)
    }

    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        loadingKeys[adKey] = false
        // After this, NativeAdHelper refuses every further load for the key.
        failedKeys[adKey] = true
        AdAnalytics.logLoadFailed(adError.code, placement, adError.message)
        onLoadedCallbacks[adKey]?.invoke()
    }

    override fun onAdImpression() {
        AdAnalytics.logShown(placement)
    }

    override fun onAdLoaded() {
        loadTimes[adKey] = System.currentTimeMillis()
        onLoadedCallbacks[adKey]?.invoke()
    }

    override fun onAdOpened() {
    }
}
