/*
 * Loads the exit native ad under different remote-config values and checks whether an ad arrives
 * and which analytics events RecordingAnalytics caught. Each test starts from a cleared ad
 * DataStore and an empty event list, activates its values, then calls loadExitAd again and again.
 * loadExitAd empties NativeAdHelper's maps first, so each call is a new load, not a cached ad. The
 * rate and click windows last a few seconds, so tests sleep past them in real time; slow machines
 * lengthen the tests but should not change their results.
 */
package ads.cooling

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.ads.AdFormat
import app.ads.AdPlacement
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.ads.DataStoreHolder
import app.ads.model.AdRequestKeys
import app.ads.nativead.NativeAdHelper
import app.ads.nativead.NativeAdListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The abuse gates every ad load passes, seen through the exit native ad: installer and package
 * rejection, the placement's load rate, clicked ads per format and clicks on one ad.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics.FirebaseAnalytics"])
class AdGatesTest {
    private lateinit var app: Application
    private lateinit var activity: ComponentActivity
    private val placement = AdPlacement.ADMOB_NATIVE_APP_EXIT
    /**
     * Turns the installer gate off so the other tests can get ads on a Robolectric install, which
     * has no Play installer.
     */
    private val allow = mapOf("REJECT_BY_INSTALLER" to "false")

