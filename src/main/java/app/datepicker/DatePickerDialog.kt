/*
 * Shows a date picker inside an alert dialog and hands the date on only when the user confirms.
 * The pick lives in saveable state seeded from initialDate. The embedded DatePicker writes each
 * pick into that state. The confirm button wraps that state in a DateChangeAction, which forwards
 * a non-null value to onDateChange. Cancelling, or a dismiss request from the dialog window, never
 * calls onDateChange. Confirming does not close the dialog or reset the state, so the caller must
 * hide it.
 */
package app.datepicker

import E0.h_2
import E0.i_2
import E0.j_2
import Q0.J_2
import Q0.r7_2
import Q0.v0_2
import Q0.z5
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import calendar.ui.DatePicker
import java.time.LocalDate
import java.util.Locale
import localeutil.primaryLocale
import pickerstyle.ColorSpec
import pickerstyle.DatePickerColors
import pickerstyle.DatePickerShapes
import pickerstyle.DatePickerTypography

/**
 * The locale defaults to the primary locale of the current configuration. selectedDate defaults to
 * today and goes to DatePicker separately from the date being edited. Turning off
 * usePlatformDefaultWidth lets the dialog size itself from its content and modifier instead of the
 * platform's fixed dialog width.
 */
@Composable
fun DatePickerDialog(
    onDismissRequest: () -> Unit,
    onDateChange: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    initialDate: LocalDate?,
    locale: Locale = primaryLocale(LocalConfiguration.current),
    selectedDate: LocalDate = LocalDate.now(),
    showTitle: Boolean = true,
    showModeToggle: Boolean = true,
    colors: DatePickerColors = DatePickerColors(
        v0_2.a_5.current.s,
        ColorSpec(v0_2.a_5.current.B, 0f),
        v0_2.a_5.current.q,
        v0_2.a_5.current.s,
        Color.i,
        v0_2.a_5.current.s,
        Color.i,
        v0_2.a_5.current.q,
        Color.i,
        v0_2.a_5.current.b,
        v0_2.a_5.current.a,
        v0_2.a_5.current.d,
        v0_2.a_5.current.c,
        v0_2.a_5.current.a,
        Color.i,
        ColorSpec(v0_2.a_5.current.a, 1),
        v0_2.a_5.current.s,
        v0_2.a_5.current.s,
        Color.i,
        v0_2.a_5.current.b,
        v0_2.a_5.current.a,
        Color.i,
        v0_2.a_5.current.b,
        v0_2.a_5.current.a,
    ),
    shapes: DatePickerShapes = DatePickerShapes(
        j_2.a,
        j_2.a,
        j_2.a,
        j_2.a,
        j_2.a,
        h_2(50).let { i_2(it, it, it, it) },
        h_2(50).let { i_2(it, it, it, it) },
    ),
    typography: DatePickerTypography = DatePickerTypography(
        r7_2.a_5.current.n,
        r7_2.a_5.current.d,
        r7_2.a_5.current.l,
        r7_2.a_5.current.l,
        r7_2.a_5.current.m,
        r7_2.a_5.current.j,
        r7_2.a_5.current.j,
    ),
    buttonColors: ButtonColors = J_2.e(),
    shape: Shape = z5.a(S0.f_2.a),
    containerColor: Color = v0_2.e(S0.d_2.SurfaceContainerHigh),
    titleContentColor: Color = v0_2.e(S0.f_2.b),
    tonalElevation: Dp = Q0.a_2.a,
    windowProperties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
) {
    // Holds the date picked in the dialog until the confirm button hands it to onDateChange.
    val dateState: MutableState<LocalDate?> = rememberSaveable(initialDate) {
        // Keyed on initialDate, so a new initialDate discards any unconfirmed pick and starts
        // again from the new value. Because LocalDate is Serializable, the pick also survives
        // configuration changes. With a null initialDate, confirm does nothing until a date is
        // picked.
        mutableStateOf(initialDate)
    }

    // The picker in the text slot reads dateState.value and reports picks through a setter
    // remembered per state object, so the lambda stays the same across recompositions. Icon and
    // title are left empty, and showTitle decides whether the picker shows its own heading.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = DateChangeAction(onDateChange = onDateChange, dateState = dateState),
                colors = buttonColors,
                content = DatePickerButtons.confirmButton
            )
        },
        modifier = modifier,
        dismissButton = {
            TextButton(
                onClick = onDismissRequest,
                colors = buttonColors,
                content = DatePickerButtons.dismissButton
            )
        },
        icon = null,
        title = null,
        text = {
            val onDateSelected: (LocalDate) -> Unit = remember(dateState) {
                { dateState.value = it }
            }
            DatePicker(
                dateState.value,
                onDateSelected,
                locale,
                selectedDate,
                showTitle,
                showModeToggle,
                colors,
                shapes,
                typography
            )
        },
        shape = shape,
        containerColor = containerColor,
        titleContentColor = titleContentColor,
        tonalElevation = tonalElevation,
        properties = windowProperties,
    )
}
