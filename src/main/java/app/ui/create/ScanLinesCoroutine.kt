/*
 * Turns multi-line text held in a state into stored QR-code records, then runs a result callback
 * with their ids. The class implements a suspend (CoroutineScope) -> Unit function type, so it can
 * be passed where such a block is expected. Its invoke ignores the scope it receives and runs the
 * saving in the caller's context. The constructor's scope is used only for the final launch on the
 * main thread.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.create.viewmodel.CreateProcessViewModel
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.ResultParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanLinesCoroutine(
    private val content: MutableState<String>,
    private val repository: CreateProcessViewModel,
    private val scope: CoroutineScope,
    private val onResult: (List<Int>) -> Unit,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val isProcessing: MutableState<Boolean>,
    private val isScanning: MutableState<Boolean>,
    private val isPaused: MutableState<Boolean>,
    private val isGroup: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    // Saves every non-blank line as a QR code, then hands the new ids over on the main thread.
    suspend fun run () {
        // Ids are gathered in input line order, one per non-blank line. Text "a\n\nb" saves two
        // records and yields two ids. Text made only of blank lines yields an empty list, which is
        // still passed on.
        val ids = mutableListOf<Int>()
    content.value.lineSequence()
    .filter {
            c -> c.isNotBlank()
        }
    .toList()
    .forEach {
            c -> if (c.isNotBlank()) {
    // Each line is wrapped in a ZXing Result typed as QR_CODE with no raw bytes or result points,
    // and ResultParser classifies it. The parsed type name and display text are stored next to the
    // raw line.
    val parsed = ResultParser.parseResult(Result(c, null, null, BarcodeFormat.QR_CODE))
    val id = repository.addOrUpdate(
    parsed.type.name,
    BarcodeFormat.QR_CODE.name,
    c,
    parsed.displayResult)
    ids.add(id) } }
    // This launch starts only after every line is saved. run returns without waiting for it, so
    // onResult may run after run has finished.
    scope.launch (Dispatchers.Main) {
    FolderActionLauncher.createInterstitialAction({ onResult(ids) }, isProcessing, isScanning, isPaused,
    isGroup, activity, lifecycleOwner.lifecycle, AdEventKeys.homeScreenAd,
    true).invoke()
        } }
}
