/*
 * Composes one create form using a saved text state, the view model and a coroutine scope. The
 * same four saved flags as the create home choose between a loading screen, a placeholder and the
 * form scaffold. The form writes into the text state, the Create button invokes a remembered
 * BatchGenerateLauncher that holds that state, and the back icon invokes a PermissionSheetDismiss
 * built from the same flags.
 */
package app.ui.create

import action.ScreenAction
import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.admob.ui.LoadingIndicator
import app.admob.ui.PlaceholderScreen
import app.create.viewmodel.CreateProcessViewModel
import app.social.ContentForm
import app.ui.dialog.InfoDialog
import com.evrovex.codescanner.R

/**
 * The create-process screen of one type: the type's form writes the code text, Create saves it
 * (BatchGenerateLauncher: one code, or one per line for [ScreenAction.BatchGenerate]) and hands
 * the new id to [onResult] (the ids to [onBatchResult]) behind the ad gate.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateProcessScreen(action: ScreenAction, onBack: () -> Unit, onResult: (Int) -> Unit, onBatchResult: (List<Int>) -> Unit) {
    // The cast throws if the context is not an Activity.
    val activity = LocalContext.current as Activity
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so it outlives
    // recomposition and configuration change.
    val viewModel = viewModel<CreateProcessViewModel>()
    // Keyed on Unit, so it runs once per entry into composition.
    LaunchedEffect(Unit) { showInterstitialAdCoroutine(activity) }
    // The code text the form edits; it is saveable, so typed text survives configuration change.
    // It starts empty, which keeps Create disabled.
    val content = rememberSaveable { mutableStateOf("") }
    val adState = rememberSaveable { mutableStateOf(false) }
    val bannerState = rememberSaveable { mutableStateOf(false) }
    if (bannerState.value) {
        // Shown while bannerState is true; dismissing it clears the flag.
        InfoDialog(2131886197) { bannerState.value = false }
    }
    val loadingState = rememberSaveable { mutableStateOf(false) }
    val dialogState = rememberSaveable { mutableStateOf(false) }
    // Loading wins over the placeholder; while either flag is set, the form, its button and the
    // back action are not composed.
    if (loadingState.value) {
        LoadingIndicator()
    } else if (dialogState.value) {
        PlaceholderScreen()
    } else {
        // Rebuilt when action, viewModel, scope or a result callback changes. Content and the
        // flags are passed as state objects, so reading them later gives their values at that
        // moment, not at build time.
        val onCreate = remember(action, viewModel, scope, onResult, onBatchResult) {
            BatchGenerateLauncher(onBatchResult, onResult, action, viewModel, scope, content, adState, bannerState, loadingState, dialogState, activity, lifecycleOwner)
        }
        // Keyed only on onBack; the flag states and activity are the same objects on every
        // recomposition.
        val back = remember(onBack) { PermissionSheetDismiss(1, onBack, adState, bannerState, loadingState, dialogState, activity, lifecycleOwner) }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(action.labelRes)) },
                    navigationIcon = { IconButton(onClick = back, content = DialogSingletons.dialogCancelLambda) },
                )
            },
        ) { padding ->
            // The YouTube form holds its own lazy list of link prefixes, which cannot sit in a
            // scrolling column.
            Column(modifier = Modifier.padding(padding).then(if (action == ScreenAction.Youtube) Modifier else Modifier.verticalScroll(rememberScrollState()))) {
                // ContentForm writes into content; the button below reads it on each
                // recomposition.
                ContentForm(action, content)
                // Whitespace-only or empty text keeps Create disabled, since isNotBlank is false
                // for both.
                Button(
                    onClick = { onCreate.invoke() },
                    enabled = content.value.isNotBlank(),
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                ) { Text(stringResource(R.string.create)) }
            }
        }
    }
}
