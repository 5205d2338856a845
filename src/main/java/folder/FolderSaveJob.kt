/*
 * Writes the folder edit form to the view model's folder store and then runs an interstitial
 * action. With a positive mode it rebuilds the loaded folder with the edited name, description and
 * color and updates it; with zero or a negative mode it inserts a new folder. The edit states are
 * read only when save runs. After the store call returns, FolderActionLauncher is given onSaved,
 * the four boolean states, the activity and the lifecycle.
 */
package folder

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.entity.FolderEntity
import app.folder.viewmodel.FolderEditViewModel
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FolderSaveJob(
    private val mode: Int,
    private val viewModel: FolderEditViewModel,
    private val onSaved: () -> Unit,
    private val nameState: MutableState<String>,
    private val activity: Activity,
    private val descriptionState: MutableState<String>,
    private val iconState: MutableIntState,
    private val lifecycleOwner: LifecycleOwner,
    private val pinnedState: MutableState<Boolean>,
    private val hiddenState: MutableState<Boolean>,
    private val syncState: MutableState<Boolean>,
    private val archivedState: MutableState<Boolean>,
) {
    suspend fun save(scope: CoroutineScope) {
        val folder = viewModel.state.value.folder
        var rawName = nameState.value
        // A name that is empty or only whitespace is replaced by the folder label, a space and the
        // current time in whole seconds; 5,999 ms since the epoch gives a suffix of 5.
        if (rawName.isBlank()) {
            rawName = activity.getString(R.string.sidemenu_item_folder) + " " + (System.currentTimeMillis() / 1000)
        }
        if (mode > 0) {
            // Keeps the loaded folder's id, type, orderNum and createdAt and takes the name,
            // description and color from the form; modifiedAt is then overwritten with the current
            // time.
            val modifiedFolder = folder?.let {
                FolderEntity(
                    id = it.id,
                    name = rawName,
                    description = descriptionState.value,
                    color = iconState.intValue,
                    type = it.type,
                    orderNum = it.orderNum,
                    createdAt = it.createdAt,
                    modifiedAt = it.modifiedAt
                ).also { ctx ->
                    ctx.modifiedAt = java.time.OffsetDateTime.now()
                }
            }
            // Nothing to update when no folder is loaded
            if (modifiedFolder != null) {
                viewModel.folderStore.update(modifiedFolder)
            }
        } else {
            // A new folder takes the loaded folder's type when one is loaded, else 0, and always
            // starts with orderNum 1 and both timestamps set to now.
            val entity = FolderEntity(
                name = rawName,
                description = descriptionState.value,
                color = iconState.intValue,
                type = if (folder != null) folder.type else 0,
                createdAt = java.time.OffsetDateTime.now(),
                modifiedAt = java.time.OffsetDateTime.now(),
                orderNum = 1
            )
            viewModel.folderStore.insert(entity)
        }
        FolderActionLauncher.createInterstitialAction(
            onSaved,
            pinnedState,
            hiddenState,
            syncState,
            archivedState,
            activity,
            lifecycleOwner.lifecycle,
            AdEventKeys.folderXAd,
            true
        ).invoke()
    }
}
