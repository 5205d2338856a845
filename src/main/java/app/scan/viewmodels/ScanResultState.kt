package app.scan.viewmodels

import app.entity.CodeScannedEntity
import m1.y_2

/**
 * scanResult is null until the store emits a row for the scan id.
 */
class ScanResultState(
    val startTime: y_2,
    val endTime: y_2,
    val scanResult: CodeScannedEntity?,
)
