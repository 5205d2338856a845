/*
 * Turns the picker's Uri into an ML Kit input image, runs the barcode scanner on it, and passes
 * the first result to GalleryResultHandler inside a coroutine of the given scope.
 */
package app.navigation

import android.app.Activity
import android.net.Uri
import app.callback.HomeViewModel
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The picked gallery image: its first barcode is stored and shown through GalleryResultHandler;
 * no pick, or an image without a barcode, does nothing.
 */
class GalleryPickCallback(
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
    private val gotoScanResult: (Int) -> Unit,
) : (Uri?) -> Unit {
    override fun invoke(result: Uri?) {
        val uri = result ?: return
        BarcodeScanning.getClient().process(InputImage.fromFilePath(activity, uri))
            .addOnSuccessListener { barcodes ->
                val barcode = barcodes.firstOrNull() ?: return@addOnSuccessListener
                // Task success listeners run on the main thread; launching in scope ties the
                // handler's work to the scope's lifetime rather than to the listener's.
                scope.launch { GalleryResultHandler(barcode, activity, viewModel, scope, gotoScanResult)() }
            }
    }
}
