package app.navigation

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys

/**
 * Runs [action] behind the interstitial gate of the create-process screen (its four flags, as the
 * other gates take them).
 */
fun launchDocumentFlow(
    action: (() -> Unit)?,
    pendingFlag: MutableState<Boolean>,
    savedFlag: MutableState<Boolean>,
    dismissedFlag: MutableState<Boolean>,
    confirmedFlag: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle,
) = FolderActionLauncher.createInterstitialAction(action, pendingFlag, savedFlag, dismissedFlag, confirmedFlag, activity, lifecycle, AdEventKeys.createProcessAd, false).invoke()
