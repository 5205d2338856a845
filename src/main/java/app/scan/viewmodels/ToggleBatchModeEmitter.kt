/*
 * Emits a toast naming the current mode, read from the view model's state when `emit` runs.
 */
package app.scan.viewmodels

import app.R
import app.callback.ScanEffect

internal class ToggleBatchModeEmitter(
    private val viewModel: ScanHomeViewModel,
) {
    suspend fun emit() {
        // true gives batch_mode and false gives scanner. The flag is read at call time, so calling
        // before it flips shows the old mode.
        val toastResId = viewModel.uiStateFlow.value.isBatchMode
            .let { isEnabled ->
                when (isEnabled) {
                    true -> R.string.batch_mode
                    else -> R.string.scanner
                }
            }
        viewModel.navigationEvents.emit(value = ScanEffect.ShowToast(messageRes = toastResId))
    }
}