    @Before
    fun setUp() {
        // The app's start sets the holders and the remote defaults
        app = ApplicationProvider.getApplicationContext()
        // Runs the main-looper tasks queued by the start before any gate is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The package gate compares against this value. Setting it to the real package means only
        // the renamed-package case trips that gate.
        AdsApplication.limitAdPackageName = app.packageName
        // Clears load and click records left by an earlier test, so they don't count toward this
        // test's limits.
        runBlocking { DataStoreHolder.getDataStore(app).edit { it.clear() } }
        // The event list is static and shared by every test in the process.
        RecordingAnalytics.events.clear()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    /**
     * Stages the values, activates them, and drains the looper so activation has finished before
     * the next load reads the gates.
     */
    private fun activate(values: Map<String, String>) {
        FirebaseRemoteConfig.setFetchedValuesForTest(values)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls up to 800 times with 25 ms between tries, about 20 s in all. Each try idles the main
     * looper so posted callbacks can run, and a timeout fails with a message naming what was
     * awaited.
     */
    private fun await(what: String, condition: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * The key NativeAdHelper.nativeAds uses: the placement's name followed by its ad unit id.
     */
    private val key get() = placement.toString() + AdRequestKeys.adUnitIdFor(placement)

    /**
     * Asks for the exit native ad as the exit dialog does, after the last one is gone (as
     * MainActivity.onDestroy leaves the maps); true when an ad came.
     */
    private fun loadExitAd(): Boolean {
        NativeAdHelper.nativeAds.clear()
        NativeAdHelper.loadingKeys.clear()
        NativeAdHelper.failedKeys.clear()
        var done = false
        // Taken before the load, so a recorded load time at or after it belongs to this call and
        // not an earlier one.
        val asked = System.currentTimeMillis()
        // The callback sets done whether or not the load produced an ad.
        runBlocking { NativeAdHelper.admobNativeAdLoad(activity, placement) { done = true } }
        await("the load to end") { done }
        val came = NativeAdHelper.nativeAds[key] != null
        // The load is counted in the background; waited for, so no write outlives the test
        if (came) await("the load to be counted") { runBlocking { getPlacementLoadsQueue(placement.toString()) }.any { it >= asked } }
        return came
    }

    @Test
    fun installsNotFromThePlayStoreAndRenamedPackagesGetNoAd() {
        // With the installer gate on and no installer recorded, the load is refused and reported
        // once.
        activate(mapOf("REJECT_BY_INSTALLER" to "true"))
        assertFalse(loadExitAd())
        assertEquals(1, RecordingAnalytics.named(AnalyticsEvents.REJECT_BY_INSTALLER).size)

        // Records the Play store as installer and initiator, which lets the same load through.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        assertTrue(loadExitAd())

        // The installer is still the Play store, so only the package gate can refuse this load.
        AdsApplication.limitAdPackageName = "com.example.renamed"
        assertFalse(loadExitAd())
        assertEquals(1, RecordingAnalytics.named(AnalyticsEvents.REJECT_BY_PACKAGE).size)
    }

    @Test
    fun thePlacementLoadRateRefusesOnceItsLoadsFillThePeriodAndRecoversAfterIt() {
        // Allows two loads per 4 s. Loads one and two fill the window, the third is refused with
        // one cooling event, and 4.1 s later the first two have aged out.
        activate(allow + mapOf("LIMIT_LOAD_COUNT" to "2", "LIMIT_LOAD_PERIOD" to "4"))
        assertTrue(loadExitAd())
        assertTrue(loadExitAd())
        assertFalse(loadExitAd())
        assertEquals(1, RecordingAnalytics.named(AnalyticsEvents.PLACEMENT_LOADS_COOLING).size)

        Thread.sleep(4100)
        assertTrue(loadExitAd())
    }

    @Test
    fun clickedAdsCoolTheirFormatOnceTheLimitIsReachedUntilThePeriodEnds() {
        // Allows two clicked ads per 4 s for the native format.
        activate(allow + mapOf("LIMIT_CLICK_COUNT" to "2", "LIMIT_CLICK_PERIOD" to "4"))
        fun clickedStored() = runBlocking { getClickedUniques(AdFormat.NATIVE).size }
        assertTrue(loadExitAd())
        // A new listener with the stored ad's key acts as a click on the ad just loaded.
        NativeAdListener(key, placement.toString()).onAdClicked()
        await("the clicked ad to be stored") { clickedStored() == 1 }
        // The same ad clicked again is no new clicked ad
        NativeAdListener(key, placement.toString()).onAdClicked()
        await("the repeat to be reported") { RecordingAnalytics.named(AnalyticsEvents.DUPLICATE_CLICKED_UNIQUE).size == 1 }
        assertEquals(1, clickedStored())
        Thread.sleep(5)
        // A new load gives a new ad, so the click below is a second distinct clicked ad.
        assertTrue(loadExitAd())
        NativeAdListener(key, placement.toString()).onAdClicked()
        await("the second clicked ad to be stored") { clickedStored() == 2 }
        // Two clicked ads in the window reach the limit, so the next load is refused and cooling
        // is reported once.
        assertFalse(loadExitAd())
        assertEquals(1, RecordingAnalytics.named(AnalyticsEvents.CLICKED_UNIQUES_COOLING).size)

        Thread.sleep(4100)
        // After the 4 s period, the stored clicks no longer count and loading works again.
        assertTrue(loadExitAd())
    }

    @Test
    fun clicksOnOneAdOverTheLimitCoolTheFormat() {
        // Allows one click per ad, and cools the format once a single over-limit click is queued,
        // for 3600 s.
        activate(allow + mapOf("LIMIT_UNIQUE_CLICKS" to "1", "LIMIT_UNIQUE_COUNT" to "1", "LIMIT_UNIQUE_PERIOD" to "3600"))
        assertTrue(loadExitAd())
        val listener = NativeAdListener(key, placement.toString())
        listener.onAdClicked()
        // One click is within the per-ad limit, so loading still works.
        assertTrue(loadExitAd())

        // A second click on the same ad goes over the one-click limit.
        listener.onAdClicked()
        await("the over-limit click to be stored") { runBlocking { AdSourceRecorder.getUniqueClicksQueue(AdFormat.NATIVE).size } == 1 }
        // With the queue holding the one over-limit click, the format is cooled and the limit
        // event is logged once.
        assertFalse(loadExitAd())
        assertEquals(1, RecordingAnalytics.named(AnalyticsEvents.UNIQUE_CLICKS_LIMIT).size)
    }
}
