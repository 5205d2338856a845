package app.callback

/**
 * One-shot effects the screen consumes once, as opposed to persistent state.
 */
sealed interface ScanEffect {
    data class ShowToast(val messageResId: Int) : ScanEffect
    data class GotoScanResult(val entityId: Int) : ScanEffect
    data object GotoBatchScanResult : ScanEffect
    /**
     * Defaults to success so callers need only name the sound type for other outcomes.
     */
    data class PlaySound(val type: SoundType = SoundType.SUCCESS) : ScanEffect
}
