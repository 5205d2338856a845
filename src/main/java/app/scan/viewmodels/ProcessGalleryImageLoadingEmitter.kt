/*
 * Pushes one toast effect with the retry-scanning string onto the view model's navigation events.
 */
package app.scan.viewmodels

import app.R
import app.callback.ScanEffect

internal class ProcessGalleryImageLoadingEmitter(
    private val viewModel: ScanHomeViewModel,
) {
    suspend fun emit() {
        viewModel.navigationEvents.emit(value = ScanEffect.ShowToast(messageRes = R.string.btn_retry_scanning))
    }
}
