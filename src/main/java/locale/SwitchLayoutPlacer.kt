/*
 * Places up to five optional children in a box of the given width and height when invoked as a
 * placement lambda. Start sits at startX, and end sits flush against width minus endPadding. Top,
 * center and bottom stack in that order in one column just right of the start child. When
 * placeCentered is true, every child uses topY as its top; otherwise each is centred vertically,
 * with the column centred as one block.
 */
package locale

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable

class SwitchLayoutPlacer(
    val startPlaceable: Placeable?,
    val endPlaceable: Placeable?,
    val startX: Int,
    val placeCentered: Boolean,
    val topY: Int,
    val topPlaceable: Placeable?,
    val centerPlaceable: Placeable?,
    val bottomPlaceable: Placeable?,
    val height: Int,
    val width: Int,
    val endPadding: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            startPlaceable?.place(
                startX,
                if (placeCentered) topY else Alignment.CenterVertically.align(startPlaceable.height, height)
            )

            endPlaceable?.place(
                width - endPadding - endPlaceable.width,
                if (placeCentered) topY else Alignment.CenterVertically.align(endPlaceable.height, height)
            )

            val bottom = bottomPlaceable
            val center = centerPlaceable
            val top = topPlaceable

            val x = startX + (startPlaceable?.width ?: 0)
            // The three middle placeables are stacked and centred together unless a fixed top is used.
            val i3 = if (!placeCentered) {
                // With height 100 and top and center heights 20 and 30 and no bottom, the block is
                // 50 tall, so top goes at 25 and center at 45.
                Alignment.CenterVertically.align(
                    (top?.height ?: 0) + (center?.height ?: 0) + (bottom?.height ?: 0),
                    height
                )
            } else {
                topY
            }

            top?.place(x, i3)
            // Placement order is top, then center below it, then bottom below center; absent
            // placeables add no height.
            val y = i3 + (top?.height ?: 0)
            center?.place(x, y)
            val bottomY = y + (center?.height ?: 0)
            bottom?.place(x, bottomY)
        }
    }
}
