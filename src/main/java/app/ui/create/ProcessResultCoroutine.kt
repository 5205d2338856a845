/*
 * Turns the text held in a state into a saved QR code record, then hands the new record id to a
 * callback through a launcher action run on the main dispatcher. The private suspend function does
 * the work, and the class wraps it as a suspend (CoroutineScope) -> Unit so it can be started as a
 * coroutine body. The four Boolean states are passed through to the launcher unchanged.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import action.ScreenAction
import app.create.viewmodel.CreateProcessViewModel
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys
import com.google.zxing.BarcodeFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Saves the text as a QR code result, then, on the main dispatcher, runs the launcher that reports the new id to [onResult]. */
private suspend fun processResultCoroutine(
    value: MutableState<String>,
    screenAction: ScreenAction,
    viewModel: CreateProcessViewModel,
    scope: CoroutineScope,
    onResult: (Int) -> Unit,
    context: Activity,
    owner: LifecycleOwner,
    hasFolder: MutableState<Boolean>,
    isSpinning: MutableState<Boolean>,
    isMigrated: MutableState<Boolean>,
    hasError: MutableState<Boolean>
) {
    val newData = screenAction.parse(value.value, BarcodeFormat.QR_CODE)
    val scanType: String = newData.type.name
    val scanValue: String = value.value
    val scanTags: String = newData.displayResult
    // The type name, the fixed format "QR_CODE", the raw text and the display result are stored,
    // and the returned id is captured before any launch so the callback has it.
    val id = viewModel.addOrUpdate(scanType, "QR_CODE", scanValue, scanTags)
    scope.launch(Dispatchers.Main) {
        // Wrapping onResult defers it, so it runs only when the launcher calls it.
        val storageIntent = { onResult(id) }
        // The trailing () invokes the action that createInterstitialAction returns, straight away.
        FolderActionLauncher.createInterstitialAction(
            storageIntent,
            hasFolder,
            isSpinning,
            isMigrated,
            hasError,
            context,
            owner.lifecycle,
            AdEventKeys.createProcessAd,
            true
        )()
    }
}

/** The save of [processResultCoroutine] as a coroutine body that Java launches (BatchGenerateLauncher). */
class ProcessResultCoroutine(
    private val value: MutableState<String>,
    private val screenAction: ScreenAction,
    private val viewModel: CreateProcessViewModel,
    private val scope: CoroutineScope,
    private val onResult: (Int) -> Unit,
    private val context: Activity,
    private val owner: LifecycleOwner,
    private val hasFolder: MutableState<Boolean>,
    private val isSpinning: MutableState<Boolean>,
    private val isMigrated: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The p1 scope is ignored; the scope given to the constructor runs the main-dispatcher launch.
     */
    override suspend fun invoke(p1: CoroutineScope) =
        processResultCoroutine(value, screenAction, viewModel, scope, onResult, context, owner, hasFolder, isSpinning, isMigrated, hasError)
}
