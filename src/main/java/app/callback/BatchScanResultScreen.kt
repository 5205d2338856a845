/*
 * Shows the results gathered during a batch scan, lets the user open, remove, discard or save
 * them, and then leaves the screen through an interstitial-ad action. The list comes from a shared
 * ScanResultRepository whose results flow drives recomposition. Saving goes through a confirm
 * dialog, then a coroutine that calls saveAll before leaving. Every exit (back arrow, Discard,
 * finished save) calls runScanAction. That function hands the screen's MutableState flags to
 * FolderActionLauncher, so the launcher's action and this screen share isBusy, isDeleting and the
 * export flags, and isBusy or isDeleting replace the whole screen while they are true.
 */
package app.callback

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ads.AdConfigKey
import app.admob.ui.LoadingIndicator
import app.admob.ui.PlaceholderScreen
import app.ui.dialog.InfoDialog
import app.model.ColorPalette
import app.entity.CodeScannedEntity
import app.preferences.FolderActionLauncher
import app.scan.viewmodels.ScanResultRepository
import app.scanner.AppContainer
import app.scanner.AdEventKeys as ContainerAd
import app.ads.AdPreferences
import kotlinx.coroutines.launch

/**
 * Entry composable; onBack is not called directly but passed into runScanAction, and
 * gotoScanResult receives a list index into the current results.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BatchScanResultScreen(
    onBack: () -> Unit,
    gotoScanResult: (Int) -> Unit
){
    // Wrapped in remember so the lookup and cast happen once per composition entry; the as cast
    // throws ClassCastException if the container returns any other type.
    val repository = remember { AppContainer.provideService() as ScanResultRepository }
    // The no-argument collectAsState reads a StateFlow's current value synchronously, so the first
    // frame already has the results and later emissions trigger recomposition.
    val results by repository.results.collectAsState()
    val scope = rememberCoroutineScope()
    // The cast throws if the composition's context is not an Activity; the ad show and
    // runScanAction both need the Activity.
    val activity = LocalContext.current as Activity

    // Plain remember, unlike the rememberSaveable flags below, so the overlay and dialog flags
    // reset to false after a configuration change.
    val isProcessing = remember { mutableStateOf(false) }
    val showConfirmDialog = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time this composable enters composition, not on every
    // recomposition; the ad is shown only when the stored boolean for the enum key's toString() is
    // true.
    LaunchedEffect(Unit) {
        if(AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_INTERSTITIAL_AD.toString())) {
            ContainerAd.batchScanResultAd.show(activity, EntryAdListener)
        }
    }
    // Captured here so the launcher action can consult the screen's lifecycle when it runs.
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Saveable so these flags survive activity recreation; this screen only reads them or passes
    // them on to runScanAction.
    val isExporting = rememberSaveable { mutableStateOf(false) }
    val showExportConfirm = rememberSaveable { mutableStateOf(false) }

    // Within this file the flag is only cleared, by the dialog's dismiss handler; the sole other
    // holder is the action built in runScanAction.
    if (showExportConfirm.value) {
        InfoDialog(2131886229) { showExportConfirm.value = false }
    }

    val isBusy = rememberSaveable { mutableStateOf(false) }
    val isDeleting = rememberSaveable { mutableStateOf(false) }

    if (showConfirmDialog.value) {
        AlertDialog(
            onDismissRequest = { showConfirmDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showConfirmDialog.value = false
                        scope.launch {
                            // Order matters: the overlay is raised before the suspending saveAll
                            // and lowered after it, and the screen is left only once saving has
                            // returned. If saveAll throws, the following lines do not run.
                            isProcessing.value = true
                            repository.saveAll()
                            isProcessing.value = false
                            runScanAction(onBack, isExporting, showExportConfirm, isBusy, isDeleting, activity, lifecycle)
                        }
                    }
                ) {
                    Text(text = "Save")
                }
            },
            dismissButton = {
                TextButton(onClick = { showConfirmDialog.value = false }) {
                    Text(text = "Cancel")
                }
            },
            title = { Text(text = "Save results") },
            text = { Text(text = stringResource(2131886168, results.size)) }
        )
    }

    when {
        // The branches are checked in order, so if isBusy and isDeleting are both true, only the
        // loading indicator is shown.
        isBusy.value -> {
            LoadingIndicator()
        }

        isDeleting.value -> {
            PlaceholderScreen()
        }

        else -> {
            BackHandler(enabled = false) {
                runScanAction(onBack, isExporting, showExportConfirm, isBusy, isDeleting, activity, lifecycle)
            }

            // The back arrow leaves through runScanAction rather than onBack, so the interstitial
            // action runs before navigation.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(text = "Batch scan") },
                        navigationIcon = {
                            IconButton(
                                onClick = {
                                    runScanAction(onBack, isExporting, showExportConfirm, isBusy, isDeleting, activity, lifecycle)
                                }
                            ) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    )
                }
            ){ padding ->
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier.padding(padding).fillMaxSize().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        if (results.isEmpty()) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text(text = stringResource(2131886166))
                            }
                        } else {
                            Text(
                                text = stringResource(2131886165, results.size),
                                style = MaterialTheme.typography.titleMedium
                            )

                            // weight(1f) gives the list the height left between the count header
                            // and the button row, keeping the buttons on screen however long the
                            // list grows.
                            LazyColumn(
                                modifier = Modifier.weight(1f).fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // The index is the item's position in the current list, so it
                                // shifts after a removal. With three results, removing the first
                                // makes the former index 1 become index 0.
                                itemsIndexed(results) { index, result ->
                                    BatchScanResultItem(
                                        result = result,
                                        onRemoveClick = { scope.launch { repository.remove(result) } },
                                        onItemClick = { gotoScanResult(index) }
                                    )
                                }
                            }

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // Discard clears the repository synchronously, with no
                                // confirmation, and then leaves through the same action as the
                                // back arrow.
                                Button(
                                    onClick = {
                                        repository.clear()
                                        runScanAction(onBack, isExporting, showExportConfirm, isBusy, isDeleting, activity, lifecycle)
                                    },
                                    modifier = Modifier.weight(1f)
                                ) {
                                    Text(text = "Discard")
                                }

                                // Saving is only offered while there is something to save
                                Button(
                                    onClick = { showConfirmDialog.value = true },
                                    modifier = Modifier.weight(1f),
                                    enabled = results.isNotEmpty()
                                ) {
                                    Text(text = "Save")
                                }
                            }
                        }
                    }

                    // Translucent overlay while the results are being processed
                    if (isProcessing.value) {
                        // Declared after the Column inside the same Box, so it is drawn on top of
                        // the content; the surface colour at 70% alpha lets the list show through
                        // behind the spinner.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.7f)),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }
}
/**
 * One result row. Tapping the card and tapping the info icon both call onItemClick, while only the
 * delete icon calls onRemoveClick.
 */
