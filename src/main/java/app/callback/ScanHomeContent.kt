/*
 * Lays out the scan home screen as one full-size Box whose children stack in order, so later ones
 * draw above earlier ones: camera preview, help panel, static scanner line, batch banner, mode
 * cards, then the animated line. Every child reads uiState.value, so replacing the state object
 * recomposes them. Each click handler sits in remember keyed on its inputs, so a new action object
 * is built only when one of those inputs changes, not on every recomposition.
 */
package app.callback

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import app.navigation.InvokeWrapperAction
import app.navigation.ScanResultNavigation
import app.scan.ui.AnimatedScannerLine
import app.scan.ui.ScanHelpPanel
import app.scan.ui.ScannerLine
import app.scan.viewmodels.ScanHomeViewModel
import app.ui.create.CameraPermissionAction
import app.ui.create.GalleryPickAction
import app.ui.create.StepLaunchAction

@Composable
fun ScanHomeContent(
    viewModel: ScanHomeViewModel,
    activity: Activity,
    lifecycleOwner: Lifecycle,
    flashlightOnState: MutableState<Boolean>,
    isBatchModeState: MutableState<Boolean>,
    isProcessingState: MutableState<Boolean>,
    isCooldownState: MutableState<Boolean>,
    galleryLauncher: ActivityResultLauncher<String>,
    uiState: MutableState<ScanHomeState>
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on viewModel alone, the same ScanResultNavigation instance is reused until a
        // different view model is passed.
        CameraPreview(
            uiState = uiState.value,
            onResultCallback = remember(viewModel) { ScanResultNavigation(viewModel, 1) }
        )

        ScanHelpPanel()
        ScannerLine()

        // The banner is driven by showBatchCounter, and its count is the current size of
        // batchResults, so three stored results pass 3.
        showAnimatedBanner(
            isVisible = uiState.value.showBatchCounter,
            amt = uiState.value.batchResults.size,
            onClick = remember(viewModel) { InvokeWrapperAction(viewModel, 1) }
        )

        // Each remember key list repeats its action's constructor arguments except the trailing
        // constant, which cannot change; the gallery action takes galleryLauncher where the other
        // two take viewModel.
        ScanModeCards(
            uiState = uiState.value,
            onBatchClick = remember(
                viewModel, activity, lifecycleOwner,
                flashlightOnState, isBatchModeState, isProcessingState, isCooldownState
            ) {
                StepLaunchAction(
                    viewModel, activity, lifecycleOwner,
                    flashlightOnState, isBatchModeState, isProcessingState, isCooldownState, 1
                )
            },
            onFullClick = remember(
                viewModel, activity, lifecycleOwner,
                flashlightOnState, isBatchModeState, isProcessingState, isCooldownState
            ) {
                CameraPermissionAction(
                    viewModel, activity, lifecycleOwner,
                    flashlightOnState, isBatchModeState, isProcessingState, isCooldownState, 1
                )
            },
            onSampleClick = remember(
                galleryLauncher, activity, lifecycleOwner,
                flashlightOnState, isBatchModeState, isProcessingState, isCooldownState
            ) {
                GalleryPickAction(
                    galleryLauncher, activity, lifecycleOwner,
                    flashlightOnState, isBatchModeState, isProcessingState, isCooldownState, 2
                )
            }
        )

        // Drawn last, above every other child, and driven only by the isProcessing field.
        AnimatedScannerLine(isProcessing = uiState.value.isProcessing)
    }
}
