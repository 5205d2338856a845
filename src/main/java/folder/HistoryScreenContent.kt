/*
 * Lays out the folder history screen with a tab row on top. Tab 0 shows the history list with its
 * edit-mode callbacks, and any other tab shows the folder list, fed by the view model's folders
 * and per-folder code counts. Each callback is built inside remember, keyed on what it captures.
 * Most of them hand the real action to runAction or to an interstitial action from
 * FolderActionLauncher, together with the shared pinned, hidden, synced and archived states and
 * the ad format. Reading selectedTabIndex, isEditMode and uiState here makes the screen recompose
 * when they change.
 */
package folder

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle as LifecycleOwner
import app.ads.lifecycle.CompositePlacementWorker as AdFormat
import app.folder.list.FoldersTab as FolderList
import app.folder.list.ModelList as HistoryList
import app.folder.viewmodel.FolderListViewModel
import app.preferences.FolderActionLauncher

@Composable
fun HistoryScreenContent(
    paddingValues: PaddingValues,
    tabOffset: Int,
    items: List<Any>,
    isEditMode: MutableState<Boolean>,
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    isPinned: MutableState<Boolean>,
    isHidden: MutableState<Boolean>,
    isSynced: MutableState<Boolean>,
    isArchived: MutableState<Boolean>,
    adFormat: AdFormat,
    viewModel: ViewModel,
    onFolderClick: (Any?) -> Any?,
    onFolderLongClick: (Any?) -> Any?,
    onFolderDelete: (Int) -> Unit,
    onCancel: () -> Unit,
    onSelectAll: () -> Unit,
    onAddClick: () -> Unit,
    onFolderOpen: (Int) -> Unit,
    selectedTabIndex: MutableIntState,
    uiState: State<FolderListViewModel.ViewState>,
) {
    Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
        // Tab clicks in ModeTabsContent clear isEditMode and then set this index, which both the
        // row and the branch below read.
        TabRow(selectedTabIndex = selectedTabIndex.intValue) {
            ModeTabsContent(selectedTabIndex, isEditMode, tabOffset)
        }
        val tab = selectedTabIndex.intValue
        if (tab == 0) {
            val editMode = isEditMode.value
            // Back passes null as the action to runAction, while delete below passes its callback.
            val onBack = remember(isEditMode, activity, lifecycleOwner, isPinned, isHidden, isSynced, isArchived, adFormat) {
                { runAction(null, isPinned, isHidden, isSynced, isArchived, activity, lifecycleOwner, adFormat) }
            }
            val onItemClick = remember(
                isEditMode,
                tabOffset,
                viewModel,
                activity,
                lifecycleOwner,
                isPinned,
                isHidden,
                isSynced,
                isArchived,
                adFormat,
                onFolderClick,
                onFolderLongClick,
            ) {
                FolderEventHandler(
                    tabOffset,
                    viewModel,
                    isEditMode,
                    onFolderClick,
                    activity,
                    lifecycleOwner,
                    isPinned,
                    isHidden,
                    isSynced,
                    isArchived,
                    adFormat,
                    onFolderLongClick,
                )
            }
            // The tapped id is captured in a new lambda for each call, so onFolderDelete is handed
            // to runAction with the four states instead of being called directly.
            val onItemDelete = remember(
                activity,
                lifecycleOwner,
                isPinned,
                isHidden,
                isSynced,
                isArchived,
                adFormat,
                onFolderDelete,
            ) {
                { id: Int -> runAction({ onFolderDelete(id) }, isPinned, isHidden, isSynced, isArchived, activity, lifecycleOwner, adFormat) }
            }
            val onSelectionChange = remember(tabOffset, viewModel) {
                FolderModelStateHandler(tabOffset, viewModel)
            }
            // The toolbar action depends on tabOffset: 0 calls onCancel, and any other value calls
            // onSelectAll.
            val onToolbarAction = remember(tabOffset, onCancel, onSelectAll) {
                { if (tabOffset == 0) onCancel() else onSelectAll() }
            }
            HistoryList(tabOffset, items, editMode, onBack, onItemClick, onItemDelete, onSelectionChange, onToolbarAction)
        } else {
            // Any selected index other than 0 lands here, not just 1.
            val folders = uiState.value.folders
            val counts = uiState.value.folderCodeCounts
            // Both folder-list actions pass false as the launcher's last argument, where
            // FolderSaveJob passes true.
            val onAdd = remember(activity, lifecycleOwner, isPinned, isHidden, isSynced, isArchived, adFormat, onAddClick) {
                { FolderActionLauncher.createInterstitialAction(onAddClick, isPinned, isHidden, isSynced, isArchived, activity, lifecycleOwner, adFormat, false).invoke() }
            }
            // Wrapping the id in a fresh lambda makes the interstitial action open the tapped
            // folder; tapping id 7 ends in onFolderOpen(7).
            val onOpen = remember(activity, lifecycleOwner, isPinned, isHidden, isSynced, isArchived, adFormat, onFolderOpen) {
                { id: Int -> FolderActionLauncher.createInterstitialAction({ onFolderOpen(id) }, isPinned, isHidden, isSynced, isArchived, activity, lifecycleOwner, adFormat, false).invoke() }
            }
            FolderList(folders, counts, onAdd, onOpen, tabOffset)
        }
    }
}
