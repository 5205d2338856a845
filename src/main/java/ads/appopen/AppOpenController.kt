/*
 * Loads and shows one AdMob app open ad, stepping down through ad tiers when a tier has no ad unit
 * id or returns no fill. load runs rejection, duplicate and cooling gates on an IO coroutine under
 * gateLock, resets the shared fields, then calls loadAd on the main thread. The callback in loadAd
 * either retries at a lower tier or stores the ad and its load time, which isAdAvailable and show
 * read. show plays an unexpired ad, reports a failing loadState, or tells the listener it is
 * ready.
 */
package ads.appopen

import app.ads.AdConfigKey
import app.ads.AdFormat
import app.ads.AdTier
import app.ads.AdsApplication
import app.ads.AdPlacement
import analytics.AdAnalytics
import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import ads.cooling.AdSourceRecorder
import ads.cooling.enqueuePlacementLoads
import ads.cooling.examineCoolingByClickedUniques
import ads.cooling.examineCoolingByPlacementLoads
import ads.cooling.checkAndLogRejection
import app.ads.nativead.PaidEventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.ads.AdPreferences
import util.StringUtil
import java.util.Date

class AppOpenController : AppOpenAdapter {
    /**
     * Set by a successful load callback and cleared both when a new load starts and right after
     * each show.
     */
    var ad: AppOpenAd? = null
    /**
     * Last outcome for show to report; it is null from the start of a load until that load fails,
     * and stays null after a success.
     */
    var loadState: ShowState? = null
    var loading = false
    /**
     * First tier in the current load that had an ad unit id; retries keep it so floor fallbacks
     * can be logged against it.
     */
    var floor: AdTier? = null
    /**
     * Wall-clock millis of the last successful load, read by isAdAvailable and by the click
     * callback.
     */
    var loadedTime = 0L
    // One load's gates finish before the next load's start (the splash timer and the ad status
    // callback both load at start, and the gates suspend), so the second sees loading set and
    // cannot reset floor under the first load's callbacks.
    private val gateLock = Mutex()

    /**
     * An ad expires 4 * 3600000 ms (four hours) after loading: one loaded 3 h 59 min ago is
     * available, one loaded 4 h ago is not.
     */
    override fun isAdAvailable() = (ad != null) && ((StringUtil.currentTimeMillis() - loadedTime) < (4*3600000))

    override fun getAdUnitName(): String = AdPlacement.ADMOB_APP_OPEN.toString()

    override fun load(activity: Activity) {
        GlobalScope.launch(Dispatchers.IO) {
            gateLock.withLock {
            val adPlacement = AdPlacement.ADMOB_APP_OPEN
            if (checkAndLogRejection(activity, adPlacement.toString())) {
                loadState = ShowState.REJECT
                return@launch
            }

            // A load in flight or an unexpired ad ends the call without touching loadState, so
            // show keeps reporting the earlier state.
            if (loading) {
                adPlacement.toString()
                return@launch
            }

            if (isAdAvailable()) {
                adPlacement.toString()
                return@launch
            }

            if (examineCoolingByPlacementLoads(adPlacement.toString())) {
                loadState = ShowState.COOLING
                return@launch
            }

            // check if this ad source is blocked by the cooling gate
            if (examineCoolingByClickedUniques(AdFormat.FULL_SCREEN)) {
                loadState = ShowState.COOLING
                return@launch
            }

            // check if this ad format is cooling down
            if (AdSourceRecorder.examineCoolingByUniqueClicks(AdFormat.FULL_SCREEN)) {
                loadState = ShowState.COOLING
                return@launch
            }

            // Only loads that pass every gate are recorded for the placement-load cooling check.
            enqueuePlacementLoads(adPlacement.toString())
            
            // Clearing ad and loadState makes show answer onReady until the load callback settles
            // the outcome.
            ad = null
            loadState = null
            loading = true
            floor = null

            GlobalScope.launch(Dispatchers.Main) {
                val adTier = AdTier.forFormat(AdFormat.FULL_SCREEN)
                this@AppOpenController.loadAd(activity, adTier)
            }
            }
        }
    }

