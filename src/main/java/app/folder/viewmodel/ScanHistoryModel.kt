/*
 * Pairs a scanned entity with whether its row is currently selected.
 */
package app.folder.viewmodel

import app.entity.CodeScannedEntity

data class ScanHistoryModel(
    val entity: CodeScannedEntity,
    @JvmField
    var checked: Boolean
)
