package app.callback

import androidx.core.util.Consumer
import androidx.camera.mlkit.vision.MlKitAnalyzer
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Forwards each decoded barcode for one detector key from a detection frame to the callback,
 * honoring the scan state's processing and cooldown flags.
 */
class ResultsConsumer(
    private val state: ScanHomeState,
    private val detectorKey: BarcodeScanner,
    private val callback: (Barcode) -> Unit
) : Consumer<MlKitAnalyzer.Result?> {

    override fun accept(results: MlKitAnalyzer.Result?) {
        // Drops whole frames while a result is being handled; cooldown only gates single-scan
        // mode, so batch mode keeps collecting.
        if (state.isProcessing || (!state.isBatchMode && state.isCooldown)) return
        
        val barcodes = if (results != null) {
            // A non-null result must know the key, either finished or failed (getValue checks it);
            // a failed key yields null detections and nothing is delivered.
            results.getValue(detectorKey)
        } else {
            null
        }
        
        // Items without a raw value are dropped, so the callback never sees undecoded barcodes.
        val validBarcodes = barcodes?.filter { it.rawValue != null }
        
        if (!validBarcodes.isNullOrEmpty()) {
            validBarcodes.forEach(callback)
        }
    }
}
