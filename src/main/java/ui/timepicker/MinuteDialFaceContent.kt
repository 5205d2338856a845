/*
 * Draws a minute dial: a centre dot, a hand at selectedMinute times 6 degrees, and labels 0, 5 …
 * 55 on a ring 104 dp out. Each label is centred, rotated, offset outwards and rotated back so
 * that it stays upright. A label is selected when it equals selectedMinute. When the minute falls
 * between labels, an extra selected marker is drawn at the hand's angle.
 */
package ui.timepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import picker.LocalColorScheme

class MinuteDialFaceContent(private val selectedMinute: Int) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun BoxScope.invoke() {
        // Mittelpunkt des Zifferblatts
        Box(
            Modifier
                .size(8.dp)
                .align(Alignment.Center)
                .clip(CircleShape)
                .background(LocalColorScheme.current.centerColor, RectangleShape)
        )

        val labelOffset = -104f
        val handLength = -1 * labelOffset
        // Six degrees per minute: minute 15 gives 90 degrees, pointing right.
        val handAngle = selectedMinute * 6
        val handAngleDegrees = handAngle.toFloat()

        // Zeiger, hinter allem
        Box(
            Modifier
                .size(2.dp, handLength.dp)
                .align(Alignment.Center)
                .rotate(handAngleDegrees)
                .offset(0.dp, (handLength / -2).dp)
                .zIndex(-10f)
                .background(LocalColorScheme.current.handColor, RectangleShape)
        )

        // Because 6 and 5 share no factor, this is true exactly when selectedMinute is a multiple
        // of five. Example: minute 17 gives 102, which is not divisible by 5, so the extra marker
        // is drawn.
        val isMultipleOfFive = handAngle % 5 == 0
        // Twelve labels: 0 at the top, then one every 30 degrees.
        for (i in 0 until 60 step 5) {
            val labelAngle = i * 6f
            SelectableTimeLabel(
                i == selectedMinute,
                i,
                Modifier
                    .size(44.dp)
                    .align(Alignment.Center)
                    .rotate(labelAngle)
                    .offset(0.dp, labelOffset.dp)
                    .rotate(-labelAngle)
                    .clip(CircleShape)
            )
        }

        // Markierung ohne Ziffer an der Zeigerposition
        if (!isMultipleOfFive) {
            // Passes null instead of a number, so the hand's end is highlighted with no minute
            // label of its own.
            SelectableTimeLabel(
                true,
                null,
                Modifier
                    .size(44.dp)
                    .align(Alignment.Center)
                    .rotate(handAngleDegrees)
                    .offset(0.dp, labelOffset.dp)
                    .rotate(-handAngleDegrees)
                    .clip(CircleShape)
            )
        }
    }
}
