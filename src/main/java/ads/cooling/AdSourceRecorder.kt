/*
 * Keeps a list of click timestamps for each ad format in DataStore and uses it to decide whether
 * that format should cool down. enqueueUniqueClicks appends the current time in a background
 * coroutine. examineCoolingByUniqueClicks trims the list to the configured count and checks how
 * quickly those clicks came. Both go through getUniqueClicksQueue and saveUniqueClicksQueue, which
 * read and write the same JSON string key.
 */
package ads.cooling

import android.os.Bundle
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import app.ads.AdPreferences
import app.ads.AdConfigKey
import app.ads.AdFormat
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.ads.DataStoreHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.LinkedList
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object AdSourceRecorder {

    @JvmStatic
    fun enqueueUniqueClicks(
        adType: AdFormat,
        adId: Int
    ) {
        val limitUniqueClicks = AdPreferences.getInstance().getLong(AdConfigKey.LIMIT_UNIQUE_CLICKS.toString())

        // Only ids above the configured limit are recorded; the call returns at once and the
        // timestamp is stored later on the IO dispatcher.
        if (adId.toLong() > limitUniqueClicks) {
            // save to queue
            GlobalScope.launch(Dispatchers.IO) {
                val now = System.currentTimeMillis()
                var uniqueClicksQueue = getUniqueClicksQueue(adType)
                uniqueClicksQueue.offer(now)
                saveUniqueClicksQueue(adType, uniqueClicksQueue)
            }
        }
    }

    @JvmStatic
    suspend fun examineCoolingByUniqueClicks(adType: AdFormat): Boolean {
        val clicksLimit = AdPreferences.getInstance().getLong(AdConfigKey.LIMIT_UNIQUE_CLICKS.toString())
        val countLimit = AdPreferences.getInstance().getLong(AdConfigKey.LIMIT_UNIQUE_COUNT.toString())
        val periodLimitSeconds = AdPreferences.getInstance().getLong(AdConfigKey.LIMIT_UNIQUE_PERIOD.toString())
        val uniqueClicksQueue = getUniqueClicksQueue(adType)

        // Drops the oldest entries so that at most countLimit timestamps remain; with a limit of 0
        // the whole list is cleared and the check below returns false.
        if (uniqueClicksQueue.size.toLong() > countLimit) {
            val overAmount = uniqueClicksQueue.size - countLimit
            for (i in 0L until overAmount) uniqueClicksQueue.pollFirst()
            saveUniqueClicksQueue(adType, uniqueClicksQueue)
        }

        // A size can't be negative, so a nonzero match here means the list has at least one entry
        // and peekFirst below can't return null.
        if (uniqueClicksQueue.size.toLong() == countLimit && countLimit != 0L) {
            val now = System.currentTimeMillis()
            val first = uniqueClicksQueue.peekFirst()!!
            val timeRange = now - first

            val periodMilliseconds = periodLimitSeconds.toDuration(DurationUnit.SECONDS)
            val customFormat = timeRange.toDuration(DurationUnit.MILLISECONDS)
            val between = customFormat.compareTo(periodMilliseconds)
            // Cooling applies when the last countLimit clicks all fell inside the period: with a
            // limit of 3, a period of 60 s, clicks at 0, 10 and 25 s and a check at 40 s, the 40 s
            // span is under 60 s.
            if (between < 0) {
                val diff = arrayListOf<Long>()
                val iterator = uniqueClicksQueue.iterator()
                var curr: Long? = iterator.run { if (hasNext()) next() else null }
                while (curr != null) {
                    val next = iterator.run { if (hasNext()) next() else null }     // probable next value
                    if (next != null) {
                        // Gaps are in whole seconds, truncated, so the example above gives [10,
                        // 15].
                        val timeDiff = (next - curr) / 1000   // sec between clicks
                        diff += timeDiff
                        curr = next
                    } else {
                        curr = null
                    }
                }

                // The gap list prints in its bracketed toString form, e.g. "5/3/60_[10, 15]" for a
                // clicks limit of 5.
                val uniqueClicks = "$clicksLimit/$countLimit/${periodLimitSeconds}_$diff"
                val bundle = Bundle()
                bundle.putString("param1", adType.name)
                bundle.putString("param2", uniqueClicks)
                AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.UNIQUE_CLICKS_LIMIT, bundle)
                return true
            }
        }
        return false
    }

    @JvmStatic
    suspend fun getUniqueClicksQueue(adType: AdFormat): LinkedList<Long> {
        val dataFlow = DataStoreHolder.getDataStore(AdsApplication.application).data
        val queueJSON = QueueFlow(dataFlow, adType).first()
        val typeToken = LongQueueTypeToken().type
        // A missing key makes QueueFlow emit null, which falls back to an empty list.
        return Gson().fromJson(queueJSON ?: "[]", typeToken)
    }

    @JvmStatic
    suspend fun saveUniqueClicksQueue(adType: AdFormat, uniqueClicksQueue: LinkedList<Long>) {
        val queueJSON = Gson().toJson(uniqueClicksQueue)
        DataStoreHolder.getDataStore(AdsApplication.application).edit { prefs ->
            prefs[stringPreferencesKey("ds_key_unique_clicks_queue_$adType")] = queueJSON
        }
    }

}
