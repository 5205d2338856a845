/*
 * Shows a top-bar toggle button whose both states pass through the interstitial action launcher.
 * When isActive is false, an Add icon runs onAction. When it is true, a Close icon clears isActive
 * and does not call onAction. The caller supplies the ad controller and the shared flag states.
 */
package folder

import app.ads.lifecycle.CompositePlacementWorker as AdController
import app.preferences.FolderActionLauncher.createInterstitialAction as interstitialAdAction
import android.app.Activity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

// Shows one of two ad-gated action buttons depending on [isActive].
@Composable
fun FolderTopBarAction(
    onAction: () -> Unit,
    isActive: MutableState<Boolean>,
    adInProgress: MutableState<Boolean>,
    showAdDialog: MutableState<Boolean>,
    showLoadingScreen: MutableState<Boolean>,
    showWaitingScreen: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle,
    adController: AdController
) {
    // Reading isActive.value here makes the button recompose and switch icons whenever the flag
    // changes.
    if (isActive.value) {
        IconButton(onClick = {
            interstitialAdAction(
                { isActive.value = false }, adInProgress, showAdDialog, showLoadingScreen, showWaitingScreen,
                activity, lifecycle, adController, false
            ).invoke()
        }) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    } else {
        IconButton(onClick = {
            interstitialAdAction(
                onAction, adInProgress, showAdDialog, showLoadingScreen, showWaitingScreen,
                activity, lifecycle, adController, false
            ).invoke()
        }) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }
}
