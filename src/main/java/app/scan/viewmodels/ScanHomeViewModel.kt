/*
 * Turns scanner intents into UI state and one-off effects for a scan screen. Intents arrive
 * through onEvent and go either into state updates or into coroutines that emit effects. Decoded
 * barcodes go to processBarcodeResult. In single mode a barcode is saved through the store and the
 * screen navigates to its row. In batch mode it is appended to the shared results list, which the
 * init collector copies back into the state.
 */
package app.scan.viewmodels

import androidx.lifecycle.ViewModel
import app.R
import androidx.lifecycle.viewModelScope
import app.callback.ScanEffect
import app.callback.ScanHomeState
import app.callback.ScanIntent
import app.entity.CodeScannedEntity
import app.scan.model.BarcodeScanEvent
import app.store.CodeScannedStore
import app.ui.BarcodeUtils
import java.time.OffsetDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScanHomeViewModel(
    private val store: CodeScannedStore,
    private val batchViewModel: ScanResultRepository
) : ViewModel() {

    // UI state and one-off side effects
    private val _state = MutableStateFlow(ScanHomeState())
    val state: StateFlow<ScanHomeState> = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nobody collects is dropped, and emit
     * suspends until the current collectors take it.
     */
    private val _effect = MutableSharedFlow<ScanEffect>()
    val effect: SharedFlow<ScanEffect> = _effect.asSharedFlow()

    /** The state and effect flows under the names the emitter classes (ToggleBatchModeEmitter and the gallery emitters) use. */
    internal val uiStateFlow: StateFlow<ScanHomeState> get() = _state
    /**
     * This hands out the mutable flow, so holders of it can emit effects directly, not only
     * collect them.
     */
    internal val navigationEvents: MutableSharedFlow<ScanEffect> get() = _effect

    /**
     * mutableSetOf keeps insertion order, so first() is the oldest code still remembered.
     */
    private val recentCodes = mutableSetOf<String>()

    init {
        // Sync the batch results into the UI state
        viewModelScope.launch {
            batchViewModel.results.collect { list ->
                _state.update {
                    // showBatchCounter is recalculated only when the results emit, using the batch
                    // flag as it stands at that moment.
                    it.copy(
                        batchResults = list,
                        // The counter shows only in batch mode with results
                        showBatchCounter = it.isBatchMode && list.isNotEmpty()
                    )
                }
            }
        }
    }


    fun onEvent(event: ScanIntent) {
        when (event) {
            ScanIntent.ToggleFlashlight -> {
                _state.update { currentUiState ->
                    currentUiState.copy(isFlashlightEnabled = !currentUiState.isFlashlightEnabled)
                }
            }

            ScanIntent.ToggleBatchMode -> {
                _state.update { currentUiState ->
                    currentUiState.copy(isBatchMode = !currentUiState.isBatchMode)
                }
                viewModelScope.launch {
                    // This reads the state after the toggle above, so the toast names the mode
                    // just entered.
                    if (state.value.isBatchMode) {
                        _effect.emit(ScanEffect.ShowToast(R.string.batch_mode))
                    } else {
                        _effect.emit(ScanEffect.ShowToast(R.string.scanner))
                    }
                }
            }

            is ScanIntent.ProcessGalleryImage -> {
                viewModelScope.launch {
                    // Only non-file URIs, such as content URIs, turn on the processing indicator
                    // before the preview opens.
                    if (event.uri.scheme != "file") {
                        _effect.emit(ScanEffect.SetProcessing(true))
                    }
                    _effect.emit(ScanEffect.NavigateToPreview(event.uri))
                }
            }

            is ScanIntent.ProcessBarcode -> {
                processBarcodeResult(event.barcode)
            }

            is ScanIntent.GotoScan -> {
                viewModelScope.launch {
                    _effect.emit(ScanEffect.GotoScanResult(0))
                }
            }

            ScanIntent.GotoBatchScan -> {
                // With an empty batch the intent is ignored and no effect is sent.
                if (_state.value.batchResults.isNotEmpty()) {
                    viewModelScope.launch {
                        _effect.emit(ScanEffect.GotoBatchScanResult)
                    }
                }
            }
        }
    }

    fun processBarcodeResult(scan: BarcodeScanEvent) {
        val currentUiState = _state.value
        // A scan with no text is dropped before any state is touched.
        val code = scan.scanResult.text() ?: return

        // Outside batch mode, ignore codes that were scanned recently
        if (!currentUiState.isBatchMode && recentCodes.contains(code)) return

        viewModelScope.launch {

            // Remember recent codes, keeping at most 10
            scan.scanResult.text()?.let { recentCodes.add(it) }
            // For example, an eleventh distinct code evicts the first one remembered. Re-adding a
            // code that is already in the set does not move it to the end.
            if (recentCodes.size > 10) {recentCodes.remove(recentCodes.first())}

            val entityResult = scan.scanResult
            val entity = CodeScannedEntity(
                typeName = BarcodeUtils.toResultType(entityResult.codeType()).name,
                formatName = BarcodeUtils.toBarcodeFormat(if (entityResult.format > 4096 || entityResult.format == 0) -1 else entityResult.format).name,
                rawText = entityResult.text()!!,
                parsedText = entityResult.text()!!,
                modifiedAt = OffsetDateTime.now(), createdAt = OffsetDateTime.now()
            )

            if (!state.value.isBatchMode) {
                // --- SINGLE SCAN ---
                _state.update { it.copy(isProcessing = true) } // Lock while saving
                try {
                    // If the insert throws, the finally block still clears isProcessing, and no
                    // navigation effect is emitted.
                    val rowId = store.dao.insertScan(entity)
                    viewModelScope.launch {
                        _effect.emit(ScanEffect.GotoScanResult(rowId.toInt()))
                    }
                } finally {
                    // Always release the lock
                    _state.update { it.copy(isProcessing = false) }
                }
            } else {
                // --- BATCH SCAN ---

                // CHECK COOLDOWN: If we just scanned, ignore everything else for 1.5s
                if (_state.value.isCooldown) return@launch

                val currentList = batchViewModel.results.value
                var isDuplicateInList = false

                // A code counts as a duplicate only if the same text was added less than 2 seconds
                // ago. For example, an entry created at 10:00:00 blocks the same code at
                // 10:00:01.5 but not at 10:00:03.
                if (currentList.any { it.rawText == code && it.createdAt.plusSeconds(2).isAfter(OffsetDateTime.now()) }) {
                    isDuplicateInList = true
                }

                if (!isDuplicateInList) {
                    val newList = currentList.toMutableList().apply { add(entity) }
                    // Assigning a new list, instead of changing the old one, makes the flow emit,
                    // and the init collector then copies it into batchResults.
                    batchViewModel.results.value = newList
                }

                // The sound plays even when a duplicate was skipped.
                _effect.emit(ScanEffect.PlaySound())

                // FIRE COOLDOWN
                _state.update { it.copy(isCooldown = true) }
                // Scans that arrive during this delay return early at the cooldown check above.
                delay(1500) // 1.5 second pause so you can see the success
                _state.update { it.copy(isCooldown = false) }

            }
        }
    }
}
