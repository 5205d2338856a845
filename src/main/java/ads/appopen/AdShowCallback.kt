/*
 * Relays full-screen ad events from the Google Mobile Ads SDK to analytics, to the controller's
 * state and to the caller's FullScreenListener. InterstitialController.show attaches a new
 * instance for each show, so the click counter belongs to one displayed ad. Dismissal and show
 * failure each store a ShowState on the controller and report it through onFailed.
 */
package ads.appopen

import analytics.AdAnalytics
import ads.cooling.AdSourceRecorder
import ads.cooling.enqueueClickedUniques
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.util.concurrent.atomic.AtomicInteger
import app.ads.AdFormat

internal class AdShowCallback(
    private val controller: InterstitialController,
    private val callback: FullScreenListener
) : FullScreenContentCallback() {

    private val clickCount = AtomicInteger(0)

    override fun onAdShowedFullScreenContent() {
        AdAnalytics.logShown(controller.placement.toString())
        callback.onShown()
    }

    override fun onAdDismissedFullScreenContent() {
        AdAnalytics.logDismissed(controller.placement.toString())
        controller.state = ShowState.SHOWED_AND_DISMISSED
        callback.onFailed(ShowState.SHOWED_AND_DISMISSED)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdAnalytics.logShowFailed(controller.placement.toString())
        controller.state = ShowState.SHOW_FAILED
        callback.onFailed(ShowState.SHOW_FAILED)
    }

    override fun onAdClicked() {
        // The first click of this ad gives 1 and a second click gives 2. That running count goes
        // to analytics and to the unique-click recorder, which load later checks for cooling.
        val clickCount = this.clickCount.incrementAndGet()
        AdAnalytics.logClick(clickCount, controller.placement.toString())

        enqueueClickedUniques(
            adUnitId = controller.loadedAtMillis,
            placementName = controller.placement.toString(),
            adType = AdFormat.FULL_SCREEN
        )

        AdSourceRecorder.enqueueUniqueClicks(AdFormat.FULL_SCREEN, clickCount)
    }
}
