/*
 * Gathers unrelated top-level helpers: builders for r_2 and H_2 values, a Compose screen that
 * lists the colors of the selected group, a pointer wait for a secondary-button press, a guard
 * against unbounded scroll constraints, and cursor boundaries that prefer EmojiCompat emoji spans
 * over BreakIterator grapheme boundaries. Other helpers escape ByteString bytes into
 * quoted-literal form, map Kotlin classes to Java or boxed classes, subtract durations with
 * saturation to infinity, and copy a mediation watermark into a PAGRequest's extra info. The
 * largest, measureWeightedChildren, measures a row or column in two passes: fixed-size children
 * first, then weighted children sharing the space that is left. It then hands the sizes to the
 * policy's placeHelper.
 */
package app.ads.util

import Na.r_2
import S1.A_2
import S1.H_2
import S1.z_2
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.foundation.layout.rowColumnParentData
import androidx.compose.foundation.layout.weight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastCoerceAtLeast
import androidx.compose.ui.util.fastCoerceAtMost
import androidx.datastore.preferences.protobuf.ByteString
import androidx.emoji2.text.EmojiCompat
import androidx.navigation.NavController
import app.ads.AdTier
import app.ads.AnalyticsEvents
import app.ads.fbAppEventsLogger
import app.ads.firebaseAnalytics
import app.search.ColorGroupHost
import app.search.ColorGroupState
import app.search.ColorItem
import app.search.ColorNameComparator
import app.search.colorItems
import app.search.navigateBack
import app.ui.preview.containsAnyIgnoreCase
import app.ui.preview.convertDuration
import app.util.createStringBundle
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.EventName
import com.tiktok.appevents.base.TTBaseEvent
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.text.BreakIterator

// Creates an instance and initializes it without a parent.
fun <T> newActive(): r_2<T> {
    val result = r_2<T>(true)
    result.U(null)
    return result
}

/**
 * Each call builds a new z_2 for the third argument, so no two results share that object.
 */
fun newWithDefaults(id: Int, value: A_2): H_2 = H_2(id, value, z_2())

@Composable
fun ColorsInAGroupList(
    groupedColorsMap: LinkedHashMap<String, List<ColorItem>>,
    showkaseBrowserScreenMetadata: MutableState<ColorGroupState>,
    navController: NavController,
) {
    // If the current group has no entry in the map, the function returns before composing
    // anything. Otherwise the group's colors are sorted with ColorNameComparator, so the list
    // order does not depend on the map's order.
    val groupColorsList = groupedColorsMap[showkaseBrowserScreenMetadata.value.currentGroup]
        ?.sortedWith(ColorNameComparator()) ?: return
    var filteredList = groupColorsList
    val isSearchActive = showkaseBrowserScreenMetadata.value.isSearchActive
    // Filtering happens only when search is active and the query has a non-blank character. An
    // inactive search or an empty query shows the whole sorted group.
    if (isSearchActive && !showkaseBrowserScreenMetadata.value.searchQuery.isNullOrBlank()) {
        filteredList = groupColorsList.filter {
            containsAnyIgnoreCase(showkaseBrowserScreenMetadata.value.searchQuery!!, arrayOf<String?>(null))
        }
    }
    // The test tag lets UI tests find this list.
    LazyColumn(modifier = Modifier.testTag("ColorsInAGroupList")) {
        colorItems(filteredList)
    }
    // navigateBack is passed as the host's lambda and receives both the screen state and the
    // NavController.
    ColorGroupHost {
        navigateBack(showkaseBrowserScreenMetadata, navController)
    }
}

// Waits until the secondary button is pressed and every pointer has just gone down.
suspend fun AwaitPointerEventScope.awaitSecondaryButtonDown(): PointerInputChange {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // Events where the secondary button is not held, or where any change in the event did not
        // just go down, are skipped. The loop keeps waiting until a matching event arrives or the
        // coroutine is cancelled.
        if (event.buttons.isSecondaryPressed && event.changes.fastAll { it.changedToDown() }) {
            return event.changes[0]
        }
    }
}

/**
 * Constraints uses Int.MAX_VALUE for an unbounded size, so check throws IllegalStateException when
 * the scrolling axis is unbounded. Only the scrolling axis is checked: a vertical scroller may
 * still have an infinite maximum width.
 */
