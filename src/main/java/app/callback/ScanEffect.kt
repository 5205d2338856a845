/*
 * Outcomes of scan handling for the UI to act on: toasts, navigation, a sound and the processing
 * flag.
 */
package app.callback

import android.net.Uri

sealed interface ScanEffect {
    data class ShowToast(val messageRes: Int) : ScanEffect
    data class GotoScanResult(@JvmField val entityId: Int) : ScanEffect
    data object GotoBatchScanResult : ScanEffect
    data class PlaySound(val type: SoundType = SoundType.SUCCESS) : ScanEffect
    data class SetProcessing(val isProcessing: Boolean) : ScanEffect
    data class NavigateToPreview(val uri: Uri) : ScanEffect
}
