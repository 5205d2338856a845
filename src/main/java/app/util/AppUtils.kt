/*
 * Collects unrelated, stateless helpers in one singleton that also serves as a camcorder profile
 * source by passing calls to Android's CamcorderProfile. A composable keeps a saveable state
 * holder and provides it to nested content through a composition local. The other helpers cover
 * log line formatting, building editor extracted text from a Compose text value, character and
 * list utilities, packing two ints into a long, float conversion through a vector spec, duration
 * and float formatting, and unsigned long conversion. No method depends on another method having
 * been called first.
 */
package app.util

import android.media.CamcorderProfile
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.input.TextFieldValue
import animation.FloatVector
import animation.VectorSpec
import animation.Vectors
import app.ads.AdConfigKey
import app.ui.ActionContent
import app.ui.StateHolder
import camera.CamcorderProfileSource
import composable.InvokeAction
import config.Continuation
import logging.LogRecord
import logging.LogSource
import logging.Logging
import packing.BitPacker
import state.LocalOwner
import kotlin.math.max
import kotlin.math.pow

object AppUtils : CamcorderProfileSource {

    @Composable
    fun ComposeCamcorderProfile(action: InvokeAction) {
        val owner = LocalOwner.current
        // Keyed on owner, so a different owner discards the holder and builds a fresh one. On
        // restore, the saved state is handed to StateHolder(owner, it) together with the current
        // owner.
        val holder: StateHolder = rememberSaveable(
            owner,
            saver = Saver(
                save = { it.saveState() },
                restore = { StateHolder(owner, it) }
            )
        ) { StateHolder(owner) }
        // Overrides LocalOwner for ActionContent and everything beneath it, so nested calls of
        // this composable key on this holder rather than the outer owner.
        CompositionLocalProvider(LocalOwner provides holder) {
            ActionContent(action, holder)
        }
    }

    fun logMessage(record: LogRecord, source: LogSource, tag: String) {
        // The tag is left-justified and padded to 22 characters so message columns line up. A
        // longer tag is printed in full, not cut.
        Logging.logger.fine("${source.name} ${String.format("%-22s", tag)}: ${record.message}")
    }

    fun toExtractedText(value: TextFieldValue): ExtractedText {
        return ExtractedText().apply {
            // The whole string is reported from offset 0. A partialStartOffset of -1 marks it as
            // full text rather than a partial change, with partialEndOffset set to its length.
            text = value.annotatedString.text.also {
                startOffset = 0
                partialEndOffset = it.length
                partialStartOffset = -1
            }
            selectionStart = value.selection.start
            selectionEnd = value.selection.end
            // Text without a newline, including empty text, is flagged single-line.
            flags = if (!text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
        }
    }

    fun checkRadix(radix: Int) {
        require(radix in Character.MIN_RADIX..Character.MAX_RADIX) {
            "radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}"
        }
    }

    /**
     * Folding to upper case and then to lower case makes characters whose case mappings differ in
     * one direction still compare equal.
     */
    fun charsEqual(a: Char, b: Char, ignoreCase: Boolean): Boolean =
        if (ignoreCase) a.uppercaseChar().lowercaseChar() == b.uppercaseChar().lowercaseChar() else a == b

    fun <T : Any> withoutNulls(list: ArrayList<T?>): ArrayList<T> {
        // Sized to the input so adding never regrows the list. Order is kept and only null entries
        // are dropped.
        val result = ArrayList<T>(list.size)
        for (index in 0 until list.size) {
            val item = list[index]
            if (item != null) {
                result.add(item)
            }
        }
        return result
    }

    // Items go through [transform] when given, else are appended as text.
    fun joinToString(list: List<*>, separator: String = ", ", transform: ((Any?) -> CharSequence)? = null): String {
        val builder = StringBuilder()
        builder.append("")
        var count = 0
        for (index in 0 until list.size) {
            val item = list[index]
            // The separator goes before every item but the first, so an empty list yields an empty
            // string and a single item gets no separator.
            if (++count > 1) {
                builder.append(separator)
            }
            if (transform != null) {
                builder.append(transform(item))
            } else if (item == null || item is CharSequence) {
                // A null item goes through StringBuilder.append(CharSequence) and is written as
                // the text "null".
                builder.append(item as CharSequence?)
            } else if (item is Char) {
                builder.append(item)
            } else {
                builder.append(item.toString())
            }
        }
        builder.append("")
        return builder.toString()
    }

    // [high] goes to the upper 32 bits, [low] to the lower 32 bits.
    fun packInts(high: Int, low: Int): Long = high.toLong().shl(32).or(low.toUInt().toLong())

    // Splits [packed] into its two 32-bit halves and packs them again with BitPacker.
    fun normalizePacked(packed: Long): Long = BitPacker.pack((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())

    fun convertToFloat(converter: VectorSpec, value: Float): Float {
        val vectorType = Vectors.FloatType
        // The spec is vectorized, asked for its target value from a start of 0 to a target of
        // value, and the resulting vector's single component is returned.
        return (converter.vectorized().targetValue(FloatVector(0f), FloatVector(value)) as FloatVector).value
    }

    // Rounds [nanos] to s, ms or µs and pads the result to six characters.
    fun format(nanos: Long): String =
        "%6s".format(if (nanos <= -999500000) {
            "${(nanos - 500000000) / 1000000000} s "
        } else if (nanos <= -999500) {
            "${(nanos - 500000) / 1000000} ms"
        } else if (nanos <= 0) {
            "${(nanos - 500) / 1000} \u00b5s"
        } else if (nanos < 999500) {
            "${(nanos + 500) / 1000} \u00b5s"
        } else if (nanos < 999500000) {
            "${(nanos + 500000) / 1000000} ms"
        } else "${(nanos + 500000000) / 1000000000} s ")

    /**
     * Either check is enough, so Unicode space characters that Java's whitespace test excludes,
     * such as no-break spaces, also count as blank.
     */
    fun isBlankChar(char: Char): Boolean = Character.isWhitespace(char) || Character.isSpaceChar(char)

    fun formatFloat(value: Float): String {
        if (value.isNaN()) return "NaN"
        if (value.isInfinite()) return if (value < 0) "-Infinity" else "Infinity"
        // For example, 2.46 scales by 10 to 24.6 and truncates to 24. The 0.6 remainder rounds up
        // to 25, giving "2.5".
        val digits = max(1, 0)
        val factor = 10f.pow(digits)
        val scaled = value * factor
        val truncated = scaled.toInt()
        val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
        if (digits > 0) return rounded.toString()
        return rounded.toInt().toString()
    }

    /**
     * Converts [l], read as an unsigned value, to [Double].
     */
    fun unsignedLongToDouble(l: Long): Double = 2048.0 * (l.ushr(11)) + (l and (0x7ff)).toDouble()

    /**
     * Passes quality and cameraId straight to CamcorderProfile.get and returns its result
     * unchanged.
     */
    override fun getProfile(quality: Int, cameraId: Int): CamcorderProfile? = CamcorderProfile.get(quality, cameraId)

    override fun hasProfile(quality: Int, cameraId: Int): Boolean = CamcorderProfile.hasProfile(quality, cameraId)
}
