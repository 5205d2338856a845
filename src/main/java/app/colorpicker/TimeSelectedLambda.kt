/*
 * Applies a picked time of day: hides the picker, rebuilds the stored value with the same date and
 * offset, saves it, then runs the change callback.
 */
package app.colorpicker

import androidx.compose.runtime.MutableState
import app.social.IcsBuilder
import java.time.LocalTime
import java.time.OffsetDateTime

class TimeSelectedLambda(
    private val timeState: MutableState<OffsetDateTime>,
    private val onTimeChanged: IcsBuilder,
    private val visibleState: MutableState<Boolean>
) : (LocalTime) -> Unit {
    override fun invoke(time: LocalTime) {
        visibleState.value = false
        // Keeps the stored date and offset; e.g. 09:30 picked on a +02:00 value
        // becomes 09:30+02:00.
        val newDate = OffsetDateTime.of(
            timeState.value.toLocalDate(),
            time,
            timeState.value.offset
        )
        timeState.value = newDate
        // The state is written before this call, so the callback reads the updated value.
        onTimeChanged()
    }
}
