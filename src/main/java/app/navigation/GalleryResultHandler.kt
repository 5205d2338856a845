/*
 * Turns a barcode into a stored scan result and hands back its id. invoke maps the barcode's value
 * type and format to names, builds a share handler for the raw value, and saves type, format, raw
 * value and shared content through the view model. It then logs an analytics event with type and
 * format, and passes the returned id to onResult on the main dispatcher.
 */
package app.navigation

import android.app.Activity
import android.os.Bundle
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.BarcodeUtils
import app.social.UiHelpers
import app.scanner.UriHelper
import app.callback.HomeViewModel

class GalleryResultHandler(
    private val scanResultHolder: Barcode,
    private val activity: Activity,
    private val viewModel: HomeViewModel,
    private val scope: CoroutineScope,
    private val onResult: (Int) -> Unit,
) {
    suspend operator fun invoke() {
        val type = BarcodeUtils.toResultType(scanResultHolder.valueType).name
        val rawFormat = scanResultHolder.format
        val format = when {
            // Any format above 4096, or equal to 0, becomes -1 before conversion; for example 8192
            // gives -1, while 256 stays 256.
            rawFormat > 4096 || rawFormat == 0 -> -1
            else -> rawFormat
        }
        val barcodeFormat = BarcodeUtils.toBarcodeFormat(format)
        val formatName = barcodeFormat.name
        val entry = ScanResultEntry(scanResultHolder.rawValue, barcodeFormat)
        val handler = UiHelpers.createShareHandler(activity, entry)
        // The id returned here is the only value passed on to onResult; the stored content is the
        // share handler's text, not the raw value.
        val id = viewModel.addOrUpdate(
            type,
            formatName,
            scanResultHolder.rawValue.toString(),
            handler.content().toString()
        )
        val bundle = Bundle().apply {
            putString("param1", type)
            putString("param2", formatName)
        }
        UriHelper.getAnalytics().logEvent("q_scan_gallery_screen_goto_result", bundle)
        // Deliver the stored result id on the main thread
        scope.launch(Dispatchers.Main) { GalleryResultNotifier(id, onResult).invoke() }
    }

}
