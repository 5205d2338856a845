/*
 * Composes the create home over four saved flags. While the loading or placeholder flag is set,
 * only that screen is shown. Otherwise a Scaffold is shown, whose top bar comes from
 * CreateHomeContent and whose body comes from a remembered SettingsListContent; both get the same
 * flags, activity and lifecycle owner. ScreenActionList renders a list of actions as clickable
 * rows for such a body.
 */
package app.ui.create

import action.ScreenAction
import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.admob.ui.LoadingIndicator
import app.admob.ui.PlaceholderScreen
import app.ui.dialog.InfoDialog

/**
 * CREATE_HOME, the type chooser: the top bar (back, batch create), the list of create types; a
 * choice goes to [onSelect] behind the ad gate, and the create-home interstitial runs on entry.
 */
@Composable
fun CreateHomeScreen(onBack: () -> Unit, onSelect: (ScreenAction) -> Unit) {
    // The cast throws if the screen is hosted in a context that is not an Activity, such as a
    // wrapper context.
    val activity = LocalContext.current as Activity
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the effect starts once when the screen enters composition and is not
    // restarted by recomposition; leaving the composition cancels it.
    LaunchedEffect(Unit) { ShowInterstitialAdEffect(activity) }
    // rememberSaveable keeps these flags across configuration change and process recreation, and
    // the same state objects are handed to both the content and the top bar.
    val adState = rememberSaveable { mutableStateOf(false) }
    val bannerState = rememberSaveable { mutableStateOf(false) }
    if (bannerState.value) {
        // The dialog shows while bannerState is true; its dismiss callback clears the flag, which
        // removes the dialog on the next recomposition.
        InfoDialog(2131886197) { bannerState.value = false }
    }
    val loadingState = rememberSaveable { mutableStateOf(false) }
    val dialogState = rememberSaveable { mutableStateOf(false) }
    // loadingState wins over dialogState; while either is set, the scaffold and list are not
    // composed at all.
    if (loadingState.value) {
        LoadingIndicator()
    } else if (dialogState.value) {
        PlaceholderScreen()
    } else {
        // Keyed on onSelect, activity and lifecycleOwner, so a new callback rebuilds the content
        // object; the flag states keep the same instances across recompositions and need no keys.
        val content = remember(onSelect, activity, lifecycleOwner) {
            SettingsListContent(onSelect, adState, bannerState, loadingState, dialogState, activity, lifecycleOwner)
        }
        Scaffold(
            topBar = {
                CreateHomeContent(activity, lifecycleOwner, adState, bannerState, loadingState, dialogState, onBack) {
                    // The batch button skips the list and selects BatchGenerate directly.
                    onSelect(ScreenAction.BatchGenerate)
                }
            },
        ) { padding -> content.Content(padding) }
    }
}

/** The create types, one row each with its icon and label. */
@Composable
fun ScreenActionList(modifier: Modifier, actions: List<ScreenAction>, onSelect: (ScreenAction) -> Unit) {
    LazyColumn(modifier = modifier) {
        // No key is given, so rows are keyed by their position in actions.
        items(actions) { action ->
            ListItem(
                headlineContent = { Text(stringResource(action.labelRes)) },
                leadingContent = { Icon(painterResource(action.iconRes), contentDescription = null, modifier = Modifier.size(40.dp), tint = Color.Unspecified) },
                modifier = Modifier.clickable { onSelect(action) },
            )
        }
    }
}
