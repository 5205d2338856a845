/*
 * Marks the view model as processing, then builds `scanner` and an input from the selected URI. It
 * runs `scanner.a` on that input, chains a follow-up task, attaches success and failure handlers
 * bound to the view model, and awaits the chain. `scanner` is closed once the await ends, and the
 * processing flag is cleared in every outcome.
 */
package app.scan.viewmodels

import android.net.Uri
import app.ui.create.ValueOrFirstCallback
import app.listeners.OnFailureHandler
import app.listeners.OnSuccessHandler
import app.scanner.AppContainer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

internal suspend fun processGalleryImage(viewModel: ScanHomeViewModel, selectedImageUri: Uri) {
    val imageUri = selectedImageUri
    // This is set before any work, so the outer finally resets it even if building the input
    // throws.
    viewModel.uiState.update { it.copy(isProcessing = true) }
    try {
        val scanner = P8.c_2.a(P8.b(0))
        val galleryInputImage = U8.a_2.a(AppContainer.application, imageUri)
        try {
            val onSuccessTask = scanner.a(galleryInputImage)
            val pendingTask = onSuccessTask.onSuccessTask(
                S8.d_2(
                    scanner,
                    galleryInputImage.c,
                    galleryInputImage.d,
                ),
            )
            pendingTask.addOnSuccessListener(
                OnSuccessHandler(ValueOrFirstCallback(viewModel, 1)),
            ).addOnFailureListener(OnFailureHandler(viewModel))

            // A failed task makes await throw, and the outer catch takes it after the inner
            // finally closes `scanner`.
            pendingTask.await()
        } finally {
            scanner.close()
        }
    } catch (e: Exception) {
        e.message
    } finally {
        viewModel.uiState.update { it.copy(isProcessing = false) }
    }
}
