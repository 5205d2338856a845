/*
 * Loads and shows one interstitial ad per placement, stepping down through price tiers when a tier
 * has no configured unit id or returns no fill. load runs its gate checks on the IO dispatcher,
 * records the load, sets isReloading, then starts loadWithFloor on the main thread. The SDK
 * callbacks either store the ad with its load time or start a retry at a lower tier. show plays a
 * fresh ad and clears it, or reports the recorded ShowState to the listener. AdShowCallback shares
 * the state field and writes the outcome after a show.
 */
package ads.appopen

import analytics.AdAnalytics
import ads.cooling.AdSourceRecorder
import ads.cooling.enqueuePlacementLoads
import ads.cooling.examineCoolingByClickedUniques
import ads.cooling.examineCoolingByPlacementLoads
import ads.cooling.checkAndLogRejection
import android.app.Activity
import android.text.format.DateUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.ads.AdPreferences
import app.ads.AdConfigKey
import app.ads.AdFormat
import app.ads.AdPlacement
import app.ads.AdTier
import app.ads.AdsApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.events.PaidEventForwarder
import util.StringUtil
import java.util.Date

class InterstitialController(val placement: AdPlacement) : AppOpenAdapter {

    var ad: InterstitialAd? = null
    /**
     * Holds the last outcome. It is null after a load starts and after success, REJECT or COOLING
     * from load's gates, and LOAD_FAILED when the tier chain ends. AdShowCallback sets the show
     * outcomes.
     */
    var state: ShowState? = null
    /**
     * Set from the start of a request chain until a load succeeds or finally fails. load returns
     * early while it is set, so overlapping calls issue no second request.
     */
    var isReloading = false

    var loadedAtMillis: Long = 0L

    override fun isAdAvailable(): Boolean {
        // An ad counts only for under one hour after loading. Loaded 3,599,999 ms ago it is
        // available; loaded 3,600,000 ms ago it is not.
        return ad != null && StringUtil.currentTimeMillis() - loadedAtMillis < DateUtils.HOUR_IN_MILLIS
    }

    override fun getAdUnitName(): String {
        return placement.toString()
    }

    override fun load(activity: Activity) {
        GlobalScope.launch(Dispatchers.IO) {
            // The gates run in this order. Only the rejection and cooling branches write a state;
            // an in-flight load or a still-valid ad leaves the state untouched.
            if (checkAndLogRejection(activity, placement.toString())) {
                state = ShowState.REJECT
                return@launch
            }
            if (isReloading) {
                return@launch
            }
            if (isAdAvailable()) {
                return@launch
            }
            val adUnitId = placement.toString()
            if (examineCoolingByPlacementLoads(adUnitId)) {
                state = ShowState.COOLING
                return@launch
            }
            val format = AdFormat.FULL_SCREEN
            if (examineCoolingByClickedUniques(format)) {
                state = ShowState.COOLING
                return@launch
            }
            if (AdSourceRecorder.examineCoolingByUniqueClicks(format)) {
                state = ShowState.COOLING
                return@launch
            }

            // Past all gates, the load is counted for placement cooling. initialFloor is reset so
            // the chain below can capture the tier of its first real request.
            enqueuePlacementLoads(adUnitId)
            ad = null
            state = null
            isReloading = true
            initialFloor = null

            GlobalScope.launch(Dispatchers.Main) {
                // This local is only the starting tier, handed over as floor. The field with the
                // same name is set inside loadWithFloor.
                val initialFloor = AdTier.forFormat(AdFormat.FULL_SCREEN)
                loadWithFloor(activity, initialFloor)
            }
        }
    }

