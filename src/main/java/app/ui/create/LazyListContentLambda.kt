/*
 * Builds the rows of a lazy list from shared state holders: one fixed row, then up to three more
 * whose presence depends on three boolean flags. Each call of invoke reads the flags at that
 * moment to decide which rows to add. Each row passes a different subset of the held states, the
 * activity, the lifecycle owner and the formatter into ScanResultItem. The first row is handed the
 * same three flags that decide the later rows.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import java.time.format.DateTimeFormatter

class LazyListContentLambda(
    private val showQrCodes: MutableState<Boolean>,
    private val showCreatedCodes: MutableState<Boolean>,
    private val showCreateTypeSearchBar: MutableState<Boolean>,
    private val isFlashOn: MutableState<Any>,
    private val allCreatedTypes: MutableState<Any>,
    private val recentInput: MutableState<Any>,
    private val qrCodeType: MutableState<Any>,
    private val onBarcodeScanned: MutableState<Any>,
    private val onItemLongPress: MutableState<Any>,
    private val flashEnabled: MutableState<Any>,
    private val isDarkTheme: MutableState<Any>,
    private val isAdMobAvailable: MutableState<Any>,
    private val hasCameraPermission: MutableState<Any>,
    private val showScoreDialog: MutableState<Any>,
    private val showErrorDialog: MutableState<Any>,
    private val showGuide: MutableState<Any>,
    private val context: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val dtf: DateTimeFormatter
) {
    /**
     * Rows are added in a fixed order: the first row always, then the QR-code row, the
     * created-codes row and the search-bar row, each only when its flag is true. With all three
     * flags false, the list gets one row; with all true, it gets four.
     */
    operator fun invoke(listScope: LazyListScope) {
        // This is the only row that gets the activity and the lifecycle owner, and the only one
        // given the three visibility flags.
        listScope.item {
            ScanResultItem(
                activity = context,
                lifecycleOwner = lifecycleOwner,
                isFlashOn = isFlashOn,
                allCreatedTypes = allCreatedTypes,
                recentInput = recentInput,
                qrCodeType = qrCodeType,
                showQrCodes = showQrCodes,
                showCreatedCodes = showCreatedCodes,
                showCreateTypeSearchBar = showCreateTypeSearchBar
            )
        }

        // The flag is read from the MutableState at call time, so the list content depends on its
        // current value.
        if (showQrCodes.value) {
            listScope.item {
                ScanResultItem(
                    onBarcodeScanned = onBarcodeScanned,
                    onItemLongPress = onItemLongPress
                )
            }
        }

        if (showCreatedCodes.value) {
            listScope.item {
                ScanResultItem(
                    flashEnabled = flashEnabled,
                    isDarkTheme = isDarkTheme,
                    dtf = dtf,
                    isAdMobAvailable = isAdMobAvailable,
                    hasCameraPermission = hasCameraPermission
                )
            }
        }

        if (showCreateTypeSearchBar.value) {
            listScope.item {
                ScanResultItem(
                    showScoreDialog = showScoreDialog,
                    showErrorDialog = showErrorDialog,
                    showGuide = showGuide
                )
            }
        }
    }
}
