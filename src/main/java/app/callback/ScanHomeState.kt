/*
 * Immutable scan home UI snapshot; defaults start in batch mode, idle, with no results, counter,
 * cooldown or skips.
 */
package app.callback

import app.entity.CodeScannedEntity

data class ScanHomeState(
    val isFlashlightEnabled: Boolean = false,
    val isBatchMode: Boolean = true,
    val isProcessing: Boolean = false,
    val batchResults: List<CodeScannedEntity> = emptyList(),
    val showBatchCounter: Boolean = false,
    val isCooldown: Boolean = false,
    val skippedBarcodes: Int = 0
)
