/*
 * Fills the folder detail top app bar's action row, switching between two layouts on the boolean
 * held in adEventKey. When it is true the bar offers a select-all button showing the item count
 * and, once items exist, a confirm button; otherwise it shows an overflow button that opens a menu
 * of folder options, including the column count. Independently, a non-empty item list adds a sort
 * button and its dropdown. Each click handler is an action object remembered per set of keys, all
 * sharing the same mode flags and dropdown state objects, so menus open and close by writing those
 * MutableStates.
 */
package folder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.ui.create.FlagSettingAction
import app.ui.create.NavigationAction
import app.colorpicker.ResetStateAction
import app.folder.viewmodel.FolderDetailViewModel

@Suppress("unused")
class FolderTopAppBarContent(
    private val selectedItems: List<Any>,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val isSelecting: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val isDeleting: MutableState<Boolean>,
    private val isRenaming: MutableState<Boolean>,
    private val selectedCount: Int,
    private val isMenuExpanded: MutableState<Boolean>,
    private val uiState: FolderDetailViewModel,
    private val isSelectAllChecked: MutableState<Boolean>,
    private val maxCount: Int,
    private val isSheetVisible: MutableState<Boolean>,
    private val activeSortIndex: MutableIntState,
    private val showSortSheet: MutableState<Boolean>,
    private val adEventKey: MutableState<Boolean>,
    private val isOverflowMenuExpanded: MutableState<Boolean>,
    private val onColumnCountChange: (Int) -> Unit,
    private val columnCount: Int,
    private val triggerGridAd: MutableState<Boolean>
) : @Composable (RowScope) -> Unit {
    @Composable override fun invoke(scope: RowScope) {
        // The sort button and its menu appear only while the list passed in holds at least one
        // item.
        if (selectedItems.isNotEmpty()) {
            val actRefBlank = remember(activity, lifecycleOwner, isSelecting, isEditing, isDeleting, isRenaming) { FlagSettingAction(1, isSheetVisible, isSelecting, isEditing, isDeleting, isRenaming, activity, lifecycleOwner) }
            IconButton(onClick = actRefBlank, content = FolderTopAppBarComposables.sortIcon)
            // With no keys, this dismiss handler is built once and kept across recompositions.
            val onYes = remember { ResetStateAction(isSheetVisible, 2) }
            // The sort menu's visibility follows isSheetVisible, the same flag the sort button's
            // action receives.
            DropdownMenu(expanded = isSheetVisible.value, onDismissRequest = onYes, content = SortMenuContent(activeSortIndex, isSheetVisible, showSortSheet))
        }
        if (adEventKey.value) {
            val actRefSelectAll = remember(selectedCount, isMenuExpanded, uiState, activity, lifecycleOwner, isSelecting, isEditing, isDeleting, isRenaming) { SelectAllAction(selectedCount, uiState, isMenuExpanded, activity, lifecycleOwner, isSelecting, isEditing, isDeleting, isRenaming) }
            // The button's content shows the item count built from maxCount and the selected
            // items.
            IconButton(onClick = actRefSelectAll, content = ItemCountText(maxCount, selectedItems))
            if (selectedItems.isNotEmpty()) {
                val actRefConfirm = remember(isSelectAllChecked, activity, lifecycleOwner, isSelecting, isEditing, isDeleting, isRenaming) { SelectionConfirmAction(isSelectAllChecked, activity, lifecycleOwner, isSelecting, isEditing, isDeleting, isRenaming) }
                // Disabled when maxCount is zero or less, so confirming needs at least one item.
                IconButton(onClick = actRefConfirm, enabled = maxCount > 0, content = FolderTopAppBarComposables.selectionActionIcon)
            }
        } else {
            val actRefOpenB = remember(activity, lifecycleOwner, isSelecting, isEditing, isDeleting, isRenaming) { NavigationAction(isOverflowMenuExpanded, activity, lifecycleOwner, isSelecting, isEditing, isDeleting, isRenaming) }
            IconButton(onClick = actRefOpenB, content = FolderTopAppBarComposables.moreIcon)

            // Built once with no keys, this handler receives the same flag that opens the overflow
            // menu below.
            val actRefOpenB2 = remember { ResetFlagAction(isOverflowMenuExpanded, 0) }
            DropdownMenu(
                expanded = isOverflowMenuExpanded.value,
                onDismissRequest = actRefOpenB2,
                content = FolderMenuItems(
                    activity, lifecycleOwner, isSelecting, isEditing, isDeleting, isRenaming,
                    onColumnCountChange, columnCount, adEventKey, triggerGridAd, isOverflowMenuExpanded
                )
            )
        }
    }
}
