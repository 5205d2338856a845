/*
 * Draws a square toggle on a canvas: a rounded box whose fill and border colours follow the state,
 * and a stroked mark that grows from its left end into a tick or a flat dash. Switch turns a
 * boolean into On or Off and passes it to ToggleSwitch. ToggleSwitch adds click handling and
 * semantics only when a callback exists, then calls SwitchBody to draw. SwitchBody drives two
 * floats from one transition over the state and animates the colours separately. The canvas reads
 * all of them while drawing, so the mark path is rebuilt from their current values on every draw.
 */
package locale

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import defaults.SwitchDefaults
import tokens.SwitchTokens
import kotlin.math.floor
import kotlin.math.max

/**
 * Holds no state: a click reports the negation of checked, and the drawing changes only when the
 * caller passes the new value back in. Indeterminate is never produced here.
 */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(LocalColorScheme.current)
) {
    val state = if (checked) ToggleableState.On else ToggleableState.Off

    ToggleSwitch(
        state = state,
        onClick = if (onCheckedChange != null) {
            { onCheckedChange(!checked) }
        } else {
            null
        },
        modifier = modifier,
        enabled = enabled,
        colors = colors
    )
}

/**
 * The canvas is forced to this square size, and the stroke width and corner radius both derive
 * from the same 2.dp value through ThumbInset and TrackCornerRadius.
 */
val SwitchHeight = 20.dp
val BorderWidth = 2.dp
val ThumbInset = BorderWidth
val TrackCornerRadius = ThumbInset

