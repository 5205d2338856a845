/*
 * Holds unrelated helpers in one class: a time source, a service factory, a JSON-to-Profile
 * handler, a Compose e-mail form and small text and resource utilities. Many of the other helpers
 * read and write a flat int table of five-int groups. In each group the second int packs a 26-bit
 * count under flag bits, the third holds a size, the fourth a parent index and the fifth a slot
 * start, which slotOffset moves past the set flags. searchMarkers and findInsertLocation
 * binary-search SlotMarker entries sorted by location. The helpers share no state.
 */
package app.callbacks

import android.net.Uri
import android.os.SystemClock
import android.text.TextPaint
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.admob.ui.TextCardContent
import app.colorpicker.LabeledButton
import app.dialog.DialogSettings
import app.dialog.DismissableDialog
import app.social.EmailLinkUpdater
import collections.MutableStateFactory
import com.facebook.Profile
import com.facebook.l_2
import components.ServiceFactory
import components.ServiceLocator
import runtime.EqualityPolicies
import runtime.MutableState
import runtime.RuntimeChecks
import runtime.SlotMarker
import serviceconfig.ServiceConfig
import serviceimpl.ServiceImpl
import state.HolderState
import state.LocalStateRegistry
import time.ElapsedTimeSource
import java.io.Closeable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import widget.HintProvider

/**
 * Moved out of AppUtils, which R8 had merged them into, and kept out of the build (left-out.txt):
 * library code (a Firebase component factory, a Facebook profile response, an elapsed-time source,
 * Compose slot-table helpers) and ShowContentDialog, the e-mail form fields of the create forms,
 * which waits for the missing LabeledButton.
 */
/**
 * Both time sources use SystemClock.elapsedRealtime, which is monotonic and keeps counting through
 * deep sleep, so it suits measuring intervals.
 */
class AppUtilsCopies : ServiceFactory, ElapsedTimeSource {
    override fun getTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun create(locator: ServiceLocator): Any {
        locator.get(ServiceConfig::class.java)
        // Returns a new ServiceImpl on every call, after fetching ServiceConfig from the locator.
        return ServiceImpl()
    }

    /**
     * Builds a Profile from the response's fields and hands it on; nothing happens for a null
     * response.
     */
    fun onCompleted(response: JSONObject?) {
        if (response == null) {
            return
        }
        val id = response.optString("id") ?: return
        val link = response.optString("link")
        // The null fallback means a missing "profile_picture" key gives no picture Uri rather than
        // an empty one.
        val picture = response.optString("profile_picture", null)
        // Name fields missing from the response come through as empty strings, the default of
        // optString without a fallback.
        val profile = Profile(
            id,
            response.optString("first_name"),
            response.optString("middle_name"),
            response.optString("last_name"),
            response.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null,
        )
        l_2.d.a().a(profile, true)
    }

        @Composable
        fun ShowContentDialog(content: MutableState<String>) {
            // These use remember, not rememberSaveable, so the three texts survive recomposition
            // but not a configuration change.
            val headerText: MutableState<String> = remember { MutableStateFactory.createMutableState("", EqualityPolicies.structural) }
            val bodyText: MutableState<String> = remember { MutableStateFactory.createMutableState("", EqualityPolicies.structural) }
            val recipientEmail: MutableState<String> = remember { MutableStateFactory.createMutableState("", EqualityPolicies.structural) }
            // One updater handles all three fields, so an edit to any of them goes through the
            // same callback along with the shared content state.
            val emailSetter: EmailLinkUpdater = EmailLinkUpdater(headerText, bodyText, recipientEmail, content)

            // The header is fixed at six lines, the body grows from one to six lines, and the
            // recipient stays on a single line.
            LabeledButton(
                labelResId = 2131886307,
                textState = headerText,
                maxLines = 6,
                minLines = 6,
                isMultiline = true,
                onValueChange = emailSetter,
            )
            LabeledButton(
                labelResId = 2131886308,
                textState = bodyText,
                maxLines = 6,
                minLines = 1,
                isMultiline = true,
                onValueChange = emailSetter,
            )
            LabeledButton(
                labelResId = 2131886306,
                textState = recipientEmail,
                isMultiline = false,
                onValueChange = emailSetter,
            )
        }


        /**
         * Example: x = 1f (0x3F800000) and y = -1f (0xBF800000) give 0x3F800000BF800000.
         */
        fun packFloats(x: Float, y: Float): Long {
            // Convert float to int bits, extend to Long, then shift left by 32
            val xBits = x.toRawBits().toLong() shl 32
            // Convert float to int bits and extend to Long, mask with 0xFFFFFFFF
            val yBits = y.toRawBits().toLong() and 0xFFFFFFFFL
            // Without the mask, a negative y would sign-extend into the upper half and overwrite
            // x's bits.
            return xBits or yBits
        }

        // Each group takes five ints in the table; the second one holds flag bits above a 26-bit count.
        fun hasBit26(group: Int, table: IntArray): Boolean {
            // Tests bit 26, the lowest flag bit above the count that lowCount reads and
            // setLowCount keeps.
            return (table[group * 5 + 1] and 0x4000000) != 0
        }

        fun slotStart(group: Int, table: IntArray): Int {
            // This is the raw slot start; slotOffset adds one to it for each of bits 28 to 30 that
            // is set.
            return table[group * 5 + 4]
        }

        fun parentIndex(group: Int, table: IntArray): Int {
            // Reads back what setParentIndex stored in the group's fourth int.
            return table[group * 5 + 3]
        }

