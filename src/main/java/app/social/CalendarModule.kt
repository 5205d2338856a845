/*
 * Gathers a calendar event's summary, all-day flag, start and end times, location and details in
 * remembered state. It hands them, with the shared content state, to one IcsBuilder. That builder
 * is the change callback of all three text fields and the builder of both date rows. A
 * DateTimeToggleAction over start and end runs once on first composition. The checkbox gets a
 * callback that UpdateThenAction builds from both actions.
 */
package app.social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.ImeAction
import app.colorpicker.CheckboxRow
import app.colorpicker.DateTimeRow
import app.colorpicker.LabeledButton
import app.ui.create.DateTimeToggleAction
import java.time.OffsetDateTime

@Composable
fun CalendarModule(content: MutableState<String>) {
    val allDay = remember { mutableStateOf(false) }
    // Start and end both begin at the current moment of first composition, and remember keeps them
    // across recompositions.
    val start = remember { mutableStateOf(OffsetDateTime.now()) }
    val end = remember { mutableStateOf(OffsetDateTime.now()) }
    val summary = remember { mutableStateOf("") }
    val location = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val action1 = DateTimeToggleAction(start, end)
    val action2 = IcsBuilder(start, end, summary, content, location, description)
    // A Unit key makes this run only once per entry into composition. It reads allDay at that
    // moment, which is false at first.
    LaunchedEffect(Unit) {
        action1(allDay.value)
    }
    LabeledButton(texto = summary, metalabel = app.openconnect.R.string.enter_summary, singleLine = true, imeAction = ImeAction.Next, onChange = action2)
    // Rebuilt only when either action no longer equals its previous value, so the checkbox keeps
    // the same callback otherwise.
    val isChecked = remember(action1, action2) { UpdateThenAction(action1, action2) }
    CheckboxRow(target = allDay, onCheckedChange = isChecked as (Boolean) -> Unit)
    // Both date rows get the same builder as the text fields, so changing a time goes through the
    // same path as editing text.
    DateTimeRow(dateTime = start, i = app.openconnect.R.string.start_date_time, builder = action2)
    DateTimeRow(dateTime = end, i = app.openconnect.R.string.end_date_time, builder = action2)
    LabeledButton(texto = location, metalabel = app.openconnect.R.string.enter_location, singleLine = true, imeAction = ImeAction.Next, onChange = action2)
    LabeledButton(texto = description, metalabel = app.openconnect.R.string.enter_details, singleLine = true, imeAction = ImeAction.Done, onChange = action2)
}
