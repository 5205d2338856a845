/*
 * Drives PaidEventReporter directly with AdValue objects and checks what RecordingAnalytics
 * captured and what the DataStore holds. The default mode logs revenue per impression, with a tier
 * event chosen by size. Summary mode instead accumulates a count and a sum of micros in the
 * DataStore until AdImpressionTracker.logAdImpressionSumEvent logs the total and zeroes both.
 * Additions happen off the test thread, so the test polls the stored values.
 */
package ads.cooling

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.ads.DataStoreHolder
import app.ads.nativead.PaidEventReporter
import com.evrovex.codescanner.AndroidApplication
import com.google.android.gms.ads.AdValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The revenue of each ad impression, as the paid-event listener the app sets on its ads reports it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics.FirebaseAnalytics"])
class AdRevenueTest {
    /**
     * Built with the exit placement's name.
     */
    private val reporter = PaidEventReporter("ADMOB_NATIVE_APP_EXIT")

    @Before
    fun setUp() {
        // Only its effect is used: the app's start must have run so that
        // AdsApplication.application is set for the DataStore calls below.
        ApplicationProvider.getApplicationContext<AndroidApplication>()
        shadowOf(Looper.getMainLooper()).idle()
        // Clears stored counts and sums from earlier tests.
        runBlocking { DataStoreHolder.getDataStore(AdsApplication.application).edit { it.clear() } }
    }

    private fun activate(values: Map<String, String>) {
        FirebaseRemoteConfig.setFetchedValuesForTest(values)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads one snapshot of the preferences, blocking the test thread until the DataStore emits.
     */
    private fun stored() = runBlocking { DataStoreHolder.getDataStore(AdsApplication.application).data.first() }

    private fun await(what: String, condition: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun aPaidEventLogsAdRevenueWithItsValueAndTheTierEventOfItsSize() {
        // No overrides, so defaults apply and each impression is logged on its own.
        activate(emptyMap())
        // The cases sit on the tier edges: 499 micros is LOW, 500 and 9 999 are MEDIUM, 10 000 is
        // HIGH. So MEDIUM covers 500 up to but not including 10 000 micros.
        for ((micros, tier) in listOf(
            499L to AnalyticsEvents.AD_REVENUE_LOW, 500L to AnalyticsEvents.AD_REVENUE_MEDIUM,
            9_999L to AnalyticsEvents.AD_REVENUE_MEDIUM, 10_000L to AnalyticsEvents.AD_REVENUE_HIGH
        )) {
            RecordingAnalytics.events.clear()
            // Precision 3 is AdValue's PRECISE type, which is why param1 is expected to read
            // "PRECISE".
            reporter.onPaidEvent(AdValue(3, "USD", micros))
            // Iterating a synchronized list needs its lock. The prefix filter picks out the
            // revenue event and the tier event.
            val revenueEvents = synchronized(RecordingAnalytics.events) { RecordingAnalytics.events.filter { it.first.startsWith("ad_revenue") } }
            // Exactly two events are expected, in this order: the general revenue event, then the
            // tier event.
            assertEquals(listOf(AnalyticsEvents.AD_REVENUE, tier), revenueEvents.map { it.first })
            for ((_, params) in revenueEvents) {
                // Both events carry the value in currency units; for example, 500 micros gives
                // 0.0005.
                assertEquals(micros / 1_000_000.0, params!!.getDouble("value"), 1e-12)
                assertEquals("USD", params.getString("currency"))
                assertEquals("PRECISE", params.getString("param1"))
            }
        }
    }

    @Test
    fun inSummaryModeImpressionsAddUpUntilTheSummaryIsLoggedAndReset() {
        // Summary mode: impressions are added up instead of logged one by one.
        activate(mapOf("FB_MOBILE_PURCHASE_SUMMARY" to "true"))
        RecordingAnalytics.events.clear()
        // A zero value counts as one micro
        reporter.onPaidEvent(AdValue(1, "USD", 0L))
        // Together with the zero counted as one micro, this gives a count of 2 and a sum of 2 500
        // 001 micros.
        reporter.onPaidEvent(AdValue(1, "USD", 2_500_000L))
        await("both impressions to be added") { stored()[AdImpressionTracker.purchaseNumKey] == 2L }
        assertEquals(2_500_001L, stored()[AdImpressionTracker.purchaseSumKey])
        // Adding impressions logs nothing on its own.
        assertEquals(0, RecordingAnalytics.named(AnalyticsEvents.FB_PURCHASE_SUMMARY).size)

        // What the lifecycle tracker runs when the app pauses
        AdImpressionTracker.logAdImpressionSumEvent()
        // The summary logs 2 500 001 / 1 000 000 = 2.500001 and resets both totals to zero.
        await("the totals to be reset") { stored()[AdImpressionTracker.purchaseNumKey] == 0L }
        assertEquals(0L, stored()[AdImpressionTracker.purchaseSumKey])
        assertEquals(2.500001, RecordingAnalytics.named(AnalyticsEvents.FB_PURCHASE_SUMMARY).single()!!.getDouble("value"), 1e-9)
    }
}
