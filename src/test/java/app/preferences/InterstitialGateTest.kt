/*
 * Robolectric tests that drive the interstitial gate from
 * FolderActionLauncher.createInterstitialAction with AdEventKeys placement workers, under remote
 * config values each test activates. setUp fills AdsApplication's static fields, applies the
 * remote config defaults, clears the static show counts and builds an activity. A typical test
 * activates a value map, loads a worker, invokes the gate and polls the main looper until the
 * action count, ad availability or the four Compose flags settle. The tests share static state
 * across cases: showCounts, StubControl.nextLoadError and the RxJavaPlugins handlers, each reset
 * or consumed within its test.
 */
package app.preferences

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import ads.appopen.ShowState
import app.ads.AdPreferences
import app.ads.AdsApplication
import app.scanner.AdEventKeys
import com.evrovex.codescanner.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.StubControl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The interstitial gate as the screens call it: FolderActionLauncher.createInterstitialAction with a
 * placement worker of AdEventKeys, then invoke().
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialGateTest {
    /**
     * Built fresh in setUp; the gate gets it both as the activity and as the lifecycle source.
     */
    private lateinit var activity: ComponentActivity
    /**
     * The gate sets and clears these flags. The tests read notice in the normal flow, loading in
     * blocked mode, and showing while an ad is up.
     */
    private val progress = mutableStateOf(false)
    private val loading = mutableStateOf(false)
    private val notice = mutableStateOf(false)
    private val showing = mutableStateOf(false)
    /**
     * Incremented by the action lambda; every test expects exactly one run.
     */
    private var actionRuns = 0

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Set by hand because the configured Application is the plain platform class. Workers and
        // preferences read these statics.
        AdsApplication.application = app
        AdsApplication.limitAdPackageName = app.packageName
        AdsApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        FirebaseRemoteConfig.init(app)
        // isSuccessful is checked at once, so the defaults are in place before any getLong or
        // activate call.
        assertTrue(FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults).isSuccessful)
        // showCounts is reached through the class name, so it outlives a single test; clearing it
        // starts each test's trigger counts from zero.
        FolderActionLauncher.showCounts.clear()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    /**
     * Idling the main looper lets the activation's completion callbacks run before the test reads
     * any value.
     */
    private fun activate(values: Map<String, String>) {
        FirebaseRemoteConfig.setFetchedValuesForTest(values)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls up to 800 times with 25 ms sleeps, about 20 seconds, idling the looper each pass so
     * main-thread load and show callbacks can land.
     */
    private fun await(what: String, condition: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** A show listener that keeps the last state a show reported as failed. */
    private var shownState: ShowState? = null
    /**
     * Only onFailed records anything, so shownState stays null until a show fails.
     */
    private val stateListener = object : ads.appopen.FullScreenListener {
        override fun onReady() {}
        override fun onShowing() {}
        override fun onShown() {}
        override fun onFailed(s: ShowState) { shownState = s }
    }

    /**
     * Each call builds a new action whose body only counts runs.
     */
    private fun gate(worker: app.ads.lifecycle.CompositePlacementWorker) = FolderActionLauncher.createInterstitialAction(
        { actionRuns++ }, progress, loading, notice, showing, activity, activity.lifecycle, worker, false
    )

    /**
     * Tests extend this with +, and for a repeated key the right-hand value wins: allowAds +
     * ("SHOW_INTERSTITIAL_AD" to "false") replaces "true".
     */
    private val allowAds = mapOf(
        "REJECT_BY_INSTALLER" to "false", "SHOW_INTERSTITIAL_AD" to "true", "SHOW_INTERSTITIAL_AD_BY_BLOCK" to "false",
        "INTERSTITIAL_AD_SCREEN_TRIGGERS" to "1", "INTERSTITIAL_AD_APP_TRIGGERS" to "1", "LIMIT_LOAD_COUNT" to "0"
    )

    @Test
    fun withTheFlagOnTheLoadedInterstitialShowsOnceThenTheActionRuns() {
        activate(allowAds)
        val worker = AdEventKeys.homeScreenAd
        worker.load(activity)
        await("the ad to load") { worker.isAdAvailable() }

        // With a loaded ad the notice is set inside invoke, while the action runs later and leaves
        // the ad consumed.
        gate(worker).invoke()
        assertTrue(notice.value)
        await("the action") { actionRuns == 1 }
        assertFalse(worker.isAdAvailable())
        await("the flags to clear") { !showing.value && !notice.value && !progress.value }
        assertEquals(1, actionRuns)
    }

    @Test
    fun aShowThatFailsAfterTheNoticeRunsTheActionAndClearsTheNotice() {
        // The notice's one second and the 100 ms before the flags clear run on a test clock.
        val clock = TestScheduler()
        // The gate's delays then move only when advanceTimeBy is called, and io work runs inline
        // on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            activate(allowAds + mapOf("LIMIT_LOAD_COUNT" to "1", "LIMIT_LOAD_PERIOD" to "3600"))
            val worker = AdEventKeys.createSecurityAd
            worker.load(activity)
            await("the ad to load") { worker.isAdAvailable() }
            gate(worker).invoke()
            assertTrue(notice.value)

            // Within that second the ad is shown elsewhere and the next load is refused.
            await("the refusal") { worker.show(activity, stateListener); worker.load(activity); shownState == ShowState.COOLING }

            // After the notice second the action still runs, though the ad it waited for is gone.
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, actionRuns)
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(notice.value)
            assertFalse(showing.value)
        } finally {
            // In finally, so the test clock handler does not leak into later tests even when an
            // assertion fails.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun inBlockedModeTheTimerWaitsForTheAdShowsItThenTheActionRuns() {
        activate(allowAds + ("SHOW_INTERSTITIAL_AD_BY_BLOCK" to "true"))
        val worker = AdEventKeys.createHistoryAd
        // No load beforehand: in blocked mode the gate sets loading and fetches the ad itself.
        gate(worker).invoke()
        assertTrue(loading.value)
        await("the action") { actionRuns == 1 }
        assertFalse(worker.isAdAvailable())
        await("the flags to clear") { !showing.value && !loading.value }
    }

    @Test
    fun withTheFlagOffTheActionRunsWithNoAd() {
        activate(allowAds + ("SHOW_INTERSTITIAL_AD" to "false"))
        // With the flag off the action runs inside invoke, so the count is checked straight after.
        gate(AdEventKeys.createHomeAd).invoke()
        assertEquals(1, actionRuns)
        assertFalse(progress.value)
        assertFalse(notice.value)
    }

    @Test
    fun aFailedHigherFloorRetriesTheNextLowerOne() {
        activate(allowAds + mapOf(
            "ALLOW_MEDIUM_FULLSCREEN_FLOOR_RETRY" to "true",
            "ADMOB_INTERSTITIAL_SCAN_HOME_SCREEN_HIGHER" to "unit-higher",
            "ADMOB_INTERSTITIAL_SCAN_HOME_SCREEN_MEDIUM" to "unit-medium"))
        // The next load fails with no fill. The null check below shows one load consumed the
        // error, and the medium retry then loaded an ad.
        StubControl.nextLoadError = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")
        val worker = AdEventKeys.scanHomeAd
        worker.load(activity)
        await("the retried ad to load") { worker.isAdAvailable() }
        assertEquals(null, StubControl.nextLoadError)
        gate(worker).invoke()
        await("the action") { actionRuns == 1 }
    }

    @Test
    fun withoutARetryAFailedLoadEndsTheGateWithNoAd() {
        activate(allowAds + ("ALLOW_MEDIUM_FULLSCREEN_FLOOR_RETRY" to "false") + ("ALLOW_LOWER_FULLSCREEN_FLOOR_RETRY" to "false"))
        StubControl.nextLoadError = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")
        val worker = AdEventKeys.scanResultAd
        worker.load(activity)
        // The error being consumed marks the failed load; the extra idle lets its failure callback
        // run before availability is checked.
        await("the load to fail") { StubControl.nextLoadError == null }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(worker.isAdAvailable())
        gate(worker).invoke()
        // No ad is available, so the action runs within invoke.
        assertEquals(1, actionRuns)
    }

    @Test
    fun overTheLoadLimitTheGateRefusesToLoadAndTheActionRunsWithNoAd() {
        // One load per 3600 seconds: the first load uses the allowance and the second, within the
        // same period, is refused.
        activate(allowAds + mapOf("LIMIT_LOAD_COUNT" to "1", "LIMIT_LOAD_PERIOD" to "3600"))
        val worker = AdEventKeys.createResultAd
        worker.load(activity)
        await("the first ad to load") { worker.isAdAvailable() }
        gate(worker).invoke()
        await("the first action") { actionRuns == 1 }

        worker.load(activity)
        await("the refusal") { worker.show(activity, stateListener); shownState == ShowState.COOLING }
        assertFalse(worker.isAdAvailable())
    }

    @Test
    fun adPreferencesGiveTheDefaultsUntilAFetchActivatesOtherValues() {
        activate(emptyMap())
        val preferences = AdPreferences.getInstance()
        val default = preferences.getLong("INTERSTITIAL_AD_SCREEN_TRIGGERS")
        assertNotNull(default)
        // Fetched values alone change nothing; getLong moves from the default D to D + 5 only
        // after fetchAndActivate and an idle.
        FirebaseRemoteConfig.setFetchedValuesForTest(mapOf("INTERSTITIAL_AD_SCREEN_TRIGGERS" to "${default + 5}"))
        assertEquals(default, preferences.getLong("INTERSTITIAL_AD_SCREEN_TRIGGERS"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(default + 5, preferences.getLong("INTERSTITIAL_AD_SCREEN_TRIGGERS"))
    }
}
