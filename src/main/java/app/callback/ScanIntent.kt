package app.callback

import android.net.Uri
import app.barcode.BarcodeResult

/**
 * User and scanner events sent to the scan screen's view model.
 */
sealed interface ScanIntent {
    /**
     * Defaults to entity id 0 when no saved entity is given.
     */
    data class GotoScanResult(val entityId: Int = 0) : ScanIntent
    data object GotoBatchScanResult : ScanIntent
    data class ProcessGalleryImage(val uri: Uri) : ScanIntent
    data class ProcessBarcodeResult(val barcode: BarcodeResult) : ScanIntent
    data object ToggleFlashlight : ScanIntent
    data object ToggleBatchMode : ScanIntent
}
