package app.route

import androidx.compose.ui.geometry.Offset
import app.input.TracePoint
import kotlin.math.abs

// True for fewer than two points, or when the summed horizontal movement between
// consecutive points is larger than the summed vertical movement.
fun isContinuous(points: ArrayList<TracePoint>): Boolean {
    if (points.size >= 2) {
        // This check cannot be true inside the size guard, so deltas always has at least one entry
        // here.
        val deltas = if (points.size == 0 || points.size == 1) {
            emptyList()
        } else {
            val result = ArrayList<Offset>()
            var prev = points[0]
            for (i in 1..points.lastIndex) {
                val delta = prev.position().offset() - points[i].position().offset()
                result += Offset(abs(delta.x), abs(delta.y))
                prev = points[i]
            }
            result
        }
        // Despite the name, this is the summed absolute movement, not an average; e.g. deltas
        // (3,1) and (2,4) give (5,5), which is not continuous.
        val mean = if (deltas.size == 1) {
            deltas[0]
        } else if (deltas.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        } else {
            deltas.reduce { x, y -> x + y }
        }
        // A tie between horizontal and vertical totals returns false.
        return mean.y < mean.x
    }
    return true
}
