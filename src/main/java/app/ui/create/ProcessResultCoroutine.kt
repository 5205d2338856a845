package app.ui.create

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.k_2
import app.action.ScreenAction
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
    owner: k_2,
    hasFolder: MutableState<Boolean?>,
    isSpinning: MutableState<Boolean>,
    isMigrated: MutableState<Boolean?>,
    hasError: MutableState<Boolean?>
) {
    // The text is parsed as a QR code, and the same format name is stored with the record, so the
    // saved type and tags always match a QR_CODE parse.
    val newData = screenAction.parse(value.value, BarcodeFormat.QR_CODE)
    val scanType: String = newData.type.name
    val scanValue: String = value.value
    val scanTags: String = newData.displayResult
    // The save finishes before the launch below, so the id handed to onResult is the one this call
    // returned.
    val id = viewModel.addOrUpdate(scanType, "QR_CODE", scanValue, scanTags)
    // The launcher gets the Activity and lifecycle owner and writes UI state, so it runs on the
    // main dispatcher.
    scope.launch(Dispatchers.Main) {
        val storageIntent = { onResult(id) }
        // The launcher is built and then invoked at once, with onResult(id) as its storage action.
        FolderActionLauncher.createInterstitialAction(
            storageIntent = storageIntent,
            hasFolder = hasFolder,
            isSpinning = isSpinning,
            isMigrated = isMigrated,
            hasError = hasError,
            context = context,
            lifecycleOwner = owner,
            isSaved = AdEventKeys.SAVED,
            isFirstEntry = true
        )()
    }
}
