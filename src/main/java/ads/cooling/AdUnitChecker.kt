/*
 * Records load timestamps for each placement in a JSON queue persisted in DataStore, and decides
 * whether that placement is in a load cooling period. enqueuePlacementLoads appends the current
 * time in the background. examineCoolingByPlacementLoads reads the same queue, trims it to the
 * configured count, and reports cooling when the queue is full and its oldest entry falls inside
 * the configured period. Both go through getPlacementLoadsQueue and savePlacementLoadsQueue, which
 * share one string key per placement. Because enqueue returns before its write finishes, a check
 * made right after it may read the queue without the new entry.
 */
@file:JvmName("AdUnitChecker")

package ads.cooling

import app.ads.AdConfigKey
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.ads.DataStoreHolder
import android.os.Bundle
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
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
 * Appends the current epoch milliseconds to the tail of this placement's queue and writes it back;
 * the work runs in GlobalScope on the IO dispatcher, so the caller never waits for it.
 */
fun enqueuePlacementLoads(placementName: String) {
    GlobalScope.launch(Dispatchers.IO) {
        val current = System.currentTimeMillis()

        val queue = getPlacementLoadsQueue(placementName)

        queue.offer(current)
        savePlacementLoadsQueue(placementName, queue)
    }
}

/**
 * Example: with a count limit of 3 and a period of 60, the queue [now-100s, now-50s, now-20s,
 * now-5s] is trimmed to its last three; the oldest is then 50 s old, which is under 60 s, so this
 * returns true.
 */
suspend fun examineCoolingByPlacementLoads(
    placementName: String,
): Boolean {

    val limitLoadsCount =
        AdPreferences.getInstance().getLong(AdConfigKey.LIMIT_LOAD_COUNT.toString())
    val limitLoadsPeriod =
        AdPreferences.getInstance().getLong(AdConfigKey.LIMIT_LOAD_PERIOD.toString())

    val queue = getPlacementLoadsQueue(placementName)
    queue.joinToString { it.toString() }

    // The oldest entries are dropped so that only the newest limitLoadsCount timestamps remain,
    // and the trimmed queue is saved; a limit of 0 empties the queue.
    if (queue.size > limitLoadsCount) {

        val diff = queue.size - limitLoadsCount
        for (i in 0 until diff) {
            queue.pollFirst()
        }
        savePlacementLoadsQueue(placementName, queue)
    }

    // A count limit of 0 turns cooling off; otherwise a size equal to the limit means the queue is
    // non-empty, so peekFirst returns a value.
    if (queue.size.toLong() == limitLoadsCount && limitLoadsCount != 0L) {

        val current = System.currentTimeMillis()
        val first = queue.peekFirst()!!

        // cooling applies while the oldest entry of a full queue is younger than the limit period
        if (
            (current - first).toDuration(DurationUnit.MILLISECONDS)
                .compareTo(
                    limitLoadsPeriod.toDuration(DurationUnit.SECONDS)
                ) < 0
        ) {
            formatTime(current)
            formatTime(first)
            // Gaps between consecutive timestamps in whole seconds, e.g. [1000, 4500, 10000] gives
            // [3, 5].
            val queueString = queue.zipWithNext { a, b -> b.minus(a).div(1000L) }.toString()
            val bundle = Bundle()
            bundle.putString("param1", placementName)
            bundle.putString("param2", "${limitLoadsCount}/${limitLoadsPeriod}_$queueString")
            AdsApplication.firebaseAnalytics.logEvent(
                AnalyticsEvents.PLACEMENT_LOADS_COOLING,
                bundle
            )
            return true
        } else {
            formatTime(current)
            formatTime(first)
            return false
        }
    } else {
        return false
    }
}

/**
 * Takes the first stored value; a missing key falls back to "[]", which yields an empty queue.
 */
suspend fun getPlacementLoadsQueue(placementName: String): LinkedList<Long> {
    return PlacementQueueFlow(DataStoreHolder.getDataStore(AdsApplication.application).data, placementName)
        .firstOrNull()
        .let { it ?: "[]" }
        .let { Gson().fromJson<LinkedList<Long>>(it, LongQueueTypeToken2().type) }
}

/**
 * Writes to the same key that PlacementQueueFlow reads.
 */
suspend fun savePlacementLoadsQueue(
    placementName: String,
    list: LinkedList<Long>
) {
    Gson().toJson(list)
        .let { realQueueInString ->
            DataStoreHolder.getDataStore(AdsApplication.application).edit { cache ->
                cache[stringPreferencesKey("ds_key_placement_loads_queue_" + placementName)] =
                    realQueueInString
            }
        }
}
