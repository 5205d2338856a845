/*
 * Adapts the camera's barcode callback to the view model's intent API by wrapping each Barcode in
 * BarcodeResult, then BarcodeScanEvent, then ProcessBarcode.
 */
package app.navigation

import app.barcode.BarcodeResult
import app.callback.ScanIntent
import app.scan.model.BarcodeScanEvent
import app.scan.viewmodels.ScanHomeViewModel
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * The camera preview's result callback: kind 1 hands each decoded code to the scan home view model.
 */
class ScanResultNavigation(private val viewModel: ScanHomeViewModel, private val kind: Int) : (Barcode) -> Unit {
    override fun invoke(barcode: Barcode) {
        // One event is sent per call; nothing here filters repeated codes.
        viewModel.onEvent(ScanIntent.ProcessBarcode(BarcodeScanEvent(BarcodeResult(barcode))))
    }
}
