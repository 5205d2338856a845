/*
 * Compose MeasurePolicy that picks a path by child count. No children gives a 0×0 layout. One
 * child is measured with the parent constraints and reported at exactly its own size, without
 * building a list. Two or more are all measured with the same constraints, then their widths and
 * heights are reduced to maxima independently. The layout can therefore be wider than its tallest
 * child, and smaller children leave empty space.
 */
package app.dialog

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

// Sizes the layout to the largest child and places every child at the origin.
object LayoutMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        if (measurables.isEmpty())
            return layout(0, 0, emptyMap()) {}
        if (measurables.size == 1) {
            val placeable = measurables[0].measure(constraints)
            return layout(placeable.width, placeable.height, emptyMap()) {
                Placeable.PlacementScope.f(
                    this,
                    placeable,
                    0,
                    0
                )
            }
        }

        // From here on there are at least two children. Each gets the unmodified parent
        // constraints, so no child shrinks to make room for another.
        val placeables = ArrayList<Placeable>(measurables.size)
        measurables.forEach { measurable ->
            placeables.add(measurable.measure(constraints))
        }

        val placeablesSize: Int = placeables.size
        val lastPlaceableIndex: Int = placeablesSize - 1
        var maxWidth = 0
        var maxHeight = 0
        // This guard always holds here because the list has at least two entries. Width and height
        // maxima come from different children: 100×40 and 60×80 give a 100×80 layout.
        if (lastPlaceableIndex >= 0) {
            var i = 0
            while (true) {
                val placeable = placeables[i]
                maxWidth = max(maxWidth, placeable.width)
                maxHeight = max(maxHeight, placeable.height)
                if (i == lastPlaceableIndex) {
                    break
                }
                i++
            }
        }

        val result = layout(maxWidth, maxHeight, emptyMap()) {
            placeables.let { ps ->
                val lastIndex = ps.size - 1
                // This guards an empty list, which cannot happen on this path.
                if (lastIndex < 0) return@layout
                for (i in 0..lastIndex) {
                    Placeable.PlacementScope.f(
                        this,
                        ps[i],
                        0,
                        0
                    )
                }
            }
        }

        return result
    }
}
