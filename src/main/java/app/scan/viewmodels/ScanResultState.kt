/*
 * Holds two colors and a scanned row, which is null when absent.
 */
package app.scan.viewmodels

import app.entity.CodeScannedEntity
import androidx.compose.ui.graphics.Color

class ScanResultState(
    val startTime: Color,
    val endTime: Color,
    val scanResult: CodeScannedEntity?,
)
