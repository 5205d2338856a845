/*
 * Reports each paid ad impression to Firebase Analytics, the TikTok Business SDK and the Facebook
 * app events logger. Revenue arrives in micros and is turned into whole units by dividing by
 * 1,000,000. logAdImpression first sends the revenue events. It then either adds the value to two
 * DataStore totals (summary mode, chosen by an AdPreferences flag) or logs an immediate Facebook
 * purchase, adjusted by a configured rate and currency. The two Preferences keys are shared with
 * PurchaseSummaryLogger, which logAdImpressionSumEvent starts on a background coroutine to report
 * and reset those totals.
 */
package ads.cooling

import app.ads.AdConfigKey
import app.ads.AdPreferences
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.ads.DataStoreHolder
import android.os.Bundle
import app.util.BundleUtil
import util.StringUtil
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.TTBaseEvent
import com.tiktok.appevents.contents.TTContentsEventConstants
import com.tiktok.appevents.contents.TTPurchaseEvent
import java.math.BigDecimal
import java.util.Currency
import java.util.Random
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AdImpressionTracker {

    /**
     * Running total of impression values in micros; it is written only in summary mode and is read
     * and zeroed by PurchaseSummaryLogger.
     */
    val purchaseSumKey: Preferences.Key<Long> = longPreferencesKey("ds_key_fb_mobile_purchase_sum")
    /**
     * Number of impressions added to the running total, kept alongside the sum and reset with it.
     */
    val purchaseNumKey: Preferences.Key<Long> = longPreferencesKey("ds_key_fb_mobile_purchase_num")

    /**
     * Sends the revenue accumulated in summary mode as one purchase, in the background.
     */
    fun logAdImpressionSumEvent() {
        // The job is the coroutine's parent and is handed to the logger, which completes it in its
        // finally block once the summary work ends.
        val job = Job()
        GlobalScope.launch(Dispatchers.IO + job) { PurchaseSummaryLogger(job).logFbMobilePurchaseSummary() }
    }

    /**
     * valueMicros is revenue in millionths of the currency, so 1,500,000 is 1.5; precision 0 to 3
     * maps to a named type, and any other value becomes an underscore plus the number, so 7 gives
     * "_7".
     */
    fun logAdImpression(valueMicros: Long, placementName: String, currency: String, precision: Int) {
        // Mutable copy so the purchase path can swap in the configured currency.
        var currency = currency
        val precisionType: String = when (precision) {
            0 -> "UNKNOWN"
            1 -> "ESTIMATED"
            2 -> "PUBLISHER_PROVIDED"
            3 -> "PRECISE"
            else -> "_$precision"
        }
        System.out.javaClass
        val params1 = Bundle()
        params1.putDouble("value", valueMicros.toDouble() / 1000000)
        params1.putString("currency", currency)
        params1.putString("param1", precisionType)
        AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.AD_REVENUE, params1)
        val params = Bundle()
        params.putDouble("value", valueMicros.toDouble() / 1000000)
        params.putString("currency", currency)
        params.putString("param1", precisionType)
        // Buckets by raw micros: 250 goes to LOW, 5,000 to MEDIUM, and 10,000 or more to HIGH.
        when {
            valueMicros < 500 -> {
                AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.AD_REVENUE_LOW, params)
            }

            valueMicros < 10000 -> {
                AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.AD_REVENUE_MEDIUM, params)
            }

            else -> {
                AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.AD_REVENUE_HIGH, params)
            }
        }
        // Order id of the form millis_random, with the random part from 0 to 999.
        val purchaseId = "${StringUtil.currentTimeMillis()}_${(Random().nextInt(1000))}"
        var ttCurrency: TTContentsEventConstants.Currency? = null
        // valueOf throws for any code that is not in the SDK's enum; the exception is swallowed
        // and both TikTok events are skipped, while the Firebase and Facebook events still go out.
        try {
            ttCurrency = TTContentsEventConstants.Currency.valueOf(currency)
        } catch (e: Exception) {
            System.out.javaClass
        }
        if (ttCurrency != null) {
            TikTokBusinessSdk.trackTTEvent(
                TTPurchaseEvent.newBuilder(purchaseId)
                    .setCurrency(ttCurrency)
                    .setValue(valueMicros.toDouble() / 1000000)
                    .build())
            TikTokBusinessSdk.trackTTEvent(
                TTBaseEvent.newBuilder("InAppADImpr", purchaseId).addProperty("currency",
                        ttCurrency).addProperty("value",
                        valueMicros.toDouble() /
                                1000000).build())
        }
        // Sent for every impression in the impression's own currency, whichever mode follows.
        val adParams: Bundle = BundleUtil.createBundle("fb_currency", currency)
        AdsApplication.fbAppEventsLogger.logEvent("AdImpression",
                valueMicros.toDouble() / 1000000,
                adParams)
        // Held in a Ref so the coroutine lambda can capture it; a zero value is raised to 1 micro,
        // so every impression adds something to the totals and the purchase.
        val vm = Ref.LongRef()
        vm.element = valueMicros
        if (valueMicros == 0L) {
            vm.element = 1L
        }
        // In summary mode the edit runs asynchronously and the method returns before the
        // per-impression purchase; the stored totals carry no currency and are later reported as
        // USD.
        if (AdPreferences.getInstance().getBoolean(AdConfigKey.FB_MOBILE_PURCHASE_SUMMARY.toString())) {
            // Accumulates the value for the later purchase summary
            GlobalScope.launch(Dispatchers.IO) {
                DataStoreHolder.getDataStore(AdsApplication.application).edit {
                    // Missing keys count as 0, so the first impression starts the sum at its own
                    // value and the count at 1.
                    it[purchaseSumKey] = (it[purchaseSumKey] ?: 0L) + vm.element
                    it[purchaseNumKey] = (it[purchaseNumKey] ?: 0L) + 1L
                }
            }
            return
        }
        val offset: Double = AdPreferences.getInstance().getDouble(AdConfigKey.FB_MOBILE_PURCHASE_RATE.toString())
        val purchaseCurrency: String =
            AdPreferences.getInstance().getString(AdConfigKey.FB_MOBILE_PURCHASE_CURRENCY.toString())
        // This local shadows the precision parameter, so the remoteConfig and canAttribute strings
        // below use the configured value, not the impression's.
        val precision: Long = AdPreferences.getInstance().getLong(AdConfigKey.FB_MOBILE_PURCHASE_OFFSET.toString())
        System.out.javaClass
        var purchaseAmount = vm.element.toDouble() / 1000000
        // For a non-USD configured currency the amount is scaled by the rate: 20,000 micros gives
        // 0.02, and times 7.0 that is 0.14 in that currency; with USD, the amount and the
        // impression's currency are left unchanged.
        if (purchaseCurrency != "USD") {
            purchaseAmount *= offset
            currency = purchaseCurrency
        }

        val params2 = Bundle()
        // A fresh id, separate from the TikTok purchase id, fills both order id fields.
        val purchaseId2 = "${StringUtil.currentTimeMillis()}_${(Random().nextInt(1000))}"
        System.out.javaClass
        params2.putString("fb_order_id", purchaseId2)
        params2.putString("orderId", purchaseId2)
        params2.putString("precisionType", precisionType)
        params2.putLong("valueMicros", vm.element)
        params2.putString("remoteConfig", "${offset}_${purchaseCurrency}_$precision")
        params2.putString("canAttribute",
            "${purchaseAmount}_${purchaseAmount >= (1.0 / precision)}")
        params2.putString("ad_type", placementName)
        params2.putString("fb_currency", currency)
        // Currency.getInstance throws IllegalArgumentException for a code it does not know, and
        // that exception propagates to the caller.
        AdsApplication.fbAppEventsLogger.logPurchase(BigDecimal.valueOf(purchaseAmount),
            Currency.getInstance(currency),
            params2)
    }
}
