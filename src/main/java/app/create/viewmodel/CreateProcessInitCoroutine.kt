/*
 * Copies the view model's foreground and background color flows into its startTime and endTime
 * fields as ARGB ints while start is collecting.
 */
package app.create.viewmodel

import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.flow.combine
import androidx.compose.ui.graphics.Color

class CreateProcessInitCoroutine(private val viewModel: CreateProcessViewModel) {
    private class ElapsedTimeCollector(val viewModel: CreateProcessViewModel) {
        suspend fun invoke(from: Color, to: Color) {
            viewModel.startTime = from.toArgb()
            viewModel.endTime = to.toArgb()
        }
    }
    suspend fun start() {
        // combine emits only once both flows have produced a value, and again on each change. The
        // empty collect just drives it until both flows complete or the job is cancelled.
        combine(viewModel.foregroundColor, viewModel.backgroundColor) { from: Color, to: Color ->
            ElapsedTimeCollector(viewModel).invoke(from, to)
        }.collect {}
    }
}
