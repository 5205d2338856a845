/*
 * Small helpers sharing no state: a Compose effect firing load callbacks at either end of a lazy
 * list, packing two ints into one Long and clamping such ranges, time formatting at a fixed GMT+8
 * offset, and a bitwise remap of changed flags. Every packer puts the first int in the high 32
 * bits and the second in the low 32.
 */
package ads.cooling

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Composable
fun LoadMoreEffect(
    listState: LazyListState,
    onLoadPrevious: () -> Unit,
    onLoadNext: () -> Unit
) {
    // derivedStateOf notifies readers only when this boolean flips, not on every scroll.
    val shouldLoadPrevious = remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
    val shouldLoadNext = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // With no visible items, -1 >= 0 - 1 holds, so an empty list counts as at its end.
            lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }

    LaunchedEffect(shouldLoadPrevious, shouldLoadNext) {
        // snapshotFlow re-emits only when the pair changes, so a flag that stays true fires its
        // callback again whenever the other flag flips.
        snapshotFlow { shouldLoadPrevious.value to shouldLoadNext.value }
            .collect { (loadPrevious, loadNext) ->
                if (loadPrevious) onLoadPrevious()
                if (loadNext) onLoadNext()
            }
    }
}

/**
 * Example: pack(1, 2) is 0x0000000100000002; masking low stops a negative low from filling the
 * high half with sign bits.
 */
internal fun pack(high: Int, low: Int): Long =
    (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)

internal fun packWithCheck(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
    return pack(start, end)
}

// Clamps both packed ends into 0..maxLength; returns the same range when nothing changed.
internal fun restrictToOrNull(maxLength: Int, range: Long): Long {
    // Example: maxLength 5 and pack(-2, 9) give pack(0, 5).
    val start = (range shr 32).toInt()
    val coercedStart = start.coerceIn(0, maxLength)
    val end = (range and 0xFFFFFFFFL).toInt()
    val coercedEnd = end.coerceIn(0, maxLength)

    if (coercedStart == start && coercedEnd == end) {
        return range
    }

    return packWithCheck(coercedStart, coercedEnd)
}

internal fun currentThreadId(): Long = Thread.currentThread().id

// Calls a composable lambda directly with the given composer and a changed flag of 1.
@Suppress("UNCHECKED_CAST")
internal fun invokeWithComposer(composer: Composer, composable: @Composable () -> Unit) {
    // Assumes the lambda is at runtime a Function2 taking the Composer and changed flags; any
    // other shape throws ClassCastException.
    val realFn = composable as Function2<Composer, Int, Unit>
    realFn(composer, 1)
}

internal fun <T : Any> listSaver(
    save: SaverScope.(value: T) -> List<Any?>,
    restore: (value: List<Any?>) -> T?
): Saver<T, Any> {
    // The saved value handed to restore must be the list that save produced.
    @Suppress("UNCHECKED_CAST")
    return Saver<T, Any>(
        save = { value -> save(value) },
        restore = restore as (Any) -> T?
    )
}

/**
 * Comparison is case-sensitive, so "get" counts as needing a body.
 */
internal fun requiresBodyOrThrow(method: String) = method != "GET" && method != "HEAD"

internal fun formatTime(time: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return try {
        val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
        // The zone ignores the device setting; a bad pattern throws inside try and the raw number
        // is returned.
        sdf.timeZone = TimeZone.getTimeZone("GMT+8:00")
        sdf.format(Date(time))
    } catch (e: Exception) {
        time.toString()
    }
}

internal fun formatDateTime(ms: Long): String = formatTime(ms, "yyyy-MM-dd HH:mm:ss")

internal fun currentHourStamp(): String {
    return try {
        val sdf = SimpleDateFormat("yyMMddHH", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("GMT+8:00")
        sdf.format(Date())
    } catch (e: Exception) {
        Date().toString()
    }
}

internal fun formatSeconds(seconds: Long, format: String): String {
    return try {
        val sdf = SimpleDateFormat(format, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("GMT+8:00")
        sdf.format(Date(1000 * seconds))
    } catch (e: Exception) {
        seconds.toString()
    }
}

internal fun roundOffset(offsetFrom: Offset): Long {
    val x = Math.round(offsetFrom.x)
    val y = Math.round(offsetFrom.y)
    // Math.round takes 2.5 to 3, then x goes high and y low as in pack.
    return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}

// Per 3-bit group: bit 0 is kept, the middle bit is set when the middle or high bit was,
// and the high bit stays only when both were set.
internal fun remapFlagTriplets(flags: Int): Int {
    // Example: a group 0b100 becomes 0b010, while 0b110 stays 0b110.
    val middleBits = 0x12492492 and flags
    val highBits = 0x24924924 and flags
    return (flags and 0xc9249249.toInt()) or
            ((highBits shr 1) or middleBits) or
            ((middleBits shl 1) and highBits)
}

// The Java composable lambdas pass their changed flags through this (the runtime's
// updateChangedFlags).
fun interleaveBits(flags: Int): Int = remapFlagTriplets(flags)
