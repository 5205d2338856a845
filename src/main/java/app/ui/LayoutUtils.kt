/*
 * Compose and layout helpers: composables that remember derived objects keyed on their inputs, a
 * recursive copy of a vector image spec tree into render nodes, packing of two floats into one
 * Long, a search over a list sorted by key, and index checks that throw with built messages.
 * rememberLayerNode ties several together. It calls copyChildren on the image root, keys its cache
 * with packOffset, and packs sizes through BitPacker before handing them to the painter.
 */
package app.ui

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.lifecycle.ViewModel

import bits.BitPacker
import collection.SortedKeyList
import color.ColorConversions
import app.colorpicker.LabeledButton
import geometry.Offset
import geometry.Rect
import geometry.Size2
import graphics.BlendModeMapper
import graphics.ColorFilterApi29
import graphics.ColorFilterHolder
import holders.StringArrayHolder
import keyed.KeyedItem
import keyed.KeyedList
import layout.ColorComponents
import messages.StringUtil
import platform.LocalDensity
import strings.StringFormat
import vector.GroupNode
import vector.GroupSpec
import vector.LayoutPlaceable
import vector.PathSpec
import vector.VectorImage
import vector.VectorImagePainter

import java.text.DateFormat
import java.text.Format
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Arrays

@Composable
fun ContentTabs(content: MutableState<String>) {
    // These states survive recomposition and start empty; content is only written, never read
    // back, so text already in content does not seed them.
    val bodyState = remember { mutableStateOf("") }
    val conclusionState = remember { mutableStateOf("") }
    val perfectManState = remember { mutableStateOf("") }
    val strawPersonState = remember { mutableStateOf("") }

    // Shared by all four fields; combines their values into the content
    val onValueChange = {
        content.value = bodyState.value + conclusionState.value + perfectManState.value + strawPersonState.value
    }

    LabeledButton.Content(null, bodyState, 2131886304, 1, 6, true, onValueChange)
    LabeledButton.Content(null, conclusionState, 2131886328, 4, 6, true, onValueChange)
    LabeledButton.Content(null, perfectManState, 2131886303, 6, 6, true, onValueChange)
    LabeledButton.Content(null, strawPersonState, 2131886302, 1, 7, false, onValueChange)
}
/**
 * Left and top come from the packed offset, and right and bottom add the packed size, so offset
 * (10, 20) with size (5, 8) gives (10, 20, 15, 28).
 */
fun toRect(offset: Long, size: Long): Rect {
    return Rect(
        Offset.x(offset), Offset.y(offset),
        Offset.x(offset) + Size2.width(size),
        Offset.y(offset) + Size2.height(size)
    )
}
/**
 * x's raw float bits fill the upper 32 bits and y's the lower 32; without the mask a negative y,
 * whose sign bit is set, would widen to a Long with its upper half all ones and erase x.
 */
fun packOffset(x: Float, y: Float): Long {
    return (x.toRawBits().toLong() shl 32) or
        (y.toRawBits().toLong() and 0xffffffffL)
}

// Index of the entry whose key is i, or of the last entry whose key is below i
fun binarySearchIndex(i: Int, entries: SortedKeyList): Int {
    // Expects keys in ascending order. With keys [2, 5, 9] and i = 6, mid is 1, and 5 is below 6
    // while the next key 9 is above it, so 1 is returned; with i = 9, low moves to 2 and the loop
    // ends there. An empty list makes high -1, skips the loop and returns 0.
    var low = 0
    var high = entries.size - 1
    while (low < high) {
        val mid = (high - low) / 2 + low
        val keyedEntry = entries.content[mid] as KeyedEntry
        val key = keyedEntry.key
        if (key == i) {
            return mid
        } else if (key < i) {
            // Looking at the following key stops on the last key below i; mid is below high here,
            // so mid + 1 stays inside the list.
            if (i < (entries.content[mid + 1] as KeyedEntry).key) {
                return mid
            }
            low = mid + 1
        } else {
            high = mid - 1
        }
    }
    // Reached once the range shrinks to one index or less; if i is below every key, as i = 1 with
    // [2, 5, 9], this is 0.
    return low
}

