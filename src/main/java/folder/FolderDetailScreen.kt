/*
 * Shows one folder's contents as a Compose screen: the created-code list when the folder type is 0
 * (or the folder is not loaded yet) and the scanned-code list otherwise, with selection mode for
 * select-all and bulk removal, an info dialog, and an export-then-share flow. The list data comes
 * from FolderDetailViewModel's state flow, while dialog and mode flags live in local Compose
 * state. Back, opening an item and opening the export dialog all go through launchFolderAction,
 * which hands the action to FolderActionLauncher along with the ad state holders. While
 * isAdLoading or isAdShowing is true, the whole screen is replaced by a loading indicator or a
 * placeholder. The two Boolean helpers at the end let callers read and write those same
 * MutableState holders.
 */
package folder

import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys
import app.admob.ui.LoadingIndicator
import app.admob.ui.PlaceholderScreen
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.colorpicker.ActionButton
import app.folder.list.CodeEntityRow
import app.colorpicker.DeleteConfirmDialog
import app.colorpicker.EmptyFolderMessage
import app.folder.list.renderModelItem
import app.ads.AdConfigKey
import app.ui.dialog.InfoDialog
import kotlinx.coroutines.launch
import androidx.activity.compose.BackHandler
import app.ads.AdPreferences
import app.ui.formatDateTime
import app.ui.toEpochMillis
import app.folder.viewmodel.FolderDetailViewModel
import app.folder.viewmodel.loadFolderCoroutine

/**
 * folderId keys the load effect and is passed to onEditFolder, while gotoCreateResult and
 * gotoScanResult receive a row's entity id; onEditFolder and the two home callbacks are called
 * directly, whereas onBack and the result callbacks go through launchFolderAction.
 */
