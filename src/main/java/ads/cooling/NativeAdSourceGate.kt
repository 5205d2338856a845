/*
 * Tracks distinct clicked ad unit ids per ad format in a persisted JSON queue, and checks a
 * click-based cooling rule against it. enqueueClickedUniques adds an id only when it is absent and
 * logs a duplicate event otherwise. examineCoolingByClickedUniques trims the queue to the
 * configured click count. When the queue is full, it subtracts the oldest stored value from the
 * current milliseconds, compares the result with the configured period in seconds, and logs and
 * returns true when the result is smaller. Reads go through ClickedUniquesQueueFlow and writes
 * through SaveClickedUniquesQueueAction, with Gson for the JSON.
 */
@file:JvmName("NativeAdSourceGate")

package ads.cooling

import app.ads.AdConfigKey
import app.ads.AdFormat as AdType
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.ads.DataStoreHolder
import android.os.Bundle
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import app.ads.AdPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.util.LinkedList
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Runs in GlobalScope on the IO dispatcher; an id already present is only logged, so this path
 * never stores a second copy of it.
 */
fun enqueueClickedUniques(
    adUnitId: Long,
    placementName: String,
    adType: AdType
) {
    GlobalScope.launch(Dispatchers.IO) {
        val queue = getClickedUniques(adType)

        if (queue.contains(adUnitId)) {
            formatTime(adUnitId)
            val bundle = Bundle()
            bundle.putString("param1", adType.name)
            bundle.putLong("param2", adUnitId)
            bundle.putString("param3", placementName)
            AdsApplication.firebaseAnalytics.logEvent(
                AnalyticsEvents.DUPLICATE_CLICKED_UNIQUE,
                bundle
            )
        } else {
            queue.offer(adUnitId)
            saveClickedUniques(adType, queue)
        }
    }
}

/**
 * Example: with a count limit of 2 and a period of 30, the queue [a, b, c] becomes [b, c]. The
 * method then returns true when the current milliseconds minus b is under 30,000.
 */
suspend fun examineCoolingByClickedUniques(adType: AdType): Boolean {

    val limitCount =
        AdPreferences.getInstance().getLong(AdConfigKey.LIMIT_CLICK_COUNT.toString())
    val limitPeriod =
        AdPreferences.getInstance().getLong(AdConfigKey.LIMIT_CLICK_PERIOD.toString())

    val queue = getClickedUniques(adType)
    queue.joinToString { it.toString() }

    // Keeps only the newest limitCount values and saves the trimmed queue; a limit of 0 empties
    // it.
    if (queue.size > limitCount) {
        val diff = queue.size - limitCount
        for (i in 0 until diff) {
            queue.pollFirst()
        }
        saveClickedUniques(adType, queue)
    }

    // A limit of 0 disables cooling; a size equal to a non-zero limit guarantees peekFirst has an
    // element.
    if (queue.size.toLong() == limitCount && limitCount != 0L) {

        val currentMillis = System.currentTimeMillis()
        val firstAtQueue = queue.peekFirst()!!

        // cooling applies while the oldest entry of a full queue is younger than the limit period
        if (
            (currentMillis - firstAtQueue).toDuration(
                DurationUnit.MILLISECONDS
            ).compareTo(
                limitPeriod.toDuration(
                    DurationUnit.SECONDS
                )
            ) < 0
        ) {
            formatTime(currentMillis)
            formatTime(firstAtQueue)
            // Differences between neighbouring stored values, divided by 1000 with integer
            // division.
            val queueString = queue.zipWithNext { a, b -> b.minus(a).div(1000L) }.toString()
            val bundle = Bundle()
            bundle.putString("param1", adType.name)
            bundle.putString("param2", "${limitCount}/${limitPeriod}_$queueString")
            AdsApplication.firebaseAnalytics.logEvent(
                AnalyticsEvents.CLICKED_UNIQUES_COOLING,
                bundle
            )
            return true
        } else {
            formatTime(currentMillis)
            formatTime(firstAtQueue)
            return false
        }
    } else {
        return false
    }
}

/**
 * A missing stored string falls back to "[]", so an unseen format starts with an empty queue.
 */
suspend fun getClickedUniques(adType: AdType): LinkedList<Long> {
    val placementQueueFlow = ClickedUniquesQueueFlow(
        DataStoreHolder.getDataStore(AdsApplication.application).data,
        adType
    )
    return placementQueueFlow
        .firstOrNull()
        .let { it ?: "[]" }
        .let {
            Gson().fromJson<LinkedList<Long>>(it, ClickedUniquesQueueType().type)
        }
}

/**
 * Serializes the queue and hands the JSON, together with the format, to
 * SaveClickedUniquesQueueAction inside a DataStore edit.
 */
suspend fun saveClickedUniques(adType: AdType, list: LinkedList<Long>) {
    Gson().toJson(list)
        .let { listInString ->
            DataStoreHolder.getDataStore(AdsApplication.application).edit(
                SaveClickedUniquesQueueAction(adType, listInString)
            )
        }
}
