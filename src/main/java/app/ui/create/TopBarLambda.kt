/*
 * Draws a back-arrow icon button for a top bar. Pressing it does not call onNavigate directly.
 * Instead it builds an action with FolderActionLauncher.createInterstitialAction, passing
 * onNavigate first, then the four boolean states, the activity, the owner's lifecycle and the
 * homeScreenAd key, and invokes it at once.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.scanner.AdEventKeys
import app.preferences.FolderActionLauncher

class TopBarLambda(
    private val onNavigate: () -> Unit,
    private val hasCameraPermission: MutableState<Boolean>,
    private val isDarkTheme: MutableState<Boolean>,
    private val showErrorDialog: MutableState<Boolean>,
    private val isFlashOn: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner
) {
    @Composable
    operator fun invoke(){
    // A new action object is created on each click and invoked once, so nothing is kept between
    // presses.
    IconButton(onClick = {
    FolderActionLauncher.createInterstitialAction(onNavigate, hasCameraPermission, isDarkTheme, showErrorDialog,
    isFlashOn, activity, lifecycleOwner.lifecycle, AdEventKeys.homeScreenAd,
    true).invoke()
    }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
    }
    }
