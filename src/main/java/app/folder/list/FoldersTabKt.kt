/*
 * Lists folders under a create card and gives each row a long-press menu whose single item starts
 * a delete. Deletion moves from the menu item, which stores the folder in selectedFolder and sets
 * showDialog, through DeleteConfirmDialog's confirm callback, to FolderRefreshCoroutine, which
 * removes the folder and reloads the tab. The dialog and every row share those two state holders,
 * and the dialog is shown only while both are set.
 */
package app.folder.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.colorpicker.ClickableCard
import app.colorpicker.DeleteConfirmDialog
import app.colorpicker.EmptyFolderMessage
import app.colorpicker.ItemCard
import app.entity.FolderEntity
import app.folder.viewmodel.FolderListViewModel
import kotlinx.coroutines.launch

@Composable
fun FoldersTab(
    folders: List<FolderEntity>,
    folderCodeCounts: Map<Int, Int>,
    onCreateFolder: () -> Unit,
    onOpenFolder: (Int) -> Unit,
    tabIndex: Int
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recompositions reuse the same model.
    val viewModel: FolderListViewModel = viewModel()
    val showDialog = remember { mutableStateOf(false) }
    val selectedFolder = remember { mutableStateOf<FolderEntity?>(null) }
    // This scope is tied to the composable, so a deletion still running when FoldersTab leaves
    // composition is cancelled.
    val scope = rememberCoroutineScope()
    
    // Show delete confirmation dialog
    if (showDialog.value && selectedFolder.value != null) {
        // The empty-string fallback only satisfies the nullable type, because the enclosing check
        // already requires a selected folder.
        val folderName = selectedFolder.value?.name ?: ""
        DeleteConfirmDialog(
            showDialog,
            1,
            msg = stringResource(R.string.delete_folder_info, folderName),
            onConfirm = {
                selectedFolder.value?.let { folder ->
                    scope.launch {
                        // This launch only starts the work, so the dialog closes at once rather
                        // than after deletion finishes, and the reload then runs in
                        // viewModelScope.
                        FolderRefreshCoroutine(folder, viewModel, tabIndex)
                    }
                }
                showDialog.value = false
            }
        )
    }
    
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // With no folders, the create card and the message are layered in one Box, and the message
        // is centered over it.
        if (folders.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                ClickableCard(onCreateFolder, null)
                EmptyFolderMessage(
                    text = stringResource(R.string.no_folders_message),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // The create card is the first list item, so it scrolls together with the folders.
                item {
                    ClickableCard(onCreateFolder, null)
                }
                items(folders) { folder ->
                    val showMenu = remember { mutableStateOf(false) }
                    // Folders missing from folderCodeCounts show 0; for example, with counts {3 to
                    // 5}, folder 3 shows 5 and folder 7 shows 0.
                    val codeCount = folderCodeCounts[folder.id] ?: 0
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        ItemCard(
                            folder = folder,
                            codeCount = codeCount,
                            onClick = {
                                onOpenFolder(folder.id)
                            },
                            onLongPress = { showMenu.value = true }
                        )
                        // The menu is anchored to the row's Box, opens on long press, and closes
                        // on dismiss or item click.
                        DropdownMenu(
                            expanded = showMenu.value,
                            onDismissRequest = { showMenu.value = false },
                        ) {
                            // The item does not delete anything itself: it hides the menu and
                            // passes the folder to the shared dialog state.
                            DropdownMenuItem(
                                text = FolderMenuText,
                                onClick = {
                                    showMenu.value = false
                                    selectedFolder.value = folder
                                    showDialog.value = true
                                },
                                leadingIcon = FolderMenuIcon
                            )
                        }
                    }
                }
            }
        }
    }
}

// The folder menu's one item: delete the folder.
val FolderMenuText: @Composable () -> Unit = { Text(stringResource(R.string.delete_2)) }

/**
 * Every row's menu item uses this as its leading icon, with no content description.
 */
val FolderMenuIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, null) }
