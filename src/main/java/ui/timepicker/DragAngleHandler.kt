package ui.timepicker

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt
import mathutil.roundToMultiple

/**
 * Zwei Lambdas in einer Klasse: Bei [kind] 0 wird ein Winkel und der relative Abstand
 * in eine Stunde umgerechnet und an [target] gemeldet, sonst wird mit [target] als
 * [Alignment] ausgerichtet.
 */
class DragAngleHandler(
    private val target: Any,
    private val kind: Int
) : (Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any {
        // The kind argument selects the behaviour; any value other than 0 takes the alignment
        // branch.
        return when (kind) {
            0 -> {
                val angle = first as Float
                val radius = second as Float
                val normalizedAngle = if (angle < 0) {
                    // Negative angles are shifted by 360 first, so -90 becomes 270 and snaps to
                    // hour 9.
                    roundToMultiple(angle + 360, 30f).roundToInt()
                } else {
                    roundToMultiple(angle, 30f).roundToInt()
                }

                // Äußerer Ring: 0-11, innerer Ring: 12-23
                val isOuterRing = radius > 0.75f
                // Both 0 and a rounded-up 360 mean the top position, hour 0.
                val hourVal = if (normalizedAngle == 0 || normalizedAngle == 360) {
                    0
                } else {
                    normalizedAngle / 30
                }

                // For example, angle 90 at radius 0.5 gives hourVal 3, which becomes 15 on the
                // inner ring.
                val finalHour = if (isOuterRing) hourVal else hourVal + 12

                (target as (Int) -> Unit)(finalHour)
                Unit
            }
            else -> {
                // The casts throw ClassCastException if the arguments do not match the chosen
                // kind.
                val size = first as IntSize
                val layoutDirection = second as LayoutDirection
                (target as Alignment).align(IntSize.Zero, size, layoutDirection)
            }
        }
    }
}
