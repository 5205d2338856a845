package folder

import Na.CoroutineScope
import T0.MutableIntState
import T0.MutableState
import app.folder.viewmodel.FolderEditViewModel

/**
 * Copies a loaded folder into the editable states once the effect runs.
 */
class FolderEditLoadEffect(
    val resultState: MutableState<FolderEditViewModel.FolderEditState>,
    val nameState: MutableState<String>,
    val descriptionState: MutableState<String>,
    val navController: MutableIntState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val folder = resultState.value.folder
        // A null folder, meaning not yet loaded, leaves the current field values untouched.
        if (folder != null) {
            nameState.value = folder.name
            descriptionState.value = folder.description
            navController.intValue = folder.orderNum
        }
    }
}
