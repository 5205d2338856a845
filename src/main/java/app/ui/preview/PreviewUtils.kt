package app.ui.preview

import B0.J_2
import B0.g_2
import C1.H_2
import E1.P_2
import F1.C1_2
import L1.k_2
import L1.m_2
import L1.q_2
import L1.u_2
import N1.D_2
import Na.K_2
import T0.l0_2
import Ya.i_2
import ab.e_2
import ads.cooling.packNonNegativeRange
import androidx.compose.runtime.Composable
import cb.A0_2
import d3.N_2
import k4.b
import k4.c_2
import app.search.q0_2
import m1.b0_2
import t0.s_2

fun solidStroke(color: Long, widthDp: Float): s_2 = s_2(widthDp, b0_2(color))


@Composable
fun showPreviewScreen(
    groupedComponentsMap: LinkedHashMap<String, List<b>>,
    showkaseBrowserScreenMetadata: l0_2<c_2>,
    navController: N_2
) {
    val previewMetadata = groupedComponentsMap[showkaseBrowserScreenMetadata.value.a]

    if (previewMetadata != null) {
        // Every component passes while no component name is selected.
        val onlyComponent = previewMetadata.filter {
            // The predicate ignores the component, so either all components pass or none do.
            showkaseBrowserScreenMetadata.value.b == null
        }.sortedWith(l4.l0_2())

        // Apply search filter if active
        val searchResults = if (showkaseBrowserScreenMetadata.value.e &&
            !showkaseBrowserScreenMetadata.value.f.isNullOrBlank()) {
            onlyComponent.filter {
                // Matches the query against a single empty string, so this filter keeps nothing
                // unless the query appears in an empty string.
                containsAnyIgnoreCase(showkaseBrowserScreenMetadata.value.f!!, null, "")
            }
        } else {
            onlyComponent
        }

        z0.d_2.a(
            null, null, null, null, null, null, false,
            J_2(searchResults, onlyComponent, showkaseBrowserScreenMetadata, navController, 1)
        )

        l4.b.a(q0_2(showkaseBrowserScreenMetadata, navController))
    }


}

/**
 * When a failure is already in flight, an exception from close is passed to P_2.c with that cause
 * instead of replacing it.
 */
fun AutoCloseable?.closeFinally(cause: Throwable?) {
    if (this != null) {
        if (cause == null) {
            close()
        } else {
            try {
                close()
            } catch (closeException: Throwable) {
                P_2.c(cause, closeException)
            }
        }
    }
}

fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Nulls sort before any non-null value, and two nulls compare equal.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * Converts a duration value between units, multiplying when the target unit is finer
 * and dividing otherwise.
 */
fun Double.scaleDuration(sourceUnit: Ma.d_2, targetUnit: Ma.d_2): Double {
    val sourceValue = sourceUnit.a
    val targetValue = targetUnit.a
    val scale = targetValue.convert(1L, sourceValue)
    // A zero scale means the target unit is coarser; one second to minutes gives 1 * 1 / 60
    // instead of 0.
    return if (scale > 0) this * scale else this / sourceValue.convert(1L, targetValue)
}

/**
 * Converts the given time duration to the specified [targetUnit].
 */
fun Long.convertDuration(sourceUnit: Ma.d_2, targetUnit: Ma.d_2): Long =
    targetUnit.a.convert(this, sourceUnit.a)

/**
 * Converts the given time duration to the specified [targetUnit].
 */
fun Long.convertDurationLong(sourceUnit: Ma.d_2, targetUnit: Ma.d_2): Long =
    targetUnit.a.convert(this, sourceUnit.a)

fun CharSequence.indexOfLineEnd(startIndex: Int): Int {
    // Returns the index of the next newline at or after startIndex, or length when none follows.
    for (i in startIndex..this.lastIndex) {
        if (this[i] == '\n') {
            return i
        }
    }
    return length
}

fun CharSequence.indexOfLineStart(startIndex: Int): Int {
    // Looks at the character before each position, so the result is the index just after a
    // newline, or 0.
    for (i in startIndex downTo 1) {
        if (this[i - 1] == '\n') {
            return i
        }
    }
    return 0
}

/**
 * Unwraps A0_2 recursively until it reaches an ab.b or something else.
 */
fun e_2.serialClassOf(): Ja.c_2? {
    return when (this) {
        is ab.b -> this.b
        is A0_2 -> this.a.serialClassOf()
        else -> null
    }
}

