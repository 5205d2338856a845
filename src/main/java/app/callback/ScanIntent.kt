/*
 * User actions sent to the scan view model: scanning, image or barcode processing, and flashlight
 * or batch toggles.
 */
package app.callback

import android.net.Uri
import app.scan.model.BarcodeScanEvent

sealed interface ScanIntent {
    data class GotoScan(val entityId: Int = 0) : ScanIntent
    data object GotoBatchScan : ScanIntent
    data class ProcessGalleryImage(val uri: Uri) : ScanIntent
    data class ProcessBarcode(val barcode: BarcodeScanEvent) : ScanIntent
    data object ToggleFlashlight : ScanIntent
    data object ToggleBatchMode : ScanIntent
}