fun checkElementIndex(i: Int, list: List<*>) {
    // Valid indices run from 0 to size - 1, so an empty list rejects every index.
    if (i < 0 || i >= list.size) {
        throw IndexOutOfBoundsException(StringFormat.build(i, list.size, "Index ", " is out of bounds. The list has ", " elements."))
    }
}

fun checkRange(list: List<*>, i: Int, i1: Int) {
    // The order check runs first, so fromIndex 3 with toIndex -1 reports the order error, not a
    // bounds error; toIndex equal to the list size passes.
    if (i > i1) {
        throw IllegalArgumentException(StringFormat.build(i, i1, "Indices are out of order. fromIndex (", ") is greater than toIndex (", ")."))
    } else if (i < 0) {
        throw IndexOutOfBoundsException(StringUtil.build(i, "fromIndex (", ") is less than 0."))
    } else if (i1 > list.size) {
        throw IndexOutOfBoundsException("toIndex ($i1) is more than than the list size (${list.size})")
    }
}

fun copyChildren(group: GroupNode, data: GroupSpec) {
    // Builds one node per path or group child and inserts it at that child's own index, so the
    // node tree keeps the spec's order; other child kinds produce no node.
    var index = 0
    val children = data.children
    val size = children.size
    while (index < size) {
        val child = children[index]
        if (child is PathSpec) {
            // Every property copy is followed by invalidate, and path, stroke and trim values also
            // set their own dirty flag, so each of those parts is flagged separately.
            val placeable = LayoutPlaceable()
            placeable.pathData = child.pathData
            placeable.isPathDirty = true
            placeable.invalidate()
            placeable.renderPath.setFillType(child.fillType)
            placeable.invalidate()
            placeable.invalidate()
            placeable.fill = child.fill
            placeable.invalidate()
            placeable.fillAlpha = child.fillAlpha
            placeable.invalidate()
            placeable.stroke = child.stroke
            placeable.invalidate()
            placeable.strokeAlpha = child.strokeAlpha
            placeable.invalidate()
            placeable.strokeLineWidth = child.strokeLineWidth
            placeable.isStrokeDirty = true
            placeable.invalidate()
            placeable.strokeLineCap = child.strokeLineCap
            placeable.isStrokeDirty = true
            placeable.invalidate()
            placeable.strokeLineJoin = child.strokeLineJoin
            placeable.isStrokeDirty = true
            placeable.invalidate()
            placeable.strokeLineMiter = child.strokeLineMiter
            placeable.isStrokeDirty = true
            placeable.invalidate()
            placeable.trimPathStart = child.trimPathStart
            placeable.isTrimPathDirty = true
            placeable.invalidate()
            placeable.trimPathEnd = child.trimPathEnd
            placeable.isTrimPathDirty = true
            placeable.invalidate()
            placeable.trimPathOffset = child.trimPathOffset
            placeable.isTrimPathDirty = true
            placeable.invalidate()
            group.insertAt(index, placeable)
        } else if (child is GroupSpec) {
            // Transform fields each set the matrix flag and clip data sets the clip flag, in the
            // same copy-then-invalidate pattern as paths.
            val childGroup = GroupNode()
            childGroup.name = child.name
            childGroup.invalidate()
            childGroup.rotation = child.rotation
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.scaleX = child.scaleX
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.scaleY = child.scaleY
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.translationX = child.translationX
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.translationY = child.translationY
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.pivotX = child.pivotX
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.pivotY = child.pivotY
            childGroup.isMatrixDirty = true
            childGroup.invalidate()
            childGroup.clipPathData = child.clipPathData
            childGroup.isClipPathDirty = true
            childGroup.invalidate()
            // Recursing before insertion fills the whole subtree before it is attached; depth
            // follows the nesting of the spec.
            copyChildren(childGroup, child)
            group.insertAt(index, childGroup)
        }
        index++
    }
}
fun <T : ViewModel> createViewModel(c: Class<T>): T {
    return try {
        // Uses the declared no-argument constructor; a missing one, an abstract class or an
        // inaccessible constructor becomes a RuntimeException naming the class, while exceptions
        // thrown inside the constructor are not caught here.
        c.getDeclaredConstructor().newInstance()
    } catch (e: java.lang.NoSuchMethodException) {
        throw java.lang.RuntimeException("Cannot create an instance of $c", e)
    } catch (e: java.lang.InstantiationException) {
        throw java.lang.RuntimeException("Cannot create an instance of $c", e)
    } catch (e: java.lang.IllegalAccessException) {
        throw java.lang.RuntimeException("Cannot create an instance of $c", e)
    }
}
fun Modifier.pointerHoverIcon(icon: PointerIcon): Modifier = then(PointerHoverIconModifierElement(icon))

