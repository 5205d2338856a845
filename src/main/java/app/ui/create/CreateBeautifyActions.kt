/*
 * Two top-level helpers join the CreateBeautifyScreenKt class through the multifile JVM name.
 * Kotlin callers use them as plain functions, while Java sees them as static members of that
 * class. invokeAction builds the create-beautify interstitial action and runs it at once, and
 * setIntIfChanged guards an int state write.
 */
@file:JvmName("CreateBeautifyScreenKt")
@file:JvmMultifileClass
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys

// Moved from CreateBeautifyScreenKt.kt (same facade), which waits for the beautify screen's other
// parts, so that the scan home's click dispatchers that share them compile.

/**
 * Bit 0x40 of flags drops the back callback, so the launcher gets null instead of onBack; callers
 * here pass 0, keeping it.
 */
fun invokeAction(
    flags: Int,
    onBack: (() -> Unit)?,
    showSettings: MutableState<Boolean>,
    showHistory: MutableState<Boolean>,
    showFlashAd: MutableState<Boolean>,
    showGalleryAd: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle
) {
    // The action is built and invoked in one step, so each call makes a fresh one, and
    // isDialogDisabled is fixed to false. Only bit 0x40 is tested: flags 0x48 still drop onBack,
    // while 0x08 keeps it.
    FolderActionLauncher.createInterstitialAction(
        onDismissed = (if ((flags and 0x40) != 0) null else onBack),
        showProgressBar = showSettings,
        showLoadingDialog = showHistory,
        adShowNotice = showFlashAd,
        adShowing = showGalleryAd,
        context = activity,
        lifecycle = lifecycle,
        admobController = AdEventKeys.createBeautifyAd,
        isDialogDisabled = false
    ).invoke()
}

/**
 * Skipping the write when equal avoids a needless state change and recomposition.
 */
fun setIntIfChanged(value: Int, state: MutableIntState) {
    // Reading intValue here also reads the state, so a caller inside composition becomes
    // subscribed to it.
    if (state.intValue == value) return
    state.intValue = value
}
