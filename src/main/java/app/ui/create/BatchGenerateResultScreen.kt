/*
 * Shows the codes one batch create produced, loaded by id from the created-code store, and drives
 * the ad gate and export through shared state. pendingFlag, savedFlag, dismissedFlag and
 * confirmedFlag go to every gated action: back, item taps and the export buttons. The flags choose
 * between the loading view, the placeholder, the list and an info dialog. The export states go to
 * CreateOptionsFlowRow, and this screen reads exported, exportUri and exportPath only for its
 * result dialog.
 */
package app.ui.create

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.admob.ui.LoadingIndicator
import app.admob.ui.PlaceholderScreen
import app.entity.CodeCreatedEntity
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys
import app.scanner.AppContainer
import app.store.CodeCreatedStore
import app.ui.dialog.InfoDialog
import com.evrovex.codescanner.R
import folder.ShareChooserAction
import kotlinx.coroutines.flow.first

/**
 * The codes one batch create saved ([list] holds their ids, in input order); a tap opens one through
 * [onSelect] behind the ad gate, as does back. The button row exports the batch as text or PDF
 * ([CreateOptionsFlowRow]); the written file opens from the result dialog.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun BatchGenerateResultScreen(list: List<Int>, onBack: () -> Unit, onSelect: (Int) -> Unit) {
    // The cast throws if the composition's Context is not an Activity.
    val activity = LocalContext.current as Activity
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val items = remember { mutableStateOf<List<CodeCreatedEntity>>(emptyList()) }
    // Keyed on list, so a new id list reloads; items stays empty until every lookup has finished.
    LaunchedEffect(list) {
        // lazyRepository must hold a CodeCreatedStore or the cast throws.
        val dao = (AppContainer.lazyRepository.value as CodeCreatedStore).dao
        // Lookups run one after another, each taking its flow's first emission. An id whose first
        // emission is null is dropped, so items can be shorter than list.
        items.value = list.mapNotNull { dao.getCodeById(it).first() }
    }
    // The four gate flags use rememberSaveable and survive recreation. The export states below use
    // remember and reset.
    val pendingFlag = rememberSaveable { mutableStateOf(false) }
    val savedFlag = rememberSaveable { mutableStateOf(false) }
    // The info dialog shows while savedFlag is set, and dismissing it clears the flag.
    if (savedFlag.value) {
        InfoDialog(2131886197) { setBooleanState(savedFlag, false) }
    }
    val dismissedFlag = rememberSaveable { mutableStateOf(false) }
    val confirmedFlag = rememberSaveable { mutableStateOf(false) }
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val exporting = remember { mutableStateOf(false) }
    val exportUri = remember { mutableStateOf<Uri?>(null) }
    val exportPath = remember { mutableStateOf("") }
    val exportError = remember { mutableStateOf("") }
    val exported = remember { mutableStateOf(false) }
    // Both exported and a uri are needed; exported with a null uri shows nothing.
    if (exported.value && exportUri.value != null) {
        AlertDialog(onDismissRequest = { exported.value = false }, title = { Text(exportPath.value) },
            confirmButton = { TextButton(onClick = ShareChooserAction(exported, exportUri, activity) as () -> Unit) { Text(stringResource(R.string.open)) } },
            dismissButton = { TextButton(onClick = { exported.value = false }) { Text(stringResource(R.string.cancel)) } })
    }
    // dismissedFlag takes priority over confirmedFlag. While either is set, the whole screen, top
    // bar included, is replaced; the list shows only when both are false.
    if (dismissedFlag.value) {
        LoadingIndicator()
    } else if (confirmedFlag.value) {
        PlaceholderScreen()
    } else {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.kind_batch)) },
                    navigationIcon = {
                        IconButton(onClick = { runWithActivity(onBack, pendingFlag, savedFlag, dismissedFlag, confirmedFlag, activity, lifecycle) }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(android.R.string.cancel))
                        }
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbar) },
        ) { innerPadding ->
          Column(modifier = Modifier.padding(innerPadding)) {
            FlowRow {
                // scope fills two parameters. CreateOptionsFlowRow returns a function, which is
                // applied to the FlowRow's scope.
                CreateOptionsFlowRow(snackbar, scope, scope, pendingFlag, savedFlag, dismissedFlag, confirmedFlag, exporting, items, exportUri,
                    exportPath, exportError, exported, activity, lifecycle)(this)
            }
            LazyColumn {
                // Rows follow positions in items.value, not list. The tapped value goes through
                // it!!, so a null would throw.
                items(items.value.size) { index ->
                    CreateItemListContent(index, items.value, activity, lifecycle, pendingFlag, savedFlag, dismissedFlag, confirmedFlag) { onSelect(it!!) }
                }
            }
          }
        }
    }
}

/** One saved code: its text and its type; a tap runs [onClick]. */
@Composable
fun ResultItem(entity: CodeCreatedEntity, onClick: () -> Unit) {
    // Long text is cut to two lines in the list.
    ListItem(
        headlineContent = { Text(entity.rawText, maxLines = 2) },
        supportingContent = { Text(entity.typeName) },
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/**
 * setSwitchState and setBooleanState make the same assignment, which lets a callback set a flag.
 */
fun setSwitchState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Runs [action] behind the interstitial gate of the create screens (placement `folderXAd`). */
fun runWithActivity(
    action: (() -> Unit)?,
    pendingFlag: MutableState<Boolean>,
    savedFlag: MutableState<Boolean>,
    dismissedFlag: MutableState<Boolean>,
    confirmedFlag: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle,
) = FolderActionLauncher.createInterstitialAction(action, pendingFlag, savedFlag, dismissedFlag, confirmedFlag, activity, lifecycle, AdEventKeys.folderXAd, false).invoke()
