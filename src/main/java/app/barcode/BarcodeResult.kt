/*
 * A thin wrapper that reads the ML Kit Barcode on each access. text() is null when the detector
 * has no raw value.
 */
package app.barcode

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * One code the camera's detector found: its text, ML Kit value type and format.
 */
class BarcodeResult(private val barcode: Barcode) {
    val format: Int get() = barcode.format

    fun text(): String? = barcode.rawValue

    fun codeType(): Int = barcode.valueType
}
