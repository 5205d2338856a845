/*
 * Builds the guide ad slot's interstitial action from the caller's callback, state holders,
 * activity and lifecycle, then runs it immediately.
 */
package app.ads2

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.config.AdSlots
import app.preferences.FolderActionLauncher

fun GuideContentEffect(
    onGetStarted: () -> Unit,
    isTargetReached: MutableState<Boolean>,
    isTaskRunning: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    showSplash: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle
) {
    // Invoked at once and not stored, so each call builds a fresh action.
    FolderActionLauncher.createInterstitialAction(
        onGetStarted,
        isTargetReached,
        isTaskRunning,
        isLoading,
        showSplash,
        activity,
        lifecycle,
        AdSlots.guide,
        true
    ).invoke()
}