fun assertFiniteScrollConstraints(constraints: Constraints, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        check(constraints.maxHeight != Int.MAX_VALUE) {
            "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
        }
    } else {
        check(constraints.maxWidth != Int.MAX_VALUE) {
            "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
        }
    }
}

fun getPrecedingBoundary(offset: Int, text: String): Int {
    // EmojiCompat is used only when it is configured and has finished loading. In every other case
    // the null branch falls through to BreakIterator.
    val emojiCompat = if (EmojiCompat.isConfigured() &&
        EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCESS
    ) EmojiCompat.get() else null

    if (emojiCompat != null) {
        // The lookup goes through the character just before the cursor, so a cursor right after an
        // emoji jumps to the emoji's start. max stops offset 0 from producing index -1.
        val charOffset = max(0, offset - 1) // preceding character
        val span = emojiCompat.getEmojiStart(text, charOffset)
        // getEmojiStart gives -1 when the character is not inside an emoji, so the grapheme-based
        // lookup below is used instead.
        if (span != -1)
            return span
    }
    // Character BreakIterator boundaries fall between user-perceived characters, so a combining
    // sequence is stepped over as a single unit.
    return BreakIterator.getCharacterInstance()
        .run {
            setText(text)
            preceding(offset)
        }
}

fun getFollowingBoundary(offset: Int, text: String): Int {
    val emojiCompat = if (EmojiCompat.isConfigured() &&
        EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCESS
    ) EmojiCompat.get() else null

    if (emojiCompat != null) {
        // Unlike getPrecedingBoundary, this passes offset itself, because the character after the
        // cursor sits at that index.
        val span = emojiCompat.getEmojiEnd(text, offset)
        if (span != -1)
            return span
    }

    // This is the fallback when EmojiCompat is unavailable or offset is not inside an emoji.
    // following(offset) returns the next character boundary after offset.
    return BreakIterator.getCharacterInstance()
        .run {
            setText(text)
            following(offset)
        }

}

/**
 * Printable ASCII is kept, quotes and backslash are backslash-escaped, known control bytes get
 * letter escapes, and every other byte becomes a three-digit octal escape.
 */
internal fun ByteString.escapeBytes():String {
    // The capacity is only the starting size; escapes add up to four characters per byte and the
    // builder grows as needed.
    val builder = StringBuilder(size())
    for (i in 0 until size()) {
        // Masking turns the signed byte into 0..255, so 0xE9 is handled as 233 rather than -23.
        val b = byteAt(i).toInt() and 0xFF
        when (b) {
            // Java does not recognize \a or \v, apparently.
            0x07 -> builder.append("\\a")
            '\b'.code -> builder.append("\\b")
            '\t'.code -> builder.append("\\t")
            '\n'.code -> builder.append("\\n")
            0x0b -> builder.append("\\v")
            0x0c -> builder.append("\\f")
            '\r'.code -> builder.append("\\r")
            '\''.code -> builder.append("\\'")
            '"'.code -> builder.append("\\\"")
            '\\'.code -> builder.append("\\\\")
            else -> {
                // Range 0x20..0x7e is printable ASCII. Quote and backslash bytes in that range
                // never get here because their branches above match first.
                if (b in 0x20..0x7e) {
                    builder.append(b.toChar())
                } else {
                    // Octal digits are taken from bits 7-6, 5-3 and 2-0. For example, 0xE9 = 233
                    // gives 3, 5 and 1, which is written as \351, and 0x7F gives \177.
                    builder.append('\\')
                    builder.append((b ushr 6 and 0x3).digitToChar())
                    builder.append((b ushr 3 and 0x7).digitToChar())
                    builder.append((b and 0x7).digitToChar())
                }
            }
        }
    }
    return builder.toString()
}

fun stubUnsupported() {
    // Every call throws, so callers never get past this point.
    throw RuntimeException("Stub!")
}

/**
 * For a primitive-backed KClass such as Int::class this gives the primitive class int, not
 * Integer.
 */
fun <T : Any> KClass<T>.getJavaClass(): Class<T> = java

/**
 * Primitive classes are matched by name and swapped for their wrapper, so Int::class gives
 * java.lang.Integer. A non-primitive class maps to the empty key, hits else, and is returned
 * unchanged.
 */
