/*
 * Builds a labelled row that shows a date-time and lets the user edit its date and time in
 * separate dialogs. Two saved flags decide whether each dialog is shown. Tapping a row button sets
 * its flag, and the dialog appears on the next recomposition. Confirming hands the picked value to
 * a handler built from the shared dateTime state, the builder and that dialog's flag.
 */
@file:JvmName("DateTimeRowFactory")

package app.colorpicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDialog
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.datepicker.DatePickerButtons
import app.social.IcsBuilder
import java.time.Instant
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateTimeRow(dateTime: MutableState<OffsetDateTime>, i: Int, builder: IcsBuilder)
{

    // rememberSaveable keeps an open dialog open across configuration changes and process
    // recreation.
    var showDatePicker = rememberSaveable { mutableStateOf(false)}
    var showTimePicker = rememberSaveable { mutableStateOf(false) }

    if (showDatePicker.value)
    {
        // The picker works in UTC epoch millis, so the local date is anchored at UTC midnight to
        // show the same calendar day whatever the stored offset is.
        val state = rememberDatePickerState(dateTime.value.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        // The chosen millis go back through UTC to a LocalDate, matching the conversion above. If
        // no date is selected, confirm does nothing.
        DatePickerDialog(onDismissRequest = StateOrHomeAction(showDatePicker,0) as () -> Unit, confirmButton = { TextButton(onClick = { state.selectedDateMillis?.let { DateSelectedLambda(dateTime, builder, showDatePicker)(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()) } }, content = DatePickerButtons.confirmButton) }) { DatePicker(state) }
    }

    if(showTimePicker.value)
    {
        // The picker is seeded with hour and minute only. The value passed on confirm is built
        // from those two fields, so it has zero seconds.
        val state = rememberTimePickerState(dateTime.value.hour, dateTime.value.minute)
        TimePickerDialog(onDismissRequest = ResetStateAction(showTimePicker,0) as () -> Unit, confirmButton = { TextButton(onClick = { TimeSelectedLambda(dateTime,builder,showTimePicker)(LocalTime.of(state.hour, state.minute)) }, content = DatePickerButtons.confirmButton) }, title = {}) { TimePicker(state) }
    }

    Row(modifier = Modifier.padding(start = 30.dp, end = 20.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
    {
       // i is a string resource id used as the row label.
       Text(stringResource(i))
        Spacer(modifier = Modifier.weight(1f)) // Pushes the date and time buttons to the end of the row
        // Kind 0 makes DateSlotLambda render the date text of dateTime.
        TextButton(onClick = BooleanStateSetter(showDatePicker,0) as () -> Unit, content = { DateSlotLambda(0, dateTime).Content() })
        TextButton(onClick = BooleanStateTrueSetter(showTimePicker,0), content = { TimeSlotLambda(0, dateTime).Content() })
    }
}
