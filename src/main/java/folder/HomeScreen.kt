/*
 * Builds the code history screen for created codes when type is 0 and scanned codes otherwise,
 * choosing the list view model and the interstitial key by type. Saved and remembered Compose
 * states for selection mode, dialogs, export progress and loading are created once here. They are
 * passed by reference into the back action, the top-bar actions, the dialogs and the page body, so
 * every part reads and writes the same state objects. Loading and placeholder flags replace the
 * whole screen; otherwise a Scaffold shows the top bar over the history body.
 */
@file:JvmName("HomeScreen")

package folder

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.admob.ui.LoadingIndicator
import app.admob.ui.PlaceholderScreen
import app.ads.AdConfigKey
import app.ads.AdPreferences
import app.ads.lifecycle.CompositePlacementWorker as PageKey
import app.folder.list.ComposableSingletons
import app.folder.list.ListComposables
import app.folder.viewmodel.CreateHistoryModel as CreateItem
import app.folder.viewmodel.CreateHistoryViewModel as CreateListViewModel
import app.folder.viewmodel.FolderListViewModel as ResultViewModel
import app.folder.viewmodel.ScanHistoryModel as ScanItem
import app.folder.viewmodel.ScanHistoryViewModel as ScanListViewModel
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys as PageKeys
import app.ui.dialog.InfoDialog
import com.evrovex.codescanner.R

