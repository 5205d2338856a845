/*
 * Exposes a state flow for one scan id. The state starts as black, white and no row. A coroutine
 * then combines the `foregroundColor` and `backgroundColor` flows with the store's query for that
 * id and replaces the state on each emission. `update` writes an entity through the same dao.
 */
package app.scan.viewmodels

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.scanner.AppContainer
import app.store.CodeScannedStore
import app.entity.CodeScannedEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color

class ScanResultViewModel(scanId: Int) : BaseViewModel(0) {

    /**
     * The cast throws ClassCastException at construction if the lazily held value is not a
     * CodeScannedStore.
     */
    private val codeScannedStore = AppContainer.lazyConfig.value as CodeScannedStore

    val state = MutableStateFlow(
        ScanResultState(
            startTime = Color.Black,
            endTime = Color.White,
            scanResult = null
        )
    )

    init {
        viewModelScope.launch {
            val resultFlow = codeScannedStore.dao.getScanById(scanId)
            // combine emits nothing until each of the three flows has emitted once, so the
            // placeholder state stays until then. After that, any single emission rebuilds the
            // whole state.
            combine(
                foregroundColor,
                backgroundColor,
                resultFlow
            ) { dataBase, cloudSync, scanResult ->
                ScanResultState(
                    startTime = dataBase,
                    endTime = cloudSync,
                    scanResult = scanResult,
                )
            }.collect { newState ->
                state.value = newState
            }
        }
    }

    /** Writes the scan's row back to the store. */
    suspend fun update(entity: CodeScannedEntity) = codeScannedStore.dao.updateScan(entity)
}
