/*
 * Applies a picked date: hides the picker, combines the date with the stored time, saves the
 * result, then runs the change callback.
 */
package app.colorpicker

import androidx.compose.runtime.MutableState
import app.social.IcsBuilder
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import util.normalized

class DateSelectedLambda(
    private val dateState: MutableState<OffsetDateTime>,
    private val onDateChanged: IcsBuilder,
    private val visibleState: MutableState<Boolean>
) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        visibleState.value = false
        val time = dateState.value.toLocalTime().normalized()
        // The offset is recomputed from the system zone for the new date, so it can differ from
        // the old offset across daylight saving.
        val newDate =
            date.atTime(time).atZone(ZoneId.systemDefault()).toOffsetDateTime()
        dateState.value = newDate
        onDateChanged()
    }
}
