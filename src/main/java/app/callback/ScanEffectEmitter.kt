/*
 * Turns each one-shot scan effect into a UI action: a short toast, a beep, a jump to a single or
 * batch result, or opening a picked image. As the collector passed to Flow.collect, emit runs once
 * per effect, in arrival order, on the collecting coroutine. The activity, lifecycle owner and
 * four MutableState flags go unchanged to both result branches.
 */
package app.callback

import android.app.Activity
import android.media.AudioManager
import android.media.ToneGenerator
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.ui.create.ConsumerAction
import app.navigation.GalleryPickCallback
import androidx.lifecycle.lifecycleScope
import app.scanner.AdEventKeys
import kotlinx.coroutines.flow.FlowCollector

class ScanEffectEmitter(
    private val activity: Activity,
    private val navControllerConsumer: (Int) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val flashlightOnState: MutableState<Boolean>,
    private val isBatchModeState: MutableState<Boolean>,
    private val isProcessingState: MutableState<Boolean>,
    private val isCooldownState: MutableState<Boolean>,
    private val onDoneCallback: () -> Unit
) : FlowCollector<ScanEffect> {

    override suspend fun emit(effect: ScanEffect) {
        when (effect) {
            is ScanEffect.ShowToast -> {
                Toast.makeText(
                    activity,
                    activity.getString(effect.messageRes),
                    Toast.LENGTH_SHORT
                ).show()
            }

            is ScanEffect.PlaySound -> {
                // Any failure in creating or playing the tone is swallowed, so a sound error never
                // escapes emit and ends the collection.
                try {
                    // Volume 100 is the top of ToneGenerator's 0 to 100 range and the beep lasts
                    // 150 ms; the generator then goes to ToneReleaseTask on a new thread, outside
                    // emit.
                    ToneGenerator(AudioManager.STREAM_MUSIC, 100).apply {
                        startTone(ToneGenerator.TONE_PROP_BEEP, 150)
                        Thread(ToneReleaseTask(this, 1)).start()
                    }
                } catch (_: Exception) {
                }
            }

            is ScanEffect.GotoScanResult -> {
                launch(
                    ConsumerAction(navControllerConsumer, effect, 1),
                    flashlightOnState, isBatchModeState, isProcessingState, isCooldownState,
                    activity, lifecycleOwner, AdEventKeys.scanHomeAd, true
                )()
            }

            // This object carries no data, so onDoneCallback takes the navigation consumer's
            // place; as above, the callable that launch returns is invoked at once.
            ScanEffect.GotoBatchScanResult -> {
                launch(
                    DoneAction(onDoneCallback, 3),
                    flashlightOnState, isBatchModeState, isProcessingState, isCooldownState,
                    activity, lifecycleOwner, AdEventKeys.scanHomeAd, true
                )()
            }

            // The scan home shows no processing overlay for a picked image; its own state clears.
            is ScanEffect.SetProcessing -> {}

            // A picked image is decoded, stored and opened as the home screen's gallery scan does.
            is ScanEffect.NavigateToPreview -> {
                GalleryPickCallback(activity, lifecycleOwner.lifecycleScope, HomeViewModel(), navControllerConsumer)(effect.uri)
            }
        }
    }
}
