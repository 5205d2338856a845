/*
 * Draws the create screen's top app bar. The title comes from a shared lambda, and the navigation
 * icon is the permission-gated scan button, which receives the activity, lifecycle owner and all
 * four shared flags. The actions slot shows a DateSlotLambda built with 1 and the gallery
 * callback.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.colorpicker.DateSlotLambda

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CreateHomeContent(
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    adState: MutableState<Boolean>,
    bannerState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>,
    onScanClick: () -> Unit,
    onGalleryClick: () -> Unit,
) {
    TopAppBar(
        title = DialogSingletons.dialogBodyLambda,
        navigationIcon = {
            ScanPermissionGate(activity, lifecycleOwner, adState, bannerState, loadingState, dialogState, onScanClick)
        },
        actions = { DateSlotLambda(1, onGalleryClick).Content() },
    )
}