@Composable
fun BatchScanResultItem(
    result: CodeScannedEntity,
    onRemoveClick: () -> Unit,
    onItemClick: () -> Unit
) {

    Card(
        modifier = Modifier.fillMaxWidth().clickable { onItemClick() }
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The shown type is resolved from both the entity's typeName and formatName; its name
            // supplies both the badge letter and the title.
            val type = ColorPalette.codeTypeOf(result.typeName, result.formatName)

            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.primaryContainer),
                contentAlignment = Alignment.Center
            ) {
                // first() throws NoSuchElementException if the type name is empty.
                val firstLetter = type.name.first().toString()

                TextKtFirstLetter(firstLetter)
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            ) {
                // TYPE
                Text(
                    text = type.name,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.height(4.dp))

                // The format name is limited to one line and ellipsized so long values do not push
                // the action icons off the row.
                Text(
                    text = result.formatName,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            Row {
                IconButton(onClick = onItemClick) {
                    Icon(Icons.Default.Info, contentDescription = null)
                }

                // DELETE
                IconButton(onClick = onRemoveClick) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Draws the badge letter in onPrimaryContainer so it contrasts with the primaryContainer
 * background of the enclosing box.
 */
@Composable
private fun TextKtFirstLetter(firstLetter: String) {
    Text(
        text = firstLetter,
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Single exit path for the screen. It passes the caller's flags and lifecycle, together with the
 * batch-scan ad, to FolderActionLauncher, so any state change made by that action shows up on this
 * screen through the same MutableState objects.
 */
fun runScanAction(
    onBack: (() -> Unit)?,
    isExporting: MutableState<Boolean>,
    showExportConfirm: MutableState<Boolean>,
    isBusy: MutableState<Boolean>,
    isDeleting: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle
) {
    // The action is built and invoked at once on every call; nothing is kept between calls, so
    // each exit builds a new one.
    FolderActionLauncher.createInterstitialAction(
        onBack,
        isExporting,
        showExportConfirm,
        isBusy,
        isDeleting,
        activity,
        lifecycle,
        ContainerAd.batchScanResultAd,
        false
    ).invoke()
}
