/*
 * When invoked as a suspend block, copies a loaded folder's name, description and color from the
 * view state into three editable states; the scope argument is not used.
 */
package folder

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.folder.viewmodel.FolderEditViewModel

class FolderEditLoadEffect(
    val resultState: State<FolderEditViewModel.ViewState>,
    val nameState: MutableState<String>,
    val descriptionState: MutableState<String>,
    val navController: MutableIntState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val folder = resultState.value.folder
        // A null folder leaves all three states as they were; otherwise each invocation overwrites
        // them with the folder's values.
        if (folder != null) {
            nameState.value = folder.name
            descriptionState.value = folder.description
            navController.intValue = folder.color
        }
    }
}