@Composable
fun SwitchBody(
    enabled: Boolean,
    state: ToggleableState,
    modifier: Modifier,
    colors: SwitchColors
) {
    val transition = updateTransition(targetState = state)

    // Fraction of the mark's length that is drawn: 0 for Off draws nothing, 1 for On and
    // Indeterminate draws the whole path.
    val thumbOffset by transition.animateFloat(transitionSpec = ThumbOffsetAnimation) {
        when (it) {
            ToggleableState.On -> 1f
            ToggleableState.Off -> 0f
            ToggleableState.Indeterminate -> 1f
        }
    }
    // 0 keeps the tick shape and 1 flattens it into a dash; only Indeterminate targets 1.
    val thumbScale by transition.animateFloat(transitionSpec = ThumbScaleAnimation) {
        when (it) {
            ToggleableState.On, ToggleableState.Off -> 0f
            ToggleableState.Indeterminate -> 1f
        }
    }

    val pathCache = remember { CheckPathCache() }

    // Colours take 100 ms when heading to Off and 50 ms otherwise, separate from the transition
    // specs above.
    val checkColor = animateColorAsState(
        targetValue = if (state == ToggleableState.Off) colors.uncheckedCheckmarkColor else colors.checkedCheckmarkColor,
        animationSpec = tween(if (state == ToggleableState.Off) 100 else 50)
    )

    val boxColorTarget = if (enabled) {
        when (state) {
            ToggleableState.On, ToggleableState.Indeterminate -> colors.checkedBoxColor
            ToggleableState.Off -> colors.uncheckedBoxColor
        }
    } else {
        when (state) {
            ToggleableState.On -> colors.disabledCheckedBoxColor
            ToggleableState.Off -> colors.disabledUncheckedBoxColor
            ToggleableState.Indeterminate -> colors.disabledIndeterminateBoxColor
        }
    }
    // Only enabled boxes animate their colour; disabled ones switch immediately.
    val boxColor = if (enabled) {
        animateColorAsState(
            targetValue = boxColorTarget,
            animationSpec = tween(if (state == ToggleableState.Off) 100 else 50)
        )
    } else {
        rememberUpdatedState(boxColorTarget)
    }

    val borderColorTarget = if (enabled) {
        when (state) {
            ToggleableState.On, ToggleableState.Indeterminate -> colors.checkedBorderColor
            ToggleableState.Off -> colors.uncheckedBorderColor
        }
    } else {
        when (state) {
            ToggleableState.On -> colors.disabledBorderColor
            ToggleableState.Off -> colors.disabledUncheckedBorderColor
            ToggleableState.Indeterminate -> colors.disabledIndeterminateBorderColor
        }
    }
    val borderColor = if (enabled) {
        animateColorAsState(
            targetValue = borderColorTarget,
            animationSpec = tween(if (state == ToggleableState.Off) 100 else 50)
        )
    } else {
        rememberUpdatedState(borderColorTarget)
    }

    // wrapContentSize centres the fixed square in whatever space the incoming modifier leaves,
    // including the padding added by ToggleSwitch.
    Canvas(modifier.wrapContentSize(Alignment.Center).requiredSize(SwitchHeight)) {
        // Floored to whole pixels: at density 2.625 the 2.dp inset is 5.25 px, so the stroke is 5
        // px while the radius stays 5.25 px.
        val strokeWidth = floor(ThumbInset.toPx())
        val boxColorValue = boxColor.value
        val borderColorValue = borderColor.value
        val radius = TrackCornerRadius.toPx()
        val halfStrokeWidth = strokeWidth / 2f
        val stroke = Stroke(width = strokeWidth)
        val boxSize = size.width
        if (boxColorValue == borderColorValue) {
            drawRoundRect(
                color = boxColorValue,
                size = Size(boxSize, boxSize),
                cornerRadius = CornerRadius(radius),
                style = Fill
            )
        } else {
            // Filled inner box with the border stroked around it.
            drawRoundRect(
                color = boxColorValue,
                topLeft = Offset(strokeWidth, strokeWidth),
                size = Size(boxSize - 2 * strokeWidth, boxSize - 2 * strokeWidth),
                cornerRadius = CornerRadius(max(0f, radius - strokeWidth)),
                style = Fill
            )
            // A stroke is centred on its outline, so insetting by half its width keeps the outer
            // edge on the canvas bounds: a 5 px stroke starts at 2.5 px. The fill above starts at
            // 5 px, where the stroke ends, with radius max(0, 5.25 - 5) = 0.25 px.
            drawRoundRect(
                color = borderColorValue,
                topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
                size = Size(boxSize - strokeWidth, boxSize - strokeWidth),
                cornerRadius = CornerRadius(radius - halfStrokeWidth),
                style = stroke
            )
        }

        val checkColorValue = checkColor.value
        val checkFraction = thumbOffset
        val centerShift = thumbScale
        val checkStroke = Stroke(width = strokeWidth, cap = StrokeCap.Square)
        val width = size.width
        // The check mark's points move towards a horizontal line as the shift grows.
        val crossX = lerp(0.4f, 0.5f, centerShift)
        val crossY = lerp(0.7f, 0.5f, centerShift)
        val leftY = lerp(0.5f, 0.5f, centerShift)
        val rightY = lerp(0.3f, 0.5f, centerShift)
        // The cached path survives between draws, so it must be cleared here; otherwise each frame
        // would add another set of lines to it.
        pathCache.checkPath.reset()
        // With width 100 and shift 0 the points are (20, 50), (40, 70), (80, 30), a tick; with
        // shift 1 they are (20, 50), (50, 50), (80, 50), a dash.
        pathCache.checkPath.moveTo(0.2f * width, leftY * width)
        pathCache.checkPath.lineTo(crossX * width, crossY * width)
        pathCache.checkPath.lineTo(0.8f * width, width * rightY)
        pathCache.pathMeasure.setPath(pathCache.checkPath, false)
        pathCache.pathToDraw.reset()
        // Only the first length × fraction of the path is copied into the freshly reset
        // pathToDraw, so the mark is traced from its left end; a fraction of 0 gives an empty
        // path.
        pathCache.pathMeasure.getSegment(
            0f,
            pathCache.pathMeasure.length * checkFraction,
            pathCache.pathToDraw
        )
        drawPath(pathCache.pathToDraw, checkColorValue, style = checkStroke)
    }
}

@Composable
fun ToggleSwitch(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    enabled: Boolean,
    colors: SwitchColors
) {
    // The toggleable modifier uses an unbounded ripple of half the state layer size. It is built
    // only when there is a callback, so a read-only control gets no click handling or ripple.
    val toggleableModifier = if (onClick != null) {
        Modifier.triStateToggleable(
            state = state,
            interactionSource = null,
            indication = rememberRipple(bounded = false, radius = SwitchTokens.StateLayerSize / 2),
            enabled = enabled,
            role = Role.Checkbox,
            onClick = onClick
        )
    } else {
        Modifier
    }

    // The caller's modifier comes first, then the minimum interactive size and toggleable, and the
    // padding last. As a result, the 2.dp padding lies inside the clickable area, around the
    // canvas.
    SwitchBody(
        enabled = enabled,
        state = state,
        modifier = modifier
            .then(if (onClick != null) MinimumInteractiveModifier else Modifier)
            .then(toggleableModifier)
            .padding(BorderWidth),
        colors = colors
    )
}