fun <T:Any> KClass<T>.getBoxedClass(): Class<*> =
        java.let { clazz ->
            when (if (clazz.isPrimitive) clazz.name else "") {
                "byte" -> java.lang.Byte::class.java
                "short" -> java.lang.Short::class.java
                "char" -> java.lang.Character::class.java
                "int" -> java.lang.Integer::class.java
                "long" -> java.lang.Long::class.java
                "float" -> java.lang.Float::class.java
                "double" -> java.lang.Double::class.java
                "boolean" -> java.lang.Boolean::class.java
                "void" -> java.lang.Void::class.java
                else -> clazz
            }
        }

/**
 * Only the sign of d is used. Zero and positive values give positive infinity.
 */
fun infiniteDurationFor(d: Long): Duration {
    if (d < 0) {
        return -Duration.INFINITE
    }
    return Duration.INFINITE
}

// Subtracts l1 from l0; on overflow the result saturates to an infinite duration.
fun subtractSaturated(l0: Long, l1: Long, tu: DurationUnit): Duration {
    // Long subtraction wraps on overflow; the next line detects this from the signs.
    val l = l0 - l1
    // The sign bit of the tested value is set only when l differs in sign from l0 and has the same
    // sign as l1. That happens exactly when l0 - l1 overflowed, so a non-negative value means the
    // wrapped result is exact.
    if ((l xor l0) and (l xor l1).inv() >= 0) {
        return l.toDuration(tu)

    } else if (tu < DurationUnit.MILLISECONDS) {
        // For units finer than milliseconds, both operands are split into whole milliseconds and
        // leftover tu units using the factor from convertDuration. Subtracting the parts
        // separately keeps each part small enough not to overflow.
        val conversionFactor = convertDuration(1, DurationUnit.MILLISECONDS, tu)

        // d0 is the difference of whole milliseconds and r0 the difference of remainders. Adding
        // them as two Durations rebuilds l0 - l1 without ever forming the overflowing Long.
        val d0 = l0 / conversionFactor - l1 / conversionFactor
        val r0 = l0 % conversionFactor - l1 % conversionFactor

        return d0.toDuration(DurationUnit.MILLISECONDS)
            .plus(r0.toDuration(tu))

    } else {
        // After an overflow, l has the opposite sign of the true difference, so negating the
        // result gives the correct infinity. For example, Long.MAX_VALUE - (-1) wraps negative,
        // infiniteDurationFor gives -INFINITE, and the negation yields +INFINITE.
        return -infiniteDurationFor(l)
    }
}


/**
 * The watermark is copied only when tag and the configuration's watermark are both non-empty.
 * Otherwise the request is left untouched.
 */
fun addWatermarkExtra(request: PAGRequest, tag: String?, configuration: MediationAdConfiguration) {
    if (!TextUtils.isEmpty(tag)) {
        val watermark = configuration.watermark
        if (!TextUtils.isEmpty(watermark)) {
            // An existing extraInfo map is reused, so entries already on the request are kept;
            // only the "admob_watermark" key is set or replaced.
            val extraInfo = request.extraInfo ?: HashMap()
            extraInfo["admob_watermark"] = watermark
            request.extraInfo = extraInfo
        }
    }
}

/**
 * The first pass measures children with no positive weight and adds their sizes and clamped
 * spacing to fixedSpace. The second pass splits the space left, up to mainAxisMax (or mainAxisMin
 * if unbounded), among weighted children by weight. Entries in placeables are filled in place, and
 * slots already filled are reused.
 */
