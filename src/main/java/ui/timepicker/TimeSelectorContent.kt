/*
 * Captures the arguments of TimeSelector at construction and repeats the call each time this
 * composable lambda is invoked. The lambda therefore always shows the time, mode, period and
 * locale it was built with, rather than reading current state.
 */
package ui.timepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalTime
import java.util.Locale
import picker.Period
import picker.SelectionMode

// Ruft TimeSelector mit den gespeicherten Argumenten erneut auf
class TimeSelectorContent(
    private val currentTime: LocalTime,
    private val initialMode: SelectionMode,
    private val period: Period,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onTimeChange: () -> Unit,
    private val onModeChange: () -> Unit,
    private val locale: Locale,
    private val modifier: Modifier,
    changedFlag: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val currentTime = currentTime
        val initialMode = initialMode
        val period = period
        val onCancel = onCancel
        val onConfirm = onConfirm
        val onTimeChange = onTimeChange
        val onModeChange = onModeChange
        val locale = locale
        val modifier = modifier

        // Arguments are passed by position, so their order must match TimeSelector's parameters.
        // The four () -> Unit callbacks share one type, which means swapping any of them would
        // still compile.
        TimeSelector(
            currentTime,
            initialMode,
            period,
            onCancel,
            onConfirm,
            onTimeChange,
            onModeChange,
            locale,
            modifier
        )
    }
}
