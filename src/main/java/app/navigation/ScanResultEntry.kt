package app.navigation

import com.google.zxing.BarcodeFormat

/**
 * A scanned code's text and format, as UiHelpers.createShareHandler parses it.
 */
class ScanResultEntry(val text: String, val format: BarcodeFormat)
