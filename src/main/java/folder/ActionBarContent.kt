/*
 * Renders the folder edit screen's save button as a clickable Surface in the theme's primary and
 * onPrimary colors. A click launches a coroutine in the given scope, which builds a FolderSaveJob
 * from the current edit states and runs its save. Because enabledState is read during composition,
 * a change to it recomposes the button.
 */
package folder

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import app.folder.viewmodel.FolderEditViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ActionBarContent(
    scope: CoroutineScope,
    nameState: MutableState<String>,
    activity: Activity,
    mode: Int,
    viewModel: FolderEditViewModel,
    descriptionState: MutableState<String>,
    iconState: MutableIntState,
    lifecycleOwner: LifecycleOwner,
    pinnedState: MutableState<Boolean>,
    hiddenState: MutableState<Boolean>,
    syncState: MutableState<Boolean>,
    archivedState: MutableState<Boolean>,
    onSave: () -> Unit,
    enabledState: State<Boolean>,
) {
    val colors = MaterialTheme.colorScheme
    val textColor = colors.onPrimary
    val bgColor = colors.primary
    val isEnabled = enabledState.value
    // The key list covers every value the click lambda captures. The same lambda is reused across
    // recompositions and rebuilt only when one of them changes; dropping a key would keep a lambda
    // holding an old state, scope or callback.
    val onClick: () -> Unit = remember(
        scope,
        nameState,
        activity,
        mode,
        viewModel,
        descriptionState,
        iconState,
        lifecycleOwner,
        pinnedState,
        hiddenState,
        syncState,
        archivedState,
        onSave,
    ) {
        {
            // Each click builds a new FolderSaveJob that holds the state objects themselves, so
            // their values are read when save runs, not when the button was composed.
            scope.launch {
                FolderSaveJob(
                    mode,
                    viewModel,
                    onSave,
                    nameState,
                    activity,
                    descriptionState,
                    iconState,
                    lifecycleOwner,
                    pinnedState,
                    hiddenState,
                    syncState,
                    archivedState,
                ).save(this)
            }
        }
    }
    // The enabled flag follows the state passed in.
    Surface(
        onClick = onClick,
        enabled = isEnabled,
        color = bgColor,
        contentColor = textColor,
    ) {
        SaveButtonContent()
    }
}
