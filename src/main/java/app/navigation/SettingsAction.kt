/*
 * Dispatches a tap by kind: 0 forwards the click callback, the four flag holders, the activity and
 * the lifecycle to startScanner unchanged, and any other kind makes the tap do nothing.
 */
package app.navigation

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

/**
 * A menu card's tap: kind 0 runs the home screen's ad gate and then onClick.
 */
class SettingsAction(
    private val kind: Int,
    private val onClick: () -> Unit,
    private val isPermissionGranted: MutableState<Boolean>,
    private val isDialogVisible: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val isMenuOpen: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycle: Lifecycle,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The flags are passed as holders, not values, so startScanner works on the live state
            // rather than on a snapshot.
            0 -> startScanner(
                onClick, isPermissionGranted, isDialogVisible, isLoading, isMenuOpen, activity, lifecycle
            )
        }
    }
}
