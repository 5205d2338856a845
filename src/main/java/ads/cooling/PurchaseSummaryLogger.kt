/*
 * Turns the revenue totals that AdImpressionTracker stores in summary mode into one USD purchase
 * on Facebook plus a Firebase summary event, then sets both totals back to zero. Its single method
 * is a suspend function run on the coroutine that logAdImpressionSumEvent launches, and it
 * completes the job given to it when done.
 */
package ads.cooling

import kotlinx.coroutines.CompletableJob
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.ads.DataStoreHolder
import android.os.Bundle
import app.ui.Crashlytics
import java.math.BigDecimal
import java.util.Currency
import java.util.Date
import java.util.Random
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Reports the revenue accumulated by AdImpressionTracker as one summary purchase, then clears the
 * totals; adScope.complete() runs on every path, including errors.
 */
class PurchaseSummaryLogger(private val adScope: CompletableJob) {

    suspend fun logFbMobilePurchaseSummary() {
        try {
            // Each total is read once from the current DataStore snapshot with first(); a missing
            // key is read as 0.
            val purchaseSum =
                DataStoreHolder.getDataStore(AdsApplication.application).data.map {
                    it[AdImpressionTracker.purchaseSumKey]
                }.first() ?: 0L
            val purchaseNum =
                DataStoreHolder.getDataStore(AdsApplication.application).data.map {
                    it[AdImpressionTracker.purchaseNumKey]
                }.first() ?: 0L
            // Only a positive sum triggers reporting; with a zero sum nothing is sent and the
            // count is left as stored.
            if (purchaseSum > 0) {
                val orderId = "${Date().time}_${Random().nextInt(1000)}"
                System.out.javaClass
                val bundle = Bundle()
                bundle.putString("fb_order_id", orderId)
                bundle.putLong("valueMicros", purchaseSum)
                bundle.putLong("purchaseNum", purchaseNum)
                bundle.putString("ad_type", "SUMMARY")
                bundle.putString("fb_currency", "USD")
                // Micros become dollars by dividing by 1,000,000.0, so a sum of 2,500,000 is
                // logged as 2.5 USD; the count goes only into the bundle.
                AdsApplication.fbAppEventsLogger.logPurchase(
                    BigDecimal.valueOf(purchaseSum / 1000000.0),
                    Currency.getInstance("USD"),
                    bundle)
                val bundle1 = Bundle().apply {
                    putDouble("value", purchaseSum / 1000000.0)
                    putString("currency", "USD")
                }
                AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.FB_PURCHASE_SUMMARY, bundle1)
                // Reset the accumulated sum and count once the summary has been sent
                DataStoreHolder.getDataStore(AdsApplication.application).edit {
                    it[AdImpressionTracker.purchaseSumKey] = 0L
                }
                DataStoreHolder.getDataStore(AdsApplication.application).edit {
                    it[AdImpressionTracker.purchaseNumKey] = 0L
                }
            }
        } catch (e: Exception) {
            // Any exception is recorded without being rethrown; if it happens before the resets,
            // the totals stay stored for the next call.
            Crashlytics.instance().recordError(e, emptyMap())
            e.printStackTrace()
        } finally {
            // Completing the job here lets the parent Job created by logAdImpressionSumEvent
            // finish, whether or not sending succeeded.
            adScope.complete()
        }

    }
}
