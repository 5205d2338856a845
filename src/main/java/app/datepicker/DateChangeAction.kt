/*
 * Passes the held date to onDateChange when invoked, and does nothing while that state is still
 * null.
 */
package app.datepicker

import androidx.compose.runtime.MutableState
import java.time.LocalDate

class DateChangeAction(
    val onDateChange: (LocalDate) -> Unit,
    val dateState: MutableState<LocalDate?>,
) : () -> Unit {

    override fun invoke() {
        dateState.value?.let(onDateChange)
    }
}