/**
 * Every branch on type tests type == 0, so any nonzero value, not only 1, gives the scan history;
 * the navigation callbacks are not called here but handed on to the page body.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Content(
    type: Int,
    onBack: () -> Unit,
    gotoCreateHome: () -> Unit,
    gotoScanHome: () -> Unit,
    gotoCreateResult: (Any?) -> Any?,
    gotoScanResult: (Any?) -> Any?,
    gotoCreateFolder: () -> Unit,
    gotoOpenFolder: (Int) -> Unit,
    onFolderAction: ((Int) -> Unit)?,
) {
    run {
        // The scope is tied to this composition, so coroutines that the delete and export actions
        // launch through it are cancelled once Content leaves the composition.
        val ct = rememberCoroutineScope()

        // Zero keeps the select, delete and export actions in the top bar; the body receives this
        // state and may change it, and the value survives recreation.
        val addToFolderId = rememberSaveable { mutableIntStateOf(0) }

        // Selection-mode flag: when true the select-all button appears and the export title counts
        // only checked items instead of the whole list.
        val unselectInFolder = rememberSaveable { mutableStateOf(false) }

        // The key chosen here is loaded by the enter effect and handed to the back, select-all and
        // delete actions.
        val pageKey: PageKey = if (type == 0) PageKeys.createHistoryAd else PageKeys.scanHistoryAd
        val listViewModel: ViewModel
        if (type == 0) {
            val created = viewModel<CreateListViewModel>()
            listViewModel = created
        } else {
            val created = viewModel<ScanListViewModel>()
            listViewModel = created
        }

        // The folder view model is obtained for both types; its state is collected here so the
        // body recomposes on each new value.
        val createdResult = viewModel<ResultViewModel>()
        val viewmodel = createdResult
        val collectResultAction = viewmodel.state.collectAsState()

        // The folder load restarts only when the view model instance or the type changes.
        LaunchedEffect(viewmodel, type) { HistoryLoadJob(viewmodel, type).load(this) }

        // Both branches test type == 0 like the view model choice above, so each cast always
        // matches the instance created there.
        val folders: List<Any>
        if (type == 0) {
            folders = (listViewModel as CreateListViewModel).state.collectAsState().value.codes
        } else {
            folders = (listViewModel as ScanListViewModel)._resultItem.collectAsState().value.items
        }
        // Counts checked entries of either item type and treats anything else as unchecked, so
        // three items with two checked give 2, the number shown in the delete and export prompts.
        val novisiteCount = folders.count { folder ->
            if (folder is CreateItem) folder.checked else if (folder is ScanItem) folder.checked else false
        }

        val displayExitEdit = rememberSaveable { mutableStateOf(false) }

        // Keyed on the count, the list and the states it receives, so the confirm button always
        // invokes an action built from the current values.
        val confirmExitEdit = remember(novisiteCount, ct, folders, listViewModel, unselectInFolder, displayExitEdit) {
            AnalyticsEventAction(type, ct, displayExitEdit, novisiteCount, folders, listViewModel, unselectInFolder)
        }
        // Delete prompt: confirm runs the remembered action, while cancel and outside taps only
        // clear the flag.
        if (displayExitEdit.value) {
            AlertDialog(onDismissRequest = { displayExitEdit.value = false },
                confirmButton = { TextButton(onClick = { confirmExitEdit.invoke() }) { Text(stringResource(R.string.delete)) } },
                dismissButton = { TextButton(onClick = { displayExitEdit.value = false }) { Text(stringResource(R.string.cancel)) } },
                text = { Text(stringResource(R.string.delete_codes_confirm, novisiteCount)) })
        }

        // The cast requires the composition's context to be an Activity; any other context throws
        // ClassCastException here.
        val activity = LocalContext.current as Activity

        // The enter effect is keyed on a constant, so it runs once for this composition.
        LaunchedEffect(Unit) {
            // The ad is loaded only when the stored preference under that key's string form is
            // true.
            if (AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_INTERSTITIAL_AD.toString())) {
                pageKey.load(activity)
            }
        }

        val lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle

        // The back, select-all and delete actions receive these four flags together with the
        // activity, lifecycle and ad key, and the screens below react to whatever those actions
        // write.
        val backPending = rememberSaveable { mutableStateOf(false) }

        val showTip = rememberSaveable { mutableStateOf(false) }

        // Dismissing the tip only clears its flag.
        if (showTip.value) {
            InfoDialog(2131886229) { showTip.value = false }
        }

        val showLoading = rememberSaveable { mutableStateOf(false) }

        val showProgress = rememberSaveable { mutableStateOf(false) }

        // Loading wins over the placeholder; while either flag is set, the back handler, dialogs
        // and scaffold in the last branch are not composed.
        if (showLoading.value) {
            LoadingIndicator(false)
        } else if (showProgress.value) {
            PlaceholderScreen(false)
        } else {
            // The back action is rebuilt along with any change to the states it reads.
            val backPress = remember(onBack, unselectInFolder, activity, lifecycle, backPending, showTip, showLoading, showProgress, pageKey) {
                ConditionalAction(onBack, unselectInFolder, backPending, showTip, showLoading, showProgress, activity, lifecycle, pageKey) as () -> Unit
            }
            // Always enabled, and the top-bar arrow calls the same action, so system back and the
            // arrow behave alike.
            BackHandler(true, backPress)

            val menuExpanded = rememberSaveable { mutableStateOf(false) }

            val isExporting = rememberSaveable { mutableStateOf(false) }

            // Shared by both export menu actions and the export confirm button.
            val targetFolderId = rememberSaveable { mutableIntStateOf(0) }

            val showConfirmDialog = rememberSaveable { mutableStateOf(false) }

            // Held with remember, not rememberSaveable, so unlike the name and flags it is dropped
            // on recreation, and the result dialog then stays hidden because it needs a non-null
            // Uri.
            val resultUri = remember { mutableStateOf<Uri?>(null) }

            val resultName = rememberSaveable { mutableStateOf<String?>(null) }

            val showResultDialog = rememberSaveable { mutableStateOf(false) }

            val resultMessage = rememberSaveable { mutableStateOf<String?>(null) }

            // The title counts checked items in selection mode and the whole list otherwise: five
            // items with two checked give 2 or 5.
            if (showConfirmDialog.value) {
                val hideConfirm = remember(showConfirmDialog) { { showConfirmDialog.value = false } }
                // Built again on each recomposition from the current states and invoked as the
                // dialog's confirm button.
                val confirmButton = PhotoPickerContent(type, ct, targetFolderId, showConfirmDialog, isExporting, unselectInFolder,
                    resultUri, resultName, resultMessage, showResultDialog, activity, folders)
                AlertDialog(onDismissRequest = hideConfirm, confirmButton = { confirmButton() },
                    dismissButton = { TextButton(onClick = { showConfirmDialog.value = false }) { Text(stringResource(R.string.cancel)) } },
                    icon = { Icon(Icons.Filled.Share, null) },
                    title = { Text(stringResource(R.string.export_codes_confirm, if (unselectInFolder.value) novisiteCount else folders.size)) })
            }

            // Its dismiss callback is empty, so this dialog stays up until isExporting turns
            // false.
            if (isExporting.value) {
                InfoDialog(2131886458) { }
            }

            // Shown only when the flag is set and an export Uri is present.
            if (showResultDialog.value as Boolean && (resultUri.value as Uri?) != null) {
                val hideResult = remember(showResultDialog) { { showResultDialog.value = false } }
                AlertDialog(onDismissRequest = hideResult,
                    confirmButton = { TextButton(onClick = ShareChooserAction(showResultDialog, resultUri, activity) as () -> Unit) { Text(stringResource(R.string.open)) } },
                    dismissButton = { TextButton(onClick = { showResultDialog.value = false }) { Text(stringResource(R.string.cancel)) } },
                    icon = { Icon(Icons.Filled.Done, null) },
                    title = { TitleContent2(resultMessage, resultName)() })
            }

            // The body gets a no-op in place of a null onFolderAction, along with the list, the
            // view models and every shared state.
            Scaffold(topBar = {
                TopAppBar(title = { if (type == 0) ComposableSingletons.titleLambda() else ListComposables.listTitleLambda() },
                    navigationIcon = { IconButton(onClick = backPress) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
                    actions = {
                        // Selection, delete and export act on the history tab only.
                        if (addToFolderId.intValue == 0) {
                            // Select-all appears only in selection mode.
                            if (unselectInFolder.value) {
                                IconButton(onClick = SelectionUpdateAction(folders, type, listViewModel, activity, lifecycle, backPending, showTip, showLoading, showProgress, pageKey) as () -> Unit) { Icon(Icons.Filled.DoneAll, stringResource(R.string.select_all)) }
                            }
                            // Delete receives the prompt flag and the selection flag; the
                            // remembered delete action itself is invoked only by the prompt's
                            // confirm button.
                            IconButton(onClick = ConditionalStateAction(displayExitEdit, unselectInFolder, activity, lifecycle, backPending, showTip, showLoading, showProgress, pageKey) as () -> Unit) { Icon(Icons.Filled.Delete, stringResource(R.string.delete)) }
                            IconButton(onClick = { menuExpanded.value = true }) { Icon(Icons.Filled.Share, stringResource(R.string.export)) }
                            // Both items build their actions from the same target, menu and
                            // confirm states.
                            DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                                DropdownMenuItem(text = { Text(stringResource(R.string.export_csv)) }, onClick = DelayedFlagZeroAction(targetFolderId, menuExpanded, showConfirmDialog) as () -> Unit)
                                DropdownMenuItem(text = { Text(stringResource(R.string.export_pdf)) }, onClick = DelayedFlagOneAction(targetFolderId, menuExpanded, showConfirmDialog) as () -> Unit)
                            }
                        }
                    })
            },
            // The content is given the window insets of the top edge, together with the top bar
            // and the page body built from all of the shared state above.
            contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)) { padding ->
                HistoryScreenContent(padding, type, folders, unselectInFolder, activity, lifecycle, backPending, showTip, showLoading,
                    showProgress, pageKey, listViewModel, gotoCreateResult, gotoScanResult, onFolderAction ?: {},
                    gotoCreateHome, gotoScanHome, gotoCreateFolder, gotoOpenFolder, addToFolderId,
                    collectResultAction)
            }
        }
    }
}

/**
 * Plain writes and reads of a Compose state; a write recomposes every reader of that state.
 */
fun setChecked(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun isChecked(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Builds the launcher's interstitial action from the same flags as the screen, passing false as
 * the last argument, and runs it at once; onBack may be null.
 */
fun runAction(onBack: (() -> Unit)?, backPending: MutableState<Boolean>, showTip: MutableState<Boolean>, showLoading: MutableState<Boolean>, showProgress: MutableState<Boolean>, activity: Activity, lifecycle: Lifecycle, pageKey: PageKey) {
    FolderActionLauncher.createInterstitialAction(onBack, backPending, showTip, showLoading, showProgress, activity, lifecycle, pageKey, false)
        .invoke()
}

fun setDismissed(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