@OptIn(ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun FolderDetailScreen(
    folderId:          Int,
    onBack:            () -> Unit,
    onEditFolder:      (Int) -> Unit,
    gotoCreateResult:  (Int) -> Unit,
    gotoScanResult:    (Int) -> Unit,
    gotoCreateHome:    () -> Unit,
    gotoScanHome:      () -> Unit
) {
    // The cast throws ClassCastException if the composition's context is not an Activity; the
    // Activity is needed for export, ad loading and starting the share chooser.
    val activity = LocalContext.current as Activity
    val viewModel: FolderDetailViewModel = viewModel()
    // uiState is a delegated State, so each read, including reads inside lambdas and coroutines
    // below, sees the latest emitted value rather than a copy taken at composition time.
    val uiState by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()

    // Only the flags built with rememberSaveable (selection mode, delete, info and the ad flags)
    // survive a configuration change; showMoreActions, allSelected and the export flags are reset
    // by it.
    var isSelectionMode by rememberSaveable { mutableStateOf(false) }
    var showMoreActions by remember { mutableStateOf(false) }
    // Flipped on each press of the select-all button and sent as is to selectAll; it is not
    // recomputed from the items' checked flags, so individual checks do not change it.
    var allSelected by remember { mutableStateOf(false) }
    var isExporting by remember { mutableStateOf(false) }
    var exportedUri by remember { mutableStateOf<Uri?>(null) }
    var exportedFileName by remember { mutableStateOf<String?>(null) }
    var showExportResult by remember { mutableStateOf(false) }
    var exportError by remember { mutableStateOf<String?>(null) }

    // 0=作成履歴, 1=スキャン履歴
    val folderType = uiState.folder?.type ?: 0
    // Typed as List<Any> because it is used only for the emptiness checks that choose the
    // checklist icon and the empty-state view; rendering reads the typed lists directly.
    val list: List<Any> = if (folderType == 0) uiState.createdCodes else uiState.scannedCodes
    // Drives both the count shown by the delete dialog and whether the delete icon opens that
    // dialog at all.
    val selectedCount = if (folderType == 0) {
        uiState.createdCodes.count { it.checked }
    } else {
        uiState.scannedCodes.count { it.checked }
    }

    // Passed to DeleteConfirmDialog as the holder itself, so the dialog can read and clear it.
    val showDeleteDialog = rememberSaveable { mutableStateOf(false) }
    // Runs on confirm: the dialog is closed first, then a coroutine removes every checked id with
    // type code 0 or 1, and selection mode is left only after the removal call returns.
    DeleteConfirmDialog(showDeleteDialog, selectedCount, stringResource(2131886462)) {
        showDeleteDialog.value = false
        scope.launch {
            if (folderType == 0) {
                // Example: created codes with ids 5, 6, 7 and checked true, false, true produce
                // removeCodesFromFolder([5, 7], 0).
                viewModel.removeCodesFromFolder(uiState.createdCodes.filter { it.checked }.map { it.entity.id }, 0)
            } else {
                viewModel.removeCodesFromFolder(uiState.scannedCodes.filter { it.checked }.map { it.entity.id }, 1)
            }
            isSelectionMode = false
        }
    }

    // Saveable, so an open info dialog reopens after rotation.
    var showInfoDialog by rememberSaveable { mutableStateOf(false) }
    if (showInfoDialog) {
        AlertDialog(
            onDismissRequest = { showInfoDialog = false },
            confirmButton = {
                TextButton(onClick = { showInfoDialog = false }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            title = { Text(stringResource(android.R.string.dialog_alert_title)) },
            text = {
                Column {
                    // While the folder is still null the dialog shows only its title and OK button
                    // with an empty body.
                    val folder = uiState.folder
                    if (folder != null) {
                        Text(
                            "${stringResource(2131886470)}: ${folder.name}",
                            modifier = Modifier.padding(vertical = 4.dp),
                            style = MaterialTheme.typography.bodyLarge
                        )
                        // isNotBlank skips the description line for empty or whitespace-only text.
                        if (folder.description.isNotBlank()) {
                            Text(
                                "${stringResource(2131886469)}: ${folder.description}",
                                modifier = Modifier.padding(vertical = 4.dp),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        // createdAt is first converted by toEpochMillis and then passed to
                        // formatDateTime for display.
                        Text(
                            "${stringResource(2131886451)}: ${formatDateTime(toEpochMillis(folder.createdAt))}",
                            modifier = Modifier.padding(vertical = 4.dp),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // Shows the total size of the active list, not the number of checked
                        // items.
                        Text(
                            stringResource(
                                2131886450,
                                (if (folderType == 0) uiState.createdCodes else uiState.scannedCodes).size
                            ),
                            modifier = Modifier.padding(vertical = 4.dp),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        )
    }

    var showExportDialog by remember { mutableStateOf(false) }
    // Starts at 0 and is read as intValue only when the export coroutine runs, so it is passed as
    // the format argument to exportItems.
    val exportFormat = remember { mutableIntStateOf(0) }
    if (showExportDialog) {
        AlertDialog(
            onDismissRequest = { showExportDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showExportDialog = false
                    isExporting = true
                    scope.launch {
                        // Recomputed inside the coroutine with the same rule as the dialog text;
                        // selection mode with nothing checked counts as no selection and exports
                        // every item.
                        val exportSelected = isSelectionMode && (
                            (folderType == 0 && uiState.createdCodes.any { it.checked }) ||
                                (folderType == 1 && uiState.scannedCodes.any { it.checked })
                            )
                        // Example: with 4 scanned items, 2 of them checked and selection mode on,
                        // only those 2 ids are exported; with selection mode off, all 4 are.
                        val ids = if (folderType == 0) {
                            uiState.createdCodes.filter { !exportSelected || it.checked }.map { it.entity.id }
                        } else {
                            uiState.scannedCodes.filter { !exportSelected || it.checked }.map { it.entity.id }
                        }
                        // exportItems returns a pair that is destructured into the uri and the
                        // file name; on success any earlier error is cleared, and on an Exception
                        // only exportError is set, so the uri and name from a previous export are
                        // kept.
                        try {
                            val (uri, fileName) = viewModel.exportItems(activity, ids, folderType, exportFormat.intValue)
                            exportedUri = uri
                            exportedFileName = fileName
                            exportError = null
                        } catch (e: Exception) {
                            exportError = e.message
                        }
                        // Runs on both success and failure: the progress dialog is hidden before
                        // the result dialog is requested, and selection mode is always left.
                        isExporting = false
                        showExportResult = true
                        isSelectionMode = false
                    }
                }) {
                    // Confirming closes this dialog and starts the export in one step; there is no
                    // separate cancel once it has begun.
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showExportDialog = false }) {
                    // Cancel only closes the dialog and leaves selection mode and the checked
                    // items unchanged.
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(android.R.string.dialog_alert_title)) },
            text = {
                // 選択中の項目があればその件数、なければ全件数
                val hasSelection = isSelectionMode && (
                    (folderType == 0 && uiState.createdCodes.any { it.checked }) ||
                        (folderType == 1 && uiState.scannedCodes.any { it.checked })
                    )
                val message = if (hasSelection) {
                    // The same resource is used in all four cases; only the count changes.
                    // Example: 10 created codes with 3 checked in selection mode gives 3; outside
                    // selection mode it gives 10.
                    if (folderType == 0) {
                        stringResource(2131886459, uiState.createdCodes.count { it.checked })
                    } else {
                        stringResource(2131886459, uiState.scannedCodes.count { it.checked })
                    }
                } else {
                    if (folderType == 0) {
                        stringResource(2131886459, uiState.createdCodes.size)
                    } else {
                        stringResource(2131886459, uiState.scannedCodes.size)
                    }
                }
                Text(message)
            }
        )
    }

    // The dismiss callback is empty, so this dialog stays until the export coroutine sets
    // isExporting back to false.
    if (isExporting) {
        InfoDialog(2131886458) {}
    }

    // The result dialog needs a non-null uri or an export error message before it appears.
    if (showExportResult && (exportedUri != null || exportError != null)) {
        // Because the coroutine sets the uri or the error before showExportResult, the guard above
        // already holds when this dialog is first shown.
        AlertDialog(
            onDismissRequest = { showExportResult = false },
            confirmButton = {
                if (exportError == null) {
                    // The confirm button exists only on success and shares the exported file: its
                    // MIME type comes from the content resolver, the uri goes in EXTRA_STREAM, and
                    // the read-permission flag lets the chosen app open the content uri.
                    Button(onClick = {
                        showExportResult = false
                        exportedUri?.let { uri ->
                            val intent = Intent(Intent.ACTION_SEND)
                                .setType(activity.contentResolver.getType(uri))
                                .putExtra(Intent.EXTRA_STREAM, uri)
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            // createChooser with a null title lets the system show its default
                            // chooser heading.
                            activity.startActivity(Intent.createChooser(intent, null))
                        }
                    }) {
                        // The confirm button closes the dialog before the share chooser is
                        // started.
                        Text(stringResource(android.R.string.ok))
                    }
                }
            },
            dismissButton = {
                TextButton(onClick = { showExportResult = false }) {
                    // The cancel button is present in both the success and error cases and only
                    // hides the dialog.
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(android.R.string.dialog_alert_title)) },
            text = {
                val messageRes = if (exportError == null) 2131886161 else 2131886457
                Text(stringResource(messageRes, exportError ?: exportedFileName ?: ""))
            }
        )
    }

    // Keyed by folderId, so a new id cancels the running load and starts another one, while
    // recomposition alone does not reload.
    LaunchedEffect(folderId) { viewModel.loadFolderCoroutine(folderId) }

    // Keyed by Unit, so it runs once each time the screen enters composition; the interstitial is
    // preloaded only when the stored flag for SHOW_INTERSTITIAL_AD is true.
    LaunchedEffect(Unit) {
        if (AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_INTERSTITIAL_AD.toString())) {
            AdEventKeys.folderXAd.load(activity)
        }
    }

    // Passed to the launcher with every action so the ad flow has access to this screen's
    // lifecycle.
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Saveable, so after recreation the launcher sees whether an ad was already requested from
    // this screen.
    val adRequested = rememberSaveable { mutableStateOf(false) }
    val showAdFailedDialog = rememberSaveable { mutableStateOf(false) }
    // Raised through the state holder passed to launchFolderAction; dismissing the info dialog
    // clears it.
    if (showAdFailedDialog.value) {
        InfoDialog(2131886229) { showAdFailedDialog.value = false }
    }
    // These two flags also come from the launcher and decide which of the three branches below is
    // composed.
    val isAdLoading = rememberSaveable { mutableStateOf(false) }
    val isAdShowing = rememberSaveable { mutableStateOf(false) }

    // 広告ロード中・表示中は画面の代わりに表示
    if (isAdLoading.value) {
        // In both ad branches the Scaffold and the BackHandler leave composition, so this screen's
        // back handling and lists are inactive until both flags are false.
        LoadingIndicator()
    } else if (isAdShowing.value) {
        PlaceholderScreen()
    } else {
        // Always enabled in this branch: the first back press in selection mode only leaves that
        // mode, and a press outside it sends onBack through the launcher.
        BackHandler(true) {
            if (isSelectionMode) {
                isSelectionMode = false
            } else {
                launchFolderAction(onBack, adRequested, showAdFailedDialog, isAdLoading, isAdShowing, activity, lifecycle)
            }
        }

        // Only the top system-bar inset is applied, so list content can extend behind the bottom
        // bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(uiState.folder?.name ?: "") },
                    navigationIcon = {
                        IconButton(onClick = {
                            if (isSelectionMode) {
                                isSelectionMode = false
                            } else {
                                launchFolderAction(onBack, adRequested, showAdFailedDialog, isAdLoading, isAdShowing, activity, lifecycle)
                            }
                        }) {
                            // The icon mirrors the click behaviour: Close while selecting, back
                            // arrow otherwise.
                            Icon(
                                if (isSelectionMode) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    actions = {
                        if (isSelectionMode) {
                            // Each press flips allSelected and applies the new value to every item
                            // of the current folder type.
                            IconButton(onClick = {
                                allSelected = !allSelected
                                viewModel.selectAll(folderType, allSelected)
                            }) {
                                Icon(Icons.Filled.SelectAll, contentDescription = null)
                            }
                            // With nothing checked the button does nothing, so the delete dialog
                            // never opens with a count of 0.
                            IconButton(onClick = { if (selectedCount > 0) showDeleteDialog.value = true }) {
                                Icon(Icons.Filled.Delete, contentDescription = null)
                            }
                        } else if (list.isNotEmpty()) {
                            // Entering selection mode is offered only when not already selecting
                            // and the list has at least one item.
                            IconButton(onClick = { isSelectionMode = true }) {
                                Icon(Icons.Filled.Checklist, contentDescription = null)
                            }
                        }
                        IconButton(onClick = {
                            launchFolderAction(
                                { showExportDialog = true },
                                adRequested, showAdFailedDialog, isAdLoading, isAdShowing, activity, lifecycle
                            )
                        }) {
                            // The share icon does not export directly; it routes the opening of
                            // the export dialog through the launcher like any other navigation.
                            Icon(Icons.Filled.Share, contentDescription = null)
                        }
                        IconButton(onClick = { showMoreActions = !showMoreActions }) {
                            // Toggles two extra icons shown inline in the app bar rather than
                            // opening a menu.
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                        if (showMoreActions) {
                            // Edit and info each hide the extra icons before acting; editing calls
                            // onEditFolder directly, without the launcher.
                            IconButton(onClick = {
                                showMoreActions = false
                                onEditFolder(folderId)
                            }) {
                                Icon(Icons.Filled.Edit, contentDescription = null)
                            }
                            IconButton(onClick = {
                                showMoreActions = false
                                showInfoDialog = true
                            }) {
                                Icon(Icons.Filled.Info, contentDescription = null)
                            }
                        }
                    }
                )
            },
            contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
                // The empty state is chosen by the active list, so a scan folder with only created
                // codes still counts as empty.
                if (list.isEmpty()) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        EmptyFolderMessage(stringResource(2131886453))
                        Spacer(modifier = Modifier.height(20.dp))
                        // The button matches the folder type and calls the home callback directly.
                        if (folderType == 0) {
                            ActionButton(Modifier, Icons.Filled.QrCode, 2131886278, gotoCreateHome)
                        } else {
                            ActionButton(Modifier, Icons.Filled.QrCodeScanner, 2131886742, gotoScanHome)
                        }
                    }
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        if (folderType == 0) {
                            // For created codes the checkbox and a click in selection mode toggle
                            // the item, a normal click opens it through the launcher, and a long
                            // press enters selection mode and toggles that item.
                            items(uiState.createdCodes) { item ->
                                CodeEntityRow(
                                    item,
                                    isSelectionMode,
                                    onChange = { viewModel.toggleSelection(item.entity.id, 0) },
                                    onItemClick = {
                                        if (isSelectionMode) {
                                            viewModel.toggleSelection(item.entity.id, 0)
                                        } else {
                                            launchFolderAction(
                                                { gotoCreateResult(item.entity.id) },
                                                adRequested, showAdFailedDialog, isAdLoading, isAdShowing, activity, lifecycle
                                            )
                                        }
                                    },
                                    onLongClick = {
                                        isSelectionMode = true
                                        viewModel.toggleSelection(item.entity.id, 0)
                                    }
                                )
                            }
                        } else {
                            // Scanned codes use renderModelItem; here onStarChange does what long
                            // press does for created rows: it enters selection mode and toggles
                            // the item.
                            items(uiState.scannedCodes) { item ->
                                renderModelItem(
                                    item,
                                    isSelectionMode,
                                    onSelectedChange = { viewModel.toggleSelection(item.entity.id, 1) },
                                    onItemClick = {
                                        if (isSelectionMode) {
                                            viewModel.toggleSelection(item.entity.id, 1)
                                        } else {
                                            launchFolderAction(
                                                { gotoScanResult(item.entity.id) },
                                                adRequested, showAdFailedDialog, isAdLoading, isAdShowing, activity, lifecycle
                                            )
                                        }
                                    },
                                    onStarChange = {
                                        isSelectionMode = true
                                        viewModel.toggleSelection(item.entity.id, 1)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

// 必要に応じてインタースティシャル広告を挟んでから action を実行する
fun launchFolderAction(
    action: (() -> Unit)?,
    adRequested: MutableState<Boolean>,
    showAdFailedDialog: MutableState<Boolean>,
    isAdLoading: MutableState<Boolean>,
    isAdShowing: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle
) {
    // The launcher builds the action with this screen's ad object and a false flag, and the result
    // is invoked at once, so each call starts the ad-or-action flow immediately.
    FolderActionLauncher.createInterstitialAction(
        action,
        adRequested,
        showAdFailedDialog,
        isAdLoading,
        isAdShowing,
        activity,
        lifecycle,
        AdEventKeys.folderXAd,
        false,
    ).invoke()
}

// The Java dispatchers read and write the screen's flags through these.
fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing through the holder makes any composition that reads this state recompose, which is how
 * the ad flow switches between loading, placeholder and normal screen.
 */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
