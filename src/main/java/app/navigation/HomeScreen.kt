/*
 * Builds the home screen and owns the state its cards share. HomeScreen creates four saveable
 * flags and an image-picker launcher whose result goes to GalleryPickCallback. It starts loading
 * an interstitial once, and shows a dismissable dialog while isDialogVisible is true. While
 * isLoading is true it shows only a loading indicator in place of the Scaffold. Flags and launcher
 * pass down through HomeScaffoldContent to the grid cards. startScanner builds an interstitial
 * action with the home-screen ad key and runs it at once.
 */
package app.navigation

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.admob.ui.LoadingIndicator
import app.callbacks.AppUtils
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys
import app.scanner.LocalMenuStrings
import app.callback.HomeViewModel
import app.navigation.HomeInterstitialLoader
import app.ui.theme.ScaffoldInsets

@Composable
internal fun HomeScreen(
    gotoCreateHome: () -> Unit,
    gotoCreateHistory: () -> Unit,
    gotoScanResult: (Int) -> Unit,
    gotoScanHistory: () -> Unit,
    gotoSettings: () -> Unit,
    onAppExitClick: () -> Unit,
    onAppExit: () -> Unit,
) {
    // The cast throws ClassCastException if this composable is hosted by a context that is not an
    // Activity.
    val activity = LocalContext.current as Activity
    val viewModel: HomeViewModel = viewModel()
    val scope = rememberCoroutineScope()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val strings = LocalMenuStrings.current

    // rememberSaveable keeps these flags across configuration changes and state restoration; all
    // four start as false.
    val isPermissionGranted = rememberSaveable { mutableStateOf(false) }
    val isDialogVisible = rememberSaveable { mutableStateOf(false) }
    val isLoading = rememberSaveable { mutableStateOf(false) }
    val isMenuOpen = rememberSaveable { mutableStateOf(false) }

    // The callback is rebuilt only when one of its four inputs changes.
    val galleryResultHandler = remember(activity, scope, viewModel, gotoScanResult) {
        GalleryPickCallback(activity, scope, viewModel, gotoScanResult)
    }
    // GetContent takes a MIME type string at launch time and returns a nullable Uri, which is null
    // when the user cancels the picker.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        galleryResultHandler
    )

    // Keyed on Unit, this effect runs once each time HomeScreen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        HomeInterstitialLoader(
            activity
        ).load()
    }

    if (isDialogVisible.value) {
        // Dismissing sets the flag to false, which removes the dialog on the next recomposition.
        val onDismiss = remember(isDialogVisible) {
            { isDialogVisible.value = false }
        }
        AppUtils.ShowDismissableDialog(
            R.string.description,
            onDismiss,
        )
    }
    // While loading, the whole Scaffold leaves composition, including the top bar and grid, and
    // returns when isLoading turns false.
    if (isLoading.value) {
        LoadingIndicator()
    } else {
        Scaffold(
            topBar = {
                HomeTopBar(onAppExitClick).apply { Content() }
            },
            contentWindowInsets = ScaffoldInsets.content,
            content = { paddingValues ->
                HomeScaffoldContent(
                    strings, activity, lifecycle,
                    isPermissionGranted,
                    isDialogVisible, isLoading, isMenuOpen,
                    gotoCreateHome, gotoCreateHistory, onAppExit,
                    launcher, gotoScanHistory, gotoSettings
                ).apply {
                    Content(paddingValues)
                }
            },
        )
    }
}

/**
 * onRequest may be null and is passed on unchanged together with the shared flags; the created
 * action is invoked at once instead of being returned.
 */
fun startScanner(
    onRequest: (() -> Unit)?,
    isPermissionGranted: MutableState<Boolean>,
    isDialogVisible: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    isMenuOpen: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle,
) {
    FolderActionLauncher.createInterstitialAction(
        onRequest, isPermissionGranted, isDialogVisible,
        isLoading, isMenuOpen, activity, lifecycle,
        AdEventKeys.homeScreenAd, false
    ).invoke()
}