    var initialFloor: AdTier? = null
    private fun loadWithFloor(activity: Activity, floor: AdTier?) {
        if (floor == null) {
            return
        }
        // The key is built from the placement and tier strings. It is used for analytics and is
        // also the preference key read for the unit id.
        val adUnitIdKey = placement.toString() + "_$floor"
        var adUnitId = AdPreferences.getInstance().getString(placement.toString() + "_$floor")

        // Without a configured unit id, step down to the next floor; the lowest floor uses the bundled id
        if (adUnitId.isNullOrBlank()) {
            // With no ids for HIGHER and MEDIUM, the recursion walks to LOWER. LOWER falls back to
            // the placement's bundled string resource, so reaching LOWER always issues a request.
            if (floor != AdTier.LOWER) {
                loadWithFloor(activity, floor.nextLower())
                return
            } else {
                adUnitId = AdsApplication.application.getString(placement.placementId)
            }
        }

        // Captured once per chain. If HIGHER had no id and MEDIUM is requested, initialFloor
        // becomes MEDIUM, and later comparisons against it flag loads at lower tiers.
        if (initialFloor == null) {
            initialFloor = floor
        }

        AdAnalytics.logLoadRequest(adUnitIdKey)

        val startLoadTime = Date().time

        InterstitialAd.load(
            activity,
            adUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    AdAnalytics.logLoadFailed(loadAdError.code, adUnitIdKey, loadAdError.message)

                    if (initialFloor != floor) {
                        AdAnalytics.logFloorLoadFailed(placement.toString(), initialFloor!!, floor, loadAdError.code, loadAdError.message)
                    }

                    val loadDuration = StringUtil.currentTimeMillis() - startLoadTime
                    // Failures that took more than 7 seconds are logged in whole seconds; for
                    // example, 8,500 ms logs 8.
                    if (loadDuration > 7 * DateUtils.SECOND_IN_MILLIS) {
                        AdAnalytics.logSlowLoadFailed(loadAdError.code, (loadDuration / 1000).toInt(), adUnitIdKey)
                    }

                    // HIGHER drops to MEDIUM when that retry flag is on, otherwise to LOWER if its
                    // flag is on. MEDIUM can only drop to LOWER, and LOWER never retries.
                    val retryFloor = when (floor) {
                        AdTier.HIGHER -> when {
                            AdPreferences.getInstance().getBoolean(AdConfigKey.ALLOW_MEDIUM_FULLSCREEN_FLOOR_RETRY.toString()) -> AdTier.MEDIUM
                            AdPreferences.getInstance().getBoolean(AdConfigKey.ALLOW_LOWER_FULLSCREEN_FLOOR_RETRY.toString()) -> AdTier.LOWER
                            else -> null
                        }

                        AdTier.MEDIUM -> when {
                            AdPreferences.getInstance().getBoolean(AdConfigKey.ALLOW_LOWER_FULLSCREEN_FLOOR_RETRY.toString()) -> AdTier.LOWER
                            else -> null
                        }
                        else -> null
                    }
                    // Retry at a lower floor only when the failure was caused by the floor price
                    if (retryFloor != null && loadAdError.code == AdRequest.ERROR_CODE_NO_FILL && (loadAdError.message.contains("No ads meet eCPM floor.", ignoreCase = true) || loadAdError.message == "No fill.")) {
                        AdAnalytics.logFloorRetry(placement.toString(), initialFloor!!, retryFloor, loadAdError.message)

                        // The retry keeps isReloading set and initialFloor unchanged. If the retry
                        // tier has no configured id, loadWithFloor steps further down.
                        loadWithFloor(activity, retryFloor)
                    } else {
                        // The chain ends here. The next load call may start again, and show will
                        // report LOAD_FAILED.
                        isReloading = false
                        state = ShowState.LOAD_FAILED
                    }
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    AdAnalytics.logLoaded(adUnitIdKey)

                    if (initialFloor != floor) {
                        AdAnalytics.logFloorLoaded(placement.toString(), initialFloor!!, floor)
                    }

                    this@InterstitialController.ad = ad
                    isReloading = false
                    // This timestamp starts the one-hour window checked by isAdAvailable.
                    loadedAtMillis = StringUtil.currentTimeMillis()

                    val loadDuration = loadedAtMillis - startLoadTime
                    if (loadDuration > 7 * DateUtils.SECOND_IN_MILLIS) {
                        AdAnalytics.logSlowLoad((loadDuration / 1000).toInt(), adUnitIdKey)
                    }
                }
            }
        )
    }

    override fun show(
        activity: Activity,
        listener: FullScreenListener
    ) {
        if (isAdAvailable()) {
            AdAnalytics.logShowRequest(placement.toString())
            listener.onShowing()
            ad!!.setImmersiveMode(true)
            ad!!.setOnPaidEventListener(PaidEventForwarder(this))
            // A new callback is made for each show, so the click count starts at zero for each
            // displayed ad.
            ad!!.fullScreenContentCallback = AdShowCallback(this, listener)
            ad!!.show(activity)

            // Clearing the reference makes isAdAvailable false, so the same ad is not shown twice
            // and the next load can fetch another.
            ad = null
        } else {
            when (state) {
                // Without a ready ad, only these three states are reported as failures. Any other
                // state reaches onReady, including null before any load or while a load is in
                // flight.
                ShowState.REJECT, ShowState.COOLING, ShowState.LOAD_FAILED -> {
                    listener.onFailed(state!!)
                }

                else -> listener.onReady()
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
