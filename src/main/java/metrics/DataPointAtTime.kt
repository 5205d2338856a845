/*
 * Pairs a time value with a float reading, both defaulting to zero.
 */
package metrics

data class DataPointAtTime(
    var time: Long = 0,
    var dataPoint: Float = 0F
)
