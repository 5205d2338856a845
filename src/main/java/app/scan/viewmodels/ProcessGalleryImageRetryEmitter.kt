/*
 * Suspends while emitting a toast effect with the retry-scanning string onto the view model's
 * navigation events, so callers need a coroutine.
 */
package app.scan.viewmodels

import app.R
import app.callback.ScanEffect

internal class ProcessGalleryImageRetryEmitter(
    private val viewModel: ScanHomeViewModel,
) {
    suspend fun emit() {
        val retryToast = R.string.btn_retry_scanning
        viewModel.navigationEvents.emit(value = ScanEffect.ShowToast(messageRes = retryToast))
    }
}
