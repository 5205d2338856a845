/*
 * Mutable drawing parameters: scales default to 1, stroke width to 8, position, radius, padding
 * and rotation to 0.
 */
package app.drawing

import graphics.ColorValues

class PaintStyle {
    var x = 0f
    var y = 0f
    var radius = 0f
    var padding = 0f
    var rotation = 0f
    var xScale = 1f
    var yScale = 1f
    var strokeWidth = 8f
    var color = ColorValues.defaultColor
}
