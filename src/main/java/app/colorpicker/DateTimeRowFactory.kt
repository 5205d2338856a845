package app.colorpicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.datepicker.DatePickerDialog
import app.social.IcsBuilder
import app.time.toPickerTime
import java.time.OffsetDateTime

/**
 * Shows a label with date and time buttons; each button opens its own picker dialog, which edits
 * dateTime and builder.
 */
@Composable
fun DateTimeRow(dateTime: MutableState<OffsetDateTime>, i: Int, builder: IcsBuilder)
{

    // rememberSaveable keeps the open or closed state of each dialog across configuration changes.
    var showDatePicker = rememberSaveable { mutableStateOf(false)}
    var showTimePicker = rememberSaveable { mutableStateOf(false) }

    if (showDatePicker.value)
    {
        // The dialog starts from the current date, so reopening it shows the last chosen value.
        DatePickerDialog(onDismiss = StateOrHomeAction(0,showDatePicker), onDateChange = DateChangeHandler(dateTime=dateTime, builder=builder, showDatePicker=showDatePicker), initialDate = dateTime.value.toLocalDate())
    }

    if(showTimePicker.value)
    {
        TimePickerDialog(onDismiss = ResetStateAction(0,showTimePicker), onTimeChange = TimeChangeHandler(dateTime,builder,showTimePicker), initialTime = dateTime.value.toLocalTime().toPickerTime())
    }

    Row(modifier = Modifier.padding(start = 30.dp, end = 20.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
    {
       // i is a string resource id, not an index.
       Text(stringResource(i))
        Spacer(modifier = Modifier.weight(1f)) // Pushes the date and time buttons to the end of the row
        // The date button and the time button use different setter types; both are expected to
        // open their dialog.
        TextButton(onClick = BooleanStateSetter(0,showDatePicker), content = { DateSlotLambda(0, dateTime).Content() })
        TextButton(onClick = BooleanStateTrueSetter(0,showTimePicker), content = TimeSlotLambda(0, dateTime))
    }
}
