/*
 * Relays full-screen events of one shown app open ad to analytics, the cooling records and the
 * listener. show creates a fresh instance for each ad, so clickCount counts clicks on that ad
 * only. Dismissal and show failure both write the outcome into the controller's loadState and pass
 * the same state to the listener's onFailed.
 */
package ads.appopen

import app.ads.AdFormat
import app.ads.AdPlacement
import analytics.AdAnalytics
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ads.cooling.AdSourceRecorder
import ads.cooling.enqueueClickedUniques
import java.util.concurrent.atomic.AtomicInteger

class AppOpenFullScreenCallback(
    private val controller: AppOpenController,
    private val listener: FullScreenListener
) : FullScreenContentCallback() {
    private val clickCount = AtomicInteger(0)

    override fun onAdClicked() {
        val clicks = clickCount.incrementAndGet()
        val adUnitName = AdPlacement.ADMOB_APP_OPEN.toString()
        AdAnalytics.logClick(clicks, adUnitName)
        // The click is tagged with the controller's loadedTime of the shown ad, and the running
        // count for this ad goes to the unique-click record.
        enqueueClickedUniques(controller.loadedTime, adUnitName, AdFormat.FULL_SCREEN)
        AdSourceRecorder.enqueueUniqueClicks(AdFormat.FULL_SCREEN, clicks)
    }

    override fun onAdDismissedFullScreenContent() {
        AdAnalytics.logDismissed(AdPlacement.ADMOB_APP_OPEN.toString())
        controller.loadState = ShowState.SHOWED_AND_DISMISSED
        listener.onFailed(ShowState.SHOWED_AND_DISMISSED)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adError.message
        AdAnalytics.logShowFailed(AdPlacement.ADMOB_APP_OPEN.toString())
        controller.loadState = ShowState.SHOW_FAILED
        listener.onFailed(ShowState.SHOW_FAILED)
    }

    override fun onAdShowedFullScreenContent() {
        AdAnalytics.logShown(AdPlacement.ADMOB_APP_OPEN.toString())
        listener.onShown()
    }
}
