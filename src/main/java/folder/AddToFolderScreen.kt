/*
 * Shows the add-to-folder screen for one code. A view model loads the folders, and the screen
 * shows one of these: a full-screen loading indicator, a placeholder, an error with retry, an
 * empty state, or a list headed by a create-folder card. System back, the top-bar arrow and the
 * create-folder card all call runWithInterstitialAd. That call passes four saveable flags and the
 * folderXAd controller to FolderActionLauncher. The folder rows get the same flags through
 * FolderItemContent2, so every gated action on the screen shares one set of ad state.
 */
package folder

import app.preferences.FolderActionLauncher
import app.admob.ui.LoadingIndicator
import app.admob.ui.PlaceholderScreen
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.colorpicker.ClickableCard
import app.colorpicker.EmptyFolderMessage
import app.colorpicker.ErrorMessage
import app.ads.AdConfigKey
import app.ui.dialog.InfoDialog
import kotlinx.coroutines.launch
import app.ads.AdPreferences
import app.scanner.AdEventKeys
import app.folder.viewmodel.AddToFolderViewModel

/**
 * Lists folders for the item [codeId] and adds it to one on tap. Back and create-folder navigation
 * are gated behind the folder interstitial ad flow, and so is a tap on a folder.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddToFolderScreen(
    codeId: Int,
    folderId: Int,
    onBack: () -> Unit,
    onCreateFolder: () -> Unit
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so the folder
    // state outlives recomposition.
    val viewModel: AddToFolderViewModel = viewModel()
    val uiState = viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    // Keyed on folderId only, so the load runs again when folderId changes but not when only
    // codeId changes.
    LaunchedEffect(folderId) {
        viewModel.loadFolders(folderId, codeId)
    }
    val snackbarHostState = remember { SnackbarHostState() }
    // The host context must itself be an Activity, or this cast throws ClassCastException.
    val activity = LocalContext.current as Activity
    // Runs once each time the screen enters composition, and only when the interstitial preference
    // is true. This loads the same folderXAd controller that runWithInterstitialAd later hands to
    // the launcher.
    LaunchedEffect(Unit) {
        if (AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_INTERSTITIAL_AD.toString())) {
            AdEventKeys.folderXAd.load(activity)
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // rememberSaveable keeps these four flags across configuration changes. Each gated action
    // reads and writes the same instances, which ties every ad flow on this screen together.
    val adInProgress = rememberSaveable { mutableStateOf(false) }
    val showAdDialog = rememberSaveable { mutableStateOf(false) }
    // The dialog sits outside the branches below, so it can show over the loading, placeholder or
    // normal content.
    if (showAdDialog.value) {
        InfoDialog(2131886229, onDismiss = { showAdDialog.value = false })
    }
    val showLoadingScreen = rememberSaveable { mutableStateOf(false) }
    val showWaitingScreen = rememberSaveable { mutableStateOf(false) }

    // While either flag is set, the Scaffold and BackHandler are not composed, so this screen does
    // not intercept system back.
    if (showLoadingScreen.value) {
        LoadingIndicator()
    } else if (showWaitingScreen.value) {
        PlaceholderScreen()
    } else {
        // Routes system back through the same ad gate as the top-bar arrow. Without it, back would
        // leave the screen with no ad check.
        BackHandler {
            runWithInterstitialAd(
                onBack, adInProgress, showAdDialog, showLoadingScreen, showWaitingScreen, activity, lifecycle
            )
        }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = "Add to folder") },
                    navigationIcon = {
                        IconButton(onClick = {
                            runWithInterstitialAd(
                                onBack, adInProgress, showAdDialog, showLoadingScreen, showWaitingScreen,
                                activity, lifecycle
                            )
                        }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) { paddingValues ->
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // The checks run in a fixed order, so an error shows only once loading has ended.
                // An empty list shows only when there is no error.
                if (uiState.value.isLoading) {
                    LoadingIndicator()
                } else if (uiState.value.error != null) {
                    // The non-null assertion depends on the check just above, which reads the same
                    // uiState.value.
                    ErrorMessage(
                        message = uiState.value.error!!,
                        onRetry = { viewModel.loadFolders(folderId, codeId) }
                    )
                } else if (uiState.value.folders.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // With no folders, the create-folder card keeps its default placement in
                        // the Box, while the message is centred over it.
                        ClickableCard(onClick = {
                            runWithInterstitialAd(
                                onCreateFolder, adInProgress, showAdDialog, showLoadingScreen, showWaitingScreen,
                                activity, lifecycle
                            )
                        })
                        EmptyFolderMessage(
                            text = stringResource(2131886447),
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // The create-folder card is a separate header item, so the index passed to
                        // the folder rows below still starts at 0 for the first folder.
                        item {
                            ClickableCard(onClick = {
                                runWithInterstitialAd(
                                    onCreateFolder, adInProgress, showAdDialog, showLoadingScreen,
                                    showWaitingScreen, activity, lifecycle
                                )
                            })
                        }
                        // Items are given by count with no key, so each row is tied to its
                        // position in the list, not to a folder identity.
                        items(uiState.value.folders.size) { index ->
                            // A tap adds the code to the folder (with a snackbar) or, when the
                            // folder already holds it, takes it out.
                            FolderItemContent2(
                                uiState.value.folders, uiState, scope, viewModel, codeId, folderId, activity, lifecycle,
                                adInProgress, showAdDialog, showLoadingScreen, showWaitingScreen, snackbarHostState
                            ).Content(index)
                        }
                    }
                }
            }
        }
    }
}

// Builds the ad-gated version of [action] for this screen and runs it right away.
fun runWithInterstitialAd(
    action: () -> Unit,
    adInProgress: MutableState<Boolean>,
    showAdDialog: MutableState<Boolean>,
    showLoadingScreen: MutableState<Boolean>,
    showWaitingScreen: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle
) {
    // The ad controller is always folderXAd here, so every action on this screen shares that one
    // interstitial instance.
    FolderActionLauncher.createInterstitialAction(
        action, adInProgress, showAdDialog, showLoadingScreen, showWaitingScreen, activity, lifecycle,
        AdEventKeys.folderXAd, false
    ).invoke()
}
