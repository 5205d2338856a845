package ui.timepicker

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.scanner.UriHelper
import app.ui.preview.solidStroke
import picker.StrokeSpec

// Versieht den Modifier mit einem Rahmen aus dem Strich in der gegebenen Form
class StrokeDrawLambda(
    private val shape: Shape
) : (Modifier, StrokeSpec) -> Modifier {
    /**
     * The stroke width is fixed at 0; only the paint from strokeSpec is used.
     */
    override fun invoke(modifier: Modifier, strokeSpec: StrokeSpec): Modifier {
        val stroke = solidStroke(strokeSpec.paint, 0f)
        // The first two components of the stroke are passed on as border width and brush.
        return UriHelper.applyBorder(modifier, stroke.component1(), stroke.component2(), shape)
    }
}