@Composable
fun <T : Any> rememberKeyedList(items: Array<out KeyedItem<T>>): KeyedList<T> {
    // Arrays.hashCode hashes the elements, so a new array holding equal items reuses the
    // remembered list.
    return remember(Arrays.hashCode(items)) {
        KeyedList(items.toList())
    }
}

@Composable
fun rememberStrings(
    value: Int?,
    strings: Array<out String>
): KeyedItem<Array<out String>> {
    // Keyed on the array instance; the copy keeps later writes into the caller's array out of the
    // holder.
    val array = remember(strings) {
        StringArrayHolder(Arrays.copyOf(strings, strings.size))
    }
    return remember(array, value) {
        KeyedItem(array, value)
    }
}

@Composable
fun rememberLayerNode(image: VectorImage): VectorImagePainter {
    val density = LocalDensity.current
    val cacheKey = image.cacheKey
    val densityValue = density.getDensity()
    // Combining the image cache key and current density means a different image or density
    // rebuilds the node tree and painter.
    return remember(packOffset(cacheKey, densityValue)) {
        val mainNode = GroupNode()
        copyChildren(mainNode, image.root)
        val defaultSize = BitPacker.pack(density.toPx(image.defaultWidth), density.toPx(image.defaultHeight))
        val viewportWidth = image.viewportWidth
        // A NaN viewport dimension falls back to the matching default size: with a default width
        // of 48 px and NaN viewportWidth, the viewport width is 48.
        val width = if (viewportWidth.isNaN()) Size2.width(defaultSize) else viewportWidth
        val viewportHeight = image.viewportHeight
        val viewportSize = BitPacker.pack(width, if (viewportHeight.isNaN()) Size2.height(defaultSize) else viewportHeight)
        val painter = VectorImagePainter(mainNode)
        val tint = image.tintColor
        // 16L marks an unspecified tint
        val colorFilter = if (tint != 16L) {
            val blendMode = image.tintBlendMode
            // API 29 and newer build the filter from the tint and blend mode directly; older
            // versions convert the tint to ARGB and map the blend mode to a PorterDuff mode.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                ColorFilterApi29.create(tint, blendMode)
            } else {
                PorterDuffColorFilter(ColorConversions.toArgb(tint), BlendModeMapper.toPorterDuffMode(blendMode))
            }
            ColorFilterHolder(tint, blendMode, filter)
        } else {
            null
        }
        painter.size.value = Size2(defaultSize)
        painter.autoMirror.value = image.autoMirror
        val vector = painter.vector
        vector.intrinsicColorFilter.value = colorFilter
        vector.viewportSize.value = Size2(viewportSize)
        vector.name = image.name
        painter
    }
}

/**
 * Returning Nothing lets callers use these helpers where a value is expected, such as after an
 * elvis operator.
 */
fun throwIllegalArgument(s: String): Nothing {
    throw IllegalArgumentException(s)
}

fun throwIllegalState(s: String): Nothing {
    throw IllegalStateException(s)
}

fun throwIllegalStateMessage(s: String): Nothing {
    throw IllegalStateException(s)
}

/**
 * Scales each dimension by its own factor: size (100, 50) with horizontal 2 and vertical 0.5 gives
 * (200, 25).
 */
fun multiplyScale(size: Long, scale: Long): Long {
    return BitPacker.pack(
        Size2.width(size) * ColorComponents.horizontal(scale),
        Size2.height(size) * ColorComponents.vertical(scale)
    )
}

// Kind 10 makes hashCode and toString fail
class LayoutUtils {
    @JvmField
    var kind: Int = 0

    /**
     * Any kind other than 10 falls back to the identity-based hash and string from Any.
     */
    override fun hashCode(): Int {
        return when (kind) {
            10 -> throw NullPointerException()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            10 -> throw NullPointerException()
            else -> super.toString()
        }
    }
}
