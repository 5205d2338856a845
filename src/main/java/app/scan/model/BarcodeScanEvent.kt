package app.scan.model

import app.barcode.BarcodeResult

/**
 * A code delivered by the camera preview to the scan home view model.
 */
class BarcodeScanEvent(val scanResult: BarcodeResult)
