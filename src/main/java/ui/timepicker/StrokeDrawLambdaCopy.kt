package ui.timepicker

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.scanner.UriHelper
import app.ui.preview.solidStroke
import picker.StrokeSpec

// Versieht den Modifier mit einem Rahmen aus dem Strich in der gegebenen Form
class StrokeDrawLambdaCopy(
    private val shape: Shape
) : (Modifier, StrokeSpec) -> Modifier {
    /**
     * Identical to StrokeDrawLambda: only the paint is taken from strokeSpec and the width stays
     * 0.
     */
    override fun invoke(modifier: Modifier, strokeSpec: StrokeSpec): Modifier {
        val stroke = solidStroke(strokeSpec.paint, 0f)
        return UriHelper.applyBorder(modifier, stroke.component1(), stroke.component2(), shape)
    }
}
