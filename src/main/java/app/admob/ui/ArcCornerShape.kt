/*
 * Builds the outline used by the elevated cards from six arcTo calls, each joined to the previous
 * end point by a straight edge because forceMoveTo is false. Every arc box is a square of a third
 * of the width, so curve size follows width alone. The top-right corner gets an inward notch, made
 * of a reversed arc and then a normal one.
 */
package app.admob.ui

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.LayoutDirection

// Shape with arced corners.
internal val ArcCornerShape = GenericShape { size: Size, _: LayoutDirection ->
    val cornerSize = size.width / 3
    // Top-left corner, running from the box's left midpoint up to its top midpoint.
    arcTo(
        rect = androidx.compose.ui.geometry.Rect(0f, 0f, cornerSize, cornerSize),
        startAngleDegrees = 180f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )
    // With width 300 this box spans x 100..200, so the arc ends at (200, 50), where the notch
    // starts.
    arcTo(
        rect = androidx.compose.ui.geometry.Rect(
            left = size.width - cornerSize - cornerSize,
            top = 0f,
            right = size.width - cornerSize,
            bottom = cornerSize
        ),
        startAngleDegrees = 270f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )
    // The negative sweep turns counterclockwise from (200, 50) to the box bottom (250, 100) for
    // width 300, so it curves inward.
    arcTo(
        rect = androidx.compose.ui.geometry.Rect(
            left = size.width - cornerSize,
            top = cornerSize - cornerSize,
            right = size.width - cornerSize + cornerSize,
            bottom = cornerSize
        ),
        startAngleDegrees = 180f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )
    // Bends back out, meeting the right edge one and a half cornerSize below the top.
    arcTo(
        rect = androidx.compose.ui.geometry.Rect(
            left = size.width - cornerSize,
            top = cornerSize,
            right = size.width,
            bottom = cornerSize + cornerSize
        ),
        startAngleDegrees = 270f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )
    arcTo(
        rect = androidx.compose.ui.geometry.Rect(
            left = size.width - cornerSize,
            top = size.height - cornerSize,
            right = size.width,
            bottom = size.height
        ),
        startAngleDegrees = 0f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )
    // Ends on the left edge; close() then draws the straight left side back to the first arc's
    // start.
    arcTo(
        rect = androidx.compose.ui.geometry.Rect(
            left = 0f,
            top = size.height - cornerSize,
            right = cornerSize,
            bottom = size.height
        ),
        startAngleDegrees = 90f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )
    close()
}