fun measureWeightedChildren(
    policy: RowColumnMeasurePolicy,
    mainAxisMin: Int,
    crossAxisMin: Int,
    mainAxisMax: Int,
    crossAxisMax: Int,
    arrangementSpacingPx: Int,
    measureScope: MeasureScope,
    measurables: List<Measurable>,
    placeables: Array<Placeable?>,
    startIndex: Int,
    endIndex: Int,
    outPosition: IntArray?,
    placeHelperCrossAxisMax: Int,
): MeasureResult = with(policy) {
    var weightChildrenCount = 0
    var weightTotal = 0f

    var fixedSpace = 0 // this is used to store the non-weighted child sizes
    var spaceAfterLastNoWeight = 0
    var maxCrossAxis = 0
    val arrangementSpacing = arrangementSpacingPx.toLong()

    // Sizes are stored relative to startIndex, so slot 0 holds the child at startIndex.
    val mainAxisSize = IntArray(endIndex - startIndex)

    // first measure fixed children and calculate weights sum
    for (index in startIndex until endIndex) {
        val child = measurables[index]
        val weight = child.rowColumnParentData.weight
        // Weighted children are only counted here; their measurement waits until fixedSpace is
        // known.
        if (weight > 0f) {
            weightTotal += weight
            ++weightChildrenCount
        } else {
            val remaining = mainAxisMax - fixedSpace
            // The child may take up to what fixed children have not yet used, and never less than
            // 0. If the main axis is unbounded, the child stays unbounded too.
            val placeable = placeables[index] ?: child.measure(
                createConstraints(
                    0,
                    if (mainAxisMax == Int.MAX_VALUE) Int.MAX_VALUE else remaining.fastCoerceAtLeast(0),
                    crossAxisMax,
                    false
                )
            )

            val mainPlaceableSize = placeable.mainAxisSize()
            val crossPlaceableSize = placeable.crossAxisSize()
            mainAxisSize[index - startIndex] = mainPlaceableSize
            // the spacing after a non-weighted child is limited by the space left
            val remainingForArrangementSpace = (remaining - mainPlaceableSize)
                .fastCoerceAtLeast(0)
            // The gap after a child shrinks to fit what is left. For example, with max 100,
            // nothing used yet, a child of 95 and spacing 10, the gap becomes 5 and fixedSpace
            // becomes 100.
            spaceAfterLastNoWeight =
                arrangementSpacingPx.fastCoerceAtMost(remainingForArrangementSpace)
            fixedSpace += mainPlaceableSize + spaceAfterLastNoWeight
            maxCrossAxis = max(maxCrossAxis, crossPlaceableSize)
            placeables[index] = placeable
        }
    }
    var mainAxisLayoutSize: Int

    // With no weighted children, the gap after the last fixed child is trailing, so it is removed
    // from fixedSpace. The layout size then comes from fixedSpace alone.
    if (weightChildrenCount == 0) {
        // no weight children
        fixedSpace -= spaceAfterLastNoWeight
        mainAxisLayoutSize = 0
    } else {
        // Compute the amount of space allocated to weighted elements per unit of weight.
        val targetSpace = if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin
        // Apply a user defined spacing in between elements
        val totalArrangementSpacing = arrangementSpacing * (weightChildrenCount - 1)

        // Long arithmetic keeps the spacing product from overflowing Int. The lower bound of 0
        // means overfull fixed children leave weighted children no space instead of negative
        // space.
        val remainingToTarget = (targetSpace - fixedSpace - totalArrangementSpacing).coerceAtLeast(0L)

        val weightUnitSpace = remainingToTarget / weightTotal
        // remainder ends as the pixels lost or gained by rounding each weighted share; children
        // with weight 0 subtract 0. For example, 100 px over weights 1, 1, 1 gives a unit of
        // 33.33, each share rounds to 33, and remainder is 1.
        var remainder = remainingToTarget
        for (index in startIndex until endIndex) {
            val itemWeight = measurables[index].rowColumnParentData.weight
            val weightedSize = weightUnitSpace * itemWeight
            try {
                // roundToInt throws IllegalArgumentException on NaN. The catch rethrows with every
                // intermediate value in the message and the original exception as cause.
                remainder -= weightedSize.roundToInt()
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException(
                    "This log indicates a hard-to-reproduce Compose issue, modified" +
                        " with additional debugging details. Please help us by adding your" +
                        " experiences to the bug link provided. Thank you for helping us improve" +
                        " Compose. https://issuetracker.google.com/issues/297974033" +
                        " mainAxisMax $mainAxisMax" +
                        "mainAxisMin $mainAxisMin" +
                        "targetSpace $targetSpace" +
                        "arrangementSpacingPx $arrangementSpacing" +
                        "weightChildrenCount $weightChildrenCount" +
                        "fixedSpace $fixedSpace" +
                        "arrangementSpacingTotal $totalArrangementSpacing" +
                        "remainingToTarget $remainingToTarget" +
                        "totalWeight $weightTotal" +
                        "weightUnitSpace $weightUnitSpace" +
                        "itemWeight $itemWeight" +
                        "weightedSize $weightedSize"
                ).initCause(e)
            }
        }
        var weightedSpace = 0
        // Measure the remaining weighted placeables with a constraint gotten by dividing the
        // available space proportional to the weight each has been given.
        for (index in startIndex until endIndex) {
            // After the first pass, only weighted children still have empty slots; the check below
            // enforces this.
            if (placeables[index] == null) {
                val child = measurables[index]
                val childParams = child.rowColumnParentData
                val weight = childParams.weight

                check(weight > 0) { "All weights <= 0 should have placeables" }

                // Leftover rounding pixels are handed out one per child in index order, each step
                // moving remainder toward 0. In the 100 px example, the first weighted child gets
                // 34 and the others 33.
                val remainderUnit = remainder.sign
                remainder -= remainderUnit
                val weightedSize = weightUnitSpace * weight
                val childMainAxisSize = (weightedSize.roundToInt() + remainderUnit)
                    .fastCoerceAtLeast(0)

                val childConstraints = try {
                    // When fill is absent or true, the constraint is tight on the computed size.
                    // When fill is false, the minimum is 0 so the child may be smaller than its
                    // share.
                    val fill = childParams?.fill ?: true
                    createConstraints(
                        if (fill && childMainAxisSize != Int.MAX_VALUE) {
                            childMainAxisSize
                        } else {
                            0
                        },
                        childMainAxisSize,
                        crossAxisMax,
                        true
                    )
                } catch (e: IllegalArgumentException) {
                    throw IllegalArgumentException(
                        "This log indicates a hard-to-reproduce Compose issue, modified" +
                            " with additional debugging details. Please help us by adding your" +
                            " experiences to the bug link provided. Thank you for helping us improve" +
                            " Compose. https://issuetracker.google.com/issues/300280216" +
                            " mainAxisMax $mainAxisMax" +
                            "mainAxisMin $mainAxisMin" +
                            "targetSpace $targetSpace" +
                            "arrangementSpacingPx $arrangementSpacing" +
                            "weightChildrenCount $weightChildrenCount" +
                            "fixedSpace $fixedSpace" +
                            "arrangementSpacingTotal $totalArrangementSpacing" +
                            "remainingToTarget $remainingToTarget" +
                            "totalWeight $weightTotal" +
                            "weightUnitSpace $weightUnitSpace" +
                            "weight $weight" +
                            "weightedSize $weightedSize" +
                            "crossAxisDesiredSize null" +
                            "remainderUnit $remainderUnit" +
                            "childMainAxisSize $childMainAxisSize"
                    ).initCause(e)
                }
                val placeable = child.measure(childConstraints)
                val mainAxisPlaceableSize = placeable.mainAxisSize()
                val crossAxisPlaceableSize = placeable.crossAxisSize()
                mainAxisSize[index - startIndex] = mainAxisPlaceableSize
                weightedSpace += mainAxisPlaceableSize
                maxCrossAxis = max(maxCrossAxis, crossAxisPlaceableSize)
                placeables[index] = placeable
            }
        }
        // The weighted total plus spacing between weighted children is limited to the space not
        // taken by fixed children.
        mainAxisLayoutSize = (weightedSpace + totalArrangementSpacing).toInt()
            .coerceIn(0, mainAxisMax - fixedSpace)
    }
    mainAxisLayoutSize += fixedSpace
    // A negative sum is floored at 0 before the minimum constraint is applied, so the layout is
    // never smaller than mainAxisMin.
    val mainAxisPlacemntSize = if (mainAxisLayoutSize < 0) 0 else mainAxisLayoutSize
    mainAxisLayoutSize = max(mainAxisPlacemntSize, mainAxisMin)

    // The cross size is the tallest or widest child, raised to crossAxisMin when that is larger.
    maxCrossAxis = max(maxCrossAxis, max(crossAxisMin, 0))
    val xPlaceholderSpaces = IntArray(endIndex - startIndex) { 0 }

    // populateMainAxisPositions receives the final main size, each child's main size, and the
    // zeroed array that placeHelper gets next.
    populateMainAxisPositions(mainAxisLayoutSize, mainAxisSize, xPlaceholderSpaces, measureScope)

    // The MeasureResult built by placeHelper is what the with block, and so this function,
    // returns.
    placeHelper(
        placeables,
        measureScope,
        xPlaceholderSpaces,
        mainAxisLayoutSize,
        maxCrossAxis,
        outPosition,
        placeHelperCrossAxisMax,
        startIndex,
        endIndex,
    )
}