fun containsAnyIgnoreCase(
    searchQuery: String,
    vararg items: String?
): Boolean {
    for (item in items) {
        // A null item is skipped.
        if (item != null && item.contains(searchQuery, ignoreCase = true)) {
            return true
        }
    }
    return false
}

/**
 * With no values this returns initial; maxOfValues(3, 7, 5) gives 7.
 */
fun maxOfValues(initial: Int, vararg values: Int): Int {
    var max = initial
    for (value in values) {
        max = Math.max(max, value)
    }
    return max
}

fun throwSubclassNotFound(className: String?, baseClass: Ja.c_2) {
    val scope = "in the polymorphic scope of '${baseClass.g()}'"
    throw i_2(
        when (className) {
            null -> "Class discriminator was missing and no default serializers were registered $scope."
            else -> buildString {
                append("Serializer for subclass '").append(className)
                    .append("' is not found ").append(scope).append(".\n")
                    .append("Check if class with serial name '").append(className)
                    .append("' exists and serializer is registered in a corresponding SerializersModule.\n")
                    .append("To be registered automatically, class '")
                    .append(className).append("' has to be '@Serializable', and the base class '")
                    .append(baseClass.g())
                    .append("' has to be sealed and '@Serializable'.")
            }
        }
    )
}

/**
 * Returns the range stored in the receiver after the text in the [other] range is removed.
 */
fun Long.mergeRanges(other: Long): Long {
    var start = D_2.e(this)
    var end = D_2.d(this)
    // Overlap test with half-open ranges: ranges that only touch at an edge count as not
    // overlapping.
    if (D_2.e(other) < D_2.d(this) && D_2.e(this) < D_2.d(other)) {
        if (D_2.e(other) <= D_2.e(this) && D_2.d(this) <= D_2.d(other)) {
            // The other range covers this one entirely.
            start = D_2.e(other)
            // A fully removed range collapses to an empty one at the start of the removed text.
            end = start
        } else if (D_2.e(this) <= D_2.e(other) && D_2.d(other) <= D_2.d(this)) {
            // The other range lies inside this one.
            end -= D_2.c(other)
        } else {
            val otherStart = D_2.e(other)
            // Given the overlap, start is never at or past other's end here, so in effect this
            // tests whether other starts after this range starts.
            if (start >= D_2.d(other) || otherStart > start) {
                // The other range starts inside this one and ends after it.
                end = D_2.e(other)
            } else {
                // The other range starts before this one and ends inside it.
                start = D_2.e(other)
                // Removing 2..6 from 4..10 gives 2..6: the start moves to 2 and the end drops by
                // the length 4.
                end -= D_2.c(other)
            }
        }
    } else if (end > D_2.e(other)) {
        // The other range lies entirely before this one.
        start -= D_2.c(other)
        end -= D_2.c(other)
    }
    // The result is packed back into one Long by packNonNegativeRange.
    return start.packNonNegativeRange(end)
}

/**
 * Walks the semantics tree depth-first. Each node with non-empty bounds, a scroll action and a
 * positive scroll range is reported to [action] and its subtree is visited one level deeper;
 * other such nodes have their children visited instead.
 */
fun q_2.visitClickableNodes(depth: Int, action: K1.j_2.a) {
    val stack = V0.b(arrayOfNulls<q_2>(16))
    // Seeds the stack with this node's children rather than the node itself, so the receiver is
    // never reported.
    stack.d(stack.c, g(false, false))
    while (stack.l()) {
        val semanticsNode = stack.n(stack.c - 1) as q_2
        if (!C1_2.e(semanticsNode)) {
            continue
        }

        val config = semanticsNode.d
        // Nodes whose config has u_2.i_3 are skipped along with their whole subtree.
        if (config.a.containsKey(u_2.i_3)) {
            continue
        }

        val coordinator = semanticsNode.c()
            ?: g_2.s("Expected semantics node to have a coordinator.")
        val bounds = H_2.n(K_2.e(coordinator))

        if (bounds.a < bounds.c && bounds.b < bounds.d) {
            val scrollAction = m_2.a(config, k_2.e)
            val scrollRange = m_2.a(config, u_2.p)

            if (scrollAction != null && scrollRange != null &&
                (scrollRange.b as () -> Float).invoke() > 0f
            ) {
                val childDepth = depth + 1
                action.invoke(K1.k_2(semanticsNode, childDepth, bounds, coordinator))
                semanticsNode.visitClickableNodes(childDepth, action)
                continue
            }
            stack.d(stack.c, semanticsNode.g(false, false))
        }
    }
}
