/*
 * Shows an icon button whose content is a shared cancel lambda. Its click runs a
 * PermissionSheetDismiss built with 1, the granted callback, the four flags, the activity and the
 * lifecycle owner.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner

@Composable
fun ScanPermissionGate(
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    permissionGranted: MutableState<Boolean>,
    cameraState: MutableState<Boolean>,
    galleryState: MutableState<Boolean>,
    rationaleState: MutableState<Boolean>,
    onGranted: () -> Unit,
) {
    // Keyed on every captured argument, so recomposition reuses the same click handler until any
    // of them changes.
    val permissionDismissCallback = remember(
        activity,
        lifecycleOwner,
        permissionGranted,
        cameraState,
        galleryState,
        rationaleState,
        onGranted,
    ) {
        PermissionSheetDismiss(1, onGranted, permissionGranted, cameraState, galleryState, rationaleState, activity, lifecycleOwner)
    }
    IconButton(onClick = permissionDismissCallback, content = DialogSingletons.dialogCancelLambda)
}
