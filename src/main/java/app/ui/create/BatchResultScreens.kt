/*
 * Shows the batch result screen and lists created codes in a grid. Four saveable boolean flags are
 * created in the screen and shared by three routes: the system back handler, the top-bar back
 * action and the content. Both back routes call launchBatchAction, which wraps onBack in an
 * interstitial action for the folderXAd page and invokes it immediately. The flags also pick what
 * is drawn: a loading indicator, a placeholder, or the scaffold with its top bar and content.
 * resultList draws a header card above a fixed three-column grid whose cards pass their item to
 * the click callback.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.admob.ui.LoadingIndicator
import app.admob.ui.PlaceholderScreen
import app.entity.CodeCreatedEntity
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys
import app.ui.back.BackPressHandler
import app.ui.dialog.MessageDialog

@Composable
fun batchResultScreen(onBack: () -> Unit, onScanClick: () -> Unit, onSelect: (Int) -> Unit) {
    // Passed into every launchBatchAction call so the interstitial action can check the screen's
    // lifecycle.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The screen must be hosted directly by an Activity context, or this cast throws.
    val activity = LocalContext.current as Activity
    // Keyed on Unit, so onBatchResultShown runs once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) { onBatchResultShown(activity) }

    // rememberSaveable keeps these flags across configuration changes, so an in-progress ad or
    // dialog state is not lost on rotation.
    val pendingFlag = rememberSaveable { mutableStateOf(false) }
    val savedFlag = rememberSaveable { mutableStateOf(false) }
    if (savedFlag.value) {
        // Closing the dialog resets savedFlag, which removes the dialog on the next recomposition.
        MessageDialog(2131886197) { savedFlag.value = false }
    }
    val dismissedFlag = rememberSaveable { mutableStateOf(false) }
    val confirmedFlag = rememberSaveable { mutableStateOf(false) }

    // dismissedFlag wins over confirmedFlag; with both set, only the loading indicator is shown.
    if (dismissedFlag.value) {
        LoadingIndicator()
    } else if (confirmedFlag.value) {
        PlaceholderScreen()
    } else {
        // System back takes the same gated path as the top-bar back button, so both trigger the
        // same ad handling before onBack.
        BackPressHandler(false) {
            launchBatchAction(
                action = onBack,
                pendingFlag = pendingFlag,
                savedFlag = savedFlag,
                dismissedFlag = dismissedFlag,
                confirmedFlag = confirmedFlag,
                activity = activity,
                lifecycle = lifecycle,
            )
        }
        // Only the top system-bar inset is applied to the content; the bottom inset is not
        // consumed here.
        Scaffold(
            topBar = {
                BatchResultTopBar(
                    {
                        launchBatchAction(
                            action = onBack,
                            pendingFlag = pendingFlag,
                            savedFlag = savedFlag,
                            dismissedFlag = dismissedFlag,
                            confirmedFlag = confirmedFlag,
                            activity = activity,
                            lifecycle = lifecycle,
                        )
                    },
                    onScanClick,
                )
            },
            contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top),
        ) { innerPadding ->
            BatchResultContent(
                innerPadding,
                onSelect,
                pendingFlag,
                savedFlag,
                dismissedFlag,
                confirmedFlag,
                activity,
                lifecycle,
            )
        }
    }
}

/**
 * Each call builds a new action and runs it at once, mapping the screen's flag names onto the
 * launcher's parameters in order. pendingFlag becomes guardEntryFlag, savedFlag becomes introFlag,
 * dismissedFlag becomes drawerOpenFlag and confirmedFlag becomes panelOpenFlag. Logging is turned
 * off for this page.
 */
fun launchBatchAction(
    action: () -> Unit,
    pendingFlag: MutableState<Boolean>,
    savedFlag: MutableState<Boolean>,
    dismissedFlag: MutableState<Boolean>,
    confirmedFlag: MutableState<Boolean>,
    activity: Activity,
    lifecycle: androidx.lifecycle.Lifecycle,
) = FolderActionLauncher.createInterstitialAction(
    action = action,
    guardEntryFlag = pendingFlag,
    introFlag = savedFlag,
    drawerOpenFlag = dismissedFlag,
    panelOpenFlag = confirmedFlag,
    activity = activity,
    lifecycle = lifecycle,
    adPage = AdEventKeys.folderXAd,
    logEnabled = false,
).invoke()

@Composable
fun resultList(modifier: Modifier, list: ArrayList<CodeCreatedEntity>, itemClick: (CodeCreatedEntity) -> Unit) {
    Column(modifier = modifier) {
        // animateContentSize with a medium-stiffness spring animates changes in the header's
        // height instead of snapping.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .animateContentSize(spring(stiffness = Spring.StiffnessMedium)),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.7f),
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            // The header receives the same itemClick callback as the grid cards.
            BatchResultHeader(itemClick)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Fixed three columns fill row by row; for example, 7 items give rows of 3, 3 and 1. There
        // is no bottom content padding.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Items are keyed by position, and each card reports its own entity to itemClick.
            items(list) { item ->
                BatchResultCard(item) {
                    itemClick(item)
                }
            }
        }
    }
}
