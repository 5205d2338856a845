package app.callback

import androidx.core.util.Consumer
import com.google.android.gms.common.internal.Preconditions

/**
 * Forwards each decoded barcode for one detector key from a detection frame to the callback,
 * honoring the scan state's processing and cooldown flags.
 */
class ResultsConsumer(
    private val state: ScanHomeState,
    private val detectorKey: DetectorKey<List<BarcodeItem>>,
    private val callback: (BarcodeItem) -> Unit
) : Consumer<DetectionResults?> {

    override fun accept(results: DetectionResults?) {
        // Drops whole frames while a result is being handled; cooldown only gates single-scan
        // mode, so batch mode keeps collecting.
        if (state.isProcessing || (!state.isBatchMode && state.isCooldown)) return
        
        val barcodes = if (results != null) {
            // A non-null result must know the key, either finished or still pending; a pending key
            // yields null detections and nothing is delivered.
            Preconditions.checkArgument(
                results.detections.containsKey(detectorKey) || results.pending.containsKey(detectorKey),
                "The detector does not exist"
            )
            results.detections[detectorKey]
        } else {
            null
        }
        
        // Items without a raw value are dropped, so the callback never sees undecoded barcodes.
        val validBarcodes = barcodes?.filter { it.result.rawValue != null }
        
        if (!validBarcodes.isNullOrEmpty()) {
            validBarcodes.forEach(callback)
        }
    }
}