    /**
     * A null tier returns at once and leaves loading and loadState unchanged.
     */
    fun loadAd(activity: Activity, tier: AdTier?) {
        if (tier == null)
            return

        val placement = AdPlacement.ADMOB_APP_OPEN
        val adUnitName = "${placement}_$tier"

        // see where we should get the ad unit id from
        val remoteAdUnitId = AdPreferences.getInstance().getString("${placement}_$tier")
        // The preference key and the ad unit name share the form placement_tier. A blank remote id
        // on LOWER uses the bundled resource id; on any other tier the call recurses one tier
        // lower and returns, so a blank HIGHER id with a set MEDIUM id requests MEDIUM.
        val adUnitId =
            if (remoteAdUnitId.isBlank()) {
                if (tier == AdTier.LOWER)
                    AdsApplication.application.getString(R.string.admob_app_open)
                else {
                    loadAd(activity, tier.nextLower())  // fall back to the next lower tier
                    return
                }
            }
            else remoteAdUnitId

        // set the initial floor only once
        if (floor == null)
            // The blank-id fallback returns before this line, so floor is the first tier that has
            // an id.
            floor = tier

        AdAnalytics.logLoadRequest(adUnitName)  // log that we are making a request

        val timeLoaded = Date().time
        val loader = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loadAdError.domain
                loadAdError.message
                loadAdError.code

                // analytics
                AdAnalytics.logLoadFailed(loadAdError.code, adUnitName, loadAdError.message)
                // floor differs from tier only on loads started by a retry below.
                if (floor != tier)
                    AdAnalytics.logFloorLoadFailed(AdPlacement.ADMOB_APP_OPEN.toString(), floor!!, tier, loadAdError.code, loadAdError.message)

                val timeLapsed = StringUtil.currentTimeMillis() - timeLoaded
                // Slow loads are logged in whole seconds: 9500 ms is logged as 9.
                if (timeLapsed > 7000)
                    AdAnalytics.logSlowLoadFailed(loadAdError.code, (timeLapsed / 1000).toInt(), adUnitName)

                // determine whether to allow a retry and which lower floor to go to
                val canRetry = when (tier) {
                    AdTier.HIGHER -> {
                        if (AdPreferences.getInstance().getBoolean(AdConfigKey.ALLOW_MEDIUM_FULLSCREEN_FLOOR_RETRY.toString()))
                            AdTier.MEDIUM
                        else if (AdPreferences.getInstance().getBoolean(AdConfigKey.ALLOW_LOWER_FULLSCREEN_FLOOR_RETRY.toString()))
                            AdTier.LOWER
                        else
                            null
                    }

                    AdTier.MEDIUM -> {
                        if (AdPreferences.getInstance().getBoolean(AdConfigKey.ALLOW_LOWER_FULLSCREEN_FLOOR_RETRY.toString()))
                            AdTier.LOWER
                        else
                            null
                    }

                    else -> null
                }

                // Only a no-fill error whose message mentions the eCPM floor (in any case) or is
                // exactly "No fill." retries; loading stays true through the retry.
                val retry = canRetry != null && loadAdError.code == AdRequest.ERROR_CODE_NO_FILL && (loadAdError.message.contains("No ads meet eCPM floor.", ignoreCase = true) || loadAdError.message == "No fill.")
                if (retry) {
                    AdAnalytics.logFloorRetry(AdPlacement.ADMOB_APP_OPEN.toString(), floor!!, canRetry!!, loadAdError.message)
                    loadAd(activity, canRetry)
                }
                else {
                    loading = false
                    loadState = ShowState.LOAD_FAILED
                }
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                // analytics
                AdAnalytics.logLoaded(adUnitName)

                if (floor != tier)
                    AdAnalytics.logFloorLoaded(AdPlacement.ADMOB_APP_OPEN.toString(), floor!!, tier)

                // loadState is left null, so the next show call plays this ad.
                this@AppOpenController.ad = ad

                loading = false
                loadedTime = StringUtil.currentTimeMillis()

                val timeLapsed = loadedTime - timeLoaded
                if (timeLapsed > 7000)
                    AdAnalytics.logSlowLoad((timeLapsed / 1000).toInt(), adUnitName)
            }
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(activity, adUnitId, request, loader)
    }

    override fun show(activity: Activity, listener: FullScreenListener) {
        val adPlacement = AdPlacement.ADMOB_APP_OPEN

        when {
            isAdAvailable() -> {
                adPlacement.toString()
                AdAnalytics.logShowRequest(AdPlacement.ADMOB_APP_OPEN.toString())  // log that we will show the ad
                // The listener hears onShowing before the ad's own show call and its content
                // callbacks.
                listener.onShowing()

                with (ad!!) {
                    setImmersiveMode(true)
                    setOnPaidEventListener(PaidEventReporter(adPlacement.toString()))
                    // A new callback per show gives each shown ad its own click count.
                    fullScreenContentCallback = AppOpenFullScreenCallback(this@AppOpenController, listener)
                    show(activity)
                }
                ad = null  // make sure we don't show an old ad next time
            }
            ((loadState == ShowState.REJECT) || (loadState == ShowState.COOLING) || (loadState == ShowState.LOAD_FAILED)) -> {
                adPlacement.toString()
                listener.onFailed(loadState!!)
            }
            else -> listener.onReady()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
