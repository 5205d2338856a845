/*
 * Suspends while the view model's effect flow is collected, routing every effect through one
 * ScanEffectEmitter built from these arguments.
 */
package app.callback

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.scan.viewmodels.ScanHomeViewModel

/**
 * Returns only when the effect flow completes; cancel the calling coroutine to stop handling
 * effects.
 */
suspend fun scanHomeEffectCollector(
    viewModel: ScanHomeViewModel,
    activity: Activity,
    navControllerConsumer: (Int) -> Unit,
    lifecycleOwner: LifecycleOwner,
    flashlightOnState: MutableState<Boolean>,
    isBatchModeState: MutableState<Boolean>,
    isProcessingState: MutableState<Boolean>,
    isCooldownState: MutableState<Boolean>,
    onDoneCallback: () -> Unit
) {
    viewModel.effect.collect(
        ScanEffectEmitter(
            activity = activity,
            navControllerConsumer = navControllerConsumer,
            lifecycleOwner = lifecycleOwner,
            flashlightOnState = flashlightOnState,
            isBatchModeState = isBatchModeState,
            isProcessingState = isProcessingState,
            isCooldownState = isCooldownState,
            onDoneCallback = onDoneCallback
        )
    )
}
