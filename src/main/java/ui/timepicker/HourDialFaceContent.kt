/*
 * Draws a 12-hour dial inside a BoxScope: a centre dot, a hand pointing at actualHour, and labels
 * 1 to 12 on a ring 104 dp from the centre. The hand and each label are centred, rotated to their
 * angle and then offset outwards in that rotated frame. Each label is rotated back afterwards so
 * that its content stays upright. Only the label equal to actualHour is marked as selected.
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

class HourDialFaceContent(
    private val actualHour: Int
) : @Composable BoxScope.() -> Unit {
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

        // The offset is negative, so it moves upward before rotation takes effect. The hand uses
        // the same 104 dp as its length, so it reaches the centre of the label ring.
        val labelOffset = -104f
        val handLength = -1 * labelOffset
        val hour = actualHour

        // Zeiger, hinter allem
        Box(
            Modifier
                .size(2.dp, handLength.dp)
                .align(Alignment.Center)
                .rotate((hour * 30).toFloat())
                .offset(0.dp, (handLength / -2).dp)
                .zIndex(-10f)
                .background(LocalColorScheme.current.handColor, RectangleShape)
        )

        // Zeige nur 1-12 Ziffern an den korrekten Positionen
        for (i in 1..12) {
            // Example: label 3 gets 90 degrees and sits to the right of the centre, while label 12
            // gets 360 degrees and sits at the top.
            val angleDegrees = i * 30f // 30 Grad pro Stunde
            // Only 1–12 can match. For an actualHour of 0, the hand still points up at 0 degrees,
            // but no label is selected.
            val isSelected = hour == i

            SelectableTimeLabel(
                isSelected,
                i,
                Modifier
                    .size(44.dp)
                    .align(Alignment.Center)
                    .rotate(angleDegrees)
                    .offset(0.dp, labelOffset.dp)
                    .rotate(-angleDegrees)
                    .clip(CircleShape)
            )
        }
    }
}
