/*
 * Draws a 24-hour dial: a centre dot, a hand, hours 0–11 on an outer ring 104 dp out, and hours
 * 12–23 on an inner ring 80 dp out at the same angles. The hand points at selectedHour % 12 times
 * 30 degrees and is shortened to the inner radius when the hour lies on the inner ring. Only the
 * label on the ring that holds selectedHour is marked as selected.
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

class TwelveHourDialFaceContent(
    private val selectedHour: Int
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

        val outerOffset = -104f
        val innerOffset = -80f
        // Hours 12 and above sit on the inner ring. Example: 15 gives an 80 dp hand, while 3 gives
        // 104 dp.
        val isPM = selectedHour > 11
        val handLength = if (isPM) -1 * innerOffset else -1 * outerOffset
        // Both rings share angles: 3 and 15 both give 90 degrees, pointing right.
        val angle = selectedHour % 12 * 30

        // Zeiger, hinter allem
        Box(
            Modifier
                .size(2.dp, handLength.dp)
                .align(Alignment.Center)
                .rotate(angle.toFloat())
                .offset(0.dp, (handLength / -2).dp)
                .zIndex(-10f)
                .background(LocalColorScheme.current.handColor, RectangleShape)
        )

        // Außen 0-11, innen 12-23 am gemeinsamen Winkel
        for (i in 0..11) {
            val labelAngle = 30f * i
            // The outer ring starts with 0 at the top, where a 12 would usually be.
            val isSelected = !isPM && i == selectedHour

            SelectableTimeLabel(
                isSelected,
                i,
                Modifier
                    .size(44.dp)
                    .align(Alignment.Center)
                    .rotate(labelAngle)
                    .offset(0.dp, outerOffset.dp)
                    .rotate(-labelAngle)
                    .clip(CircleShape)
            )

            val innerHour = i + 12
            // A selectedHour above 23 still draws a short hand (25 points at 30 degrees), but it
            // matches no label.
            val isSelected2 = isPM && innerHour == selectedHour

            // Inner labels use 40 dp circles, smaller than the 44 dp outer ones.
            SelectableTimeLabel(
                isSelected2,
                innerHour,
                Modifier
                    .size(40.dp)
                    .align(Alignment.Center)
                    .rotate(labelAngle)
                    .offset(0.dp, innerOffset.dp)
                    .rotate(-labelAngle)
                    .clip(CircleShape)
            )
        }
    }
}