        fun hasBit28(group: Int, table: IntArray): Boolean {
            // Bits 28, 29 and 30 are the flags that slotOffset counts.
            return (table[group * 5 + 1] and 0x10000000) != 0
        }

        fun hasBit29(group: Int, table: IntArray): Boolean {
            return (table[group * 5 + 1] and 0x20000000) != 0
        }

        fun hasBit30(group: Int, table: IntArray): Boolean {
            return (table[group * 5 + 1] and 0x40000000) != 0
        }

        /**
         * Returns the index of an equal marker, or otherwise the position where one would be
         * inserted to keep the list sorted.
         */
        fun findInsertLocation(markers: ArrayList<*>, location: Int, size: Int): Int {
            val index = searchMarkers(markers, location, size)
            if (index >= 0) {
                return index
            }
            // Example: a search result of -3 decodes to insertion point 2.
            return -(index + 1)
        }

        fun lowCount(group: Int, table: IntArray): Int {
            // The mask keeps bits 0 to 25; setLowCount accepts values from 0 to 67108862.
            return table[group * 5 + 1] and 0x3ffffff
        }

        fun groupSize(group: Int, table: IntArray): Int {
            // The group's third int, returned as stored.
            return table[group * 5 + 2]
        }

        fun slotOffset(group: Int, table: IntArray): Int {
            // Example: a top nibble of 5 means bits 28 and 30 are set, so a start of 10 becomes
            // 12.
            val address = group * 5
            val start = table[address + 4]
            // Adds the number of flag bits set in the top bits of the second int.
            val extra = when (table[address + 1] shr 28) {
                0 -> 0
                1, 2, 4 -> 1
                3, 5, 6 -> 2
                else -> 3
            }
            return extra + start
        }

        fun setParentIndex(group: Int, value: Int, table: IntArray) {
            // A negative parent index is rejected before it is stored.
            RuntimeChecks.verify(value >= 0)
            table[group * 5 + 3] = value
        }

        fun setLowCount(group: Int, value: Int, table: IntArray) {
            RuntimeChecks.verify(value >= 0 && value < 67108863)
            val address = group * 5 + 1
            // Only the low 26 bits are replaced; the six flag bits above them are kept.
            table[address] = value or (table[address] and 0xfc000000.toInt())
        }

        /**
         * Appends element by the first rule that matches: the transform, then null or
         * CharSequence, then Char, then toString.
         */
        fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
            // A transform, when given, overrides every type-based case below.
            if (transform != null) {
                builder.append(transform(element))
                return
            }
            // StringBuilder appends a null CharSequence as "null".
            if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
                return
            }
            if (element is Char) {
                builder.append(element)
                return
            }
            builder.append(element.toString())
        }

        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            // A null closeable does nothing. The cause itself is never thrown here, so the caller
            // has to rethrow it after this returns.
            if (closeable != null) {
                // Without a pending cause, an exception from close propagates.
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    // Attaching it as suppressed keeps the original failure as the one that is
                    // thrown.
                    cause.addSuppressed(closeException)
                }
            }
        }

        // Takes the hint from the nearest enclosing view that provides one.
        fun applyParentHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
            // Nothing changes when there is no connection or a hint is already set.
            if (connection != null && info.hintText == null) {
                // The walk ends at the first HintProvider, whatever hint that provider gives.
                var parent: ViewParent? = view.parent
                // The walk stops at the first parent that is not a View, such as the view root.
                while (parent is View) {
                    if (parent is HintProvider) {
                        info.hintText = parent.getHint()
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        @Composable
        fun rememberHolderState(): HolderState {
            // Restored from the saver when a saved value exists; a fresh HolderState is made only
            // when nothing was saved.
            val holder = rememberSaveable(saver = HolderState.Saver) { HolderState() }
            // This is reassigned on every recomposition so the holder always points at the
            // registry now in scope, including after it was restored from saved state.
            holder.parentRegistry = LocalStateRegistry.current
            return holder
        }

        // Binary search by location; negative locations count from the end. Returns -(insertion point + 1) when absent.
        fun searchMarkers(markers: ArrayList<*>, location: Int, size: Int): Int {
            // Example: with locations 2, 5 and 9 and a search for 6, mid 1 (5) moves low to 2 and
            // mid 2 (9) moves high to 1, so the result is -3. Every element must be a SlotMarker,
            // or the cast throws.
            var high = markers.size - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift keeps the midpoint correct even if low + high overflows.
                val mid = (low + high) ushr 1
                // The list must be sorted by location after negative values have been shifted by
                // size.
                var markerLocation = (markers[mid] as SlotMarker).location
                if (markerLocation < 0) {
                    // With a size of 10, a stored -1 is compared as 9.
                    markerLocation += size
                }
                val comparison = markerLocation.compareTo(location)
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            // low ends at the first index whose location is greater, and findInsertLocation
            // recovers it from this value.
            return -(low + 1)
        }

        fun applyAlpha(paint: TextPaint, alpha: Float) {
            // A NaN alpha leaves the paint unchanged.
            if (!alpha.isNaN()) {
                // Values above 1 become 255, and values below 0 become 0.
                val clamped = alpha.coerceIn(0.0f, 1.0f)
                // Example: 0.5 gives round(127.5) = 128.
                paint.alpha = Math.round(clamped * 255)
            }
        }

        /**
         * toMicros truncates, so 1999 ns gives 1 µs.
         */
        fun nowMicros(): Long {
            // nanoTime has an arbitrary origin, so only differences between two results are
            // meaningful.
            return TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
        }
    }
