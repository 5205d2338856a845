/*
 * Renders three menu items, select, favorite and archive, in that order, as a column-scope
 * composable body. Each item pairs fixed text and an icon from FolderLambdas with a click action
 * object. That object is cached in the composition and rebuilt only when one of the inputs it
 * checks has changed. All three actions share the activity, the lifecycle owner and the pinned,
 * edit, default, hidden and locked states. Select also takes the onSelected callback and
 * menuIndex, while favorite and archive each add one state of their own.
 */
package folder

import T0.Composer
import T0.MutableState
import android.app.Activity
import y0.ColumnScope

class FolderMenuItems(
    val activity: Activity,
    val lifecycleOwner: androidx.lifecycle.k_2,
    val canEditState: MutableState<Boolean>,
    val isDefaultState: MutableState<Boolean>,
    val isHiddenState: MutableState<Boolean>,
    val isLockedState: MutableState<Boolean>,
    val onSelected: (Int) -> Unit,
    val menuIndex: Int,
    val isFavoriteState: MutableState<Boolean>,
    val isArchivedState: MutableState<Boolean>,
    val isPinnedState: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // A masked value of 16 means the caller reports the inputs unchanged; only then, and only
        // while the composer is skipping, is the body skipped.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val selectText = FolderLambdas.selectMenuItemText
            composer.startReplaceGroup(-1224400529)
            // The checks are joined with `or`, which does not short-circuit, so every changed call
            // runs on each pass even after one returns true. activity and lifecycleOwner are
            // compared by instance.
            val selectInvalid = composer.changedInstance(activity) or
                composer.changedInstance(lifecycleOwner) or
                composer.changed(canEditState) or
                composer.changed(isDefaultState) or
                composer.changed(isHiddenState) or
                composer.changed(isLockedState) or
                composer.changed(onSelected) or
                composer.changed(menuIndex)
            var selectClick = composer.rememberedValue()
            val empty = Composer.Empty
            // The action is rebuilt when any checked input changed, or on the first pass when the
            // slot still holds Composer.Empty. The new object is stored before it is used as the
            // click handler.
            if (selectInvalid || selectClick === empty) {
                val action = SelectMenuAction(
                    isPinnedState, onSelected, menuIndex, activity, lifecycleOwner,
                    canEditState, isDefaultState, isHiddenState, isLockedState
                )
                composer.updateRememberedValue(action)
                selectClick = action
            }
            val selectOnClick = selectClick as () -> Unit
            composer.endReplaceGroup()
            Q0.u_2.b(selectText, selectOnClick, null, FolderLambdas.selectMenuItemIcon, false, null, null, composer, 3078, 500)

            val favoriteText = FolderLambdas.favoriteMenuItemText
            composer.startReplaceGroup(-1224400529)
            // Unlike select, favorite checks isFavoriteState and leaves out onSelected and
            // menuIndex, which its action does not take.
            val favoriteInvalid = composer.changed(isFavoriteState) or
                composer.changedInstance(activity) or
                composer.changedInstance(lifecycleOwner) or
                composer.changed(canEditState) or
                composer.changed(isDefaultState) or
                composer.changed(isHiddenState) or
                composer.changed(isLockedState)
            var favoriteClick = composer.rememberedValue()
            if (favoriteInvalid || favoriteClick === empty) {
                val action = FavoriteMenuAction(
                    isPinnedState, isFavoriteState, canEditState, isDefaultState,
                    isHiddenState, isLockedState, activity, lifecycleOwner
                )
                composer.updateRememberedValue(action)
                favoriteClick = action
            }
            val favoriteOnClick = favoriteClick as () -> Unit
            composer.endReplaceGroup()
            Q0.u_2.b(favoriteText, favoriteOnClick, null, FolderLambdas.favoriteMenuItemIcon, false, null, null, composer, 3078, 500)

            val archiveText = FolderLambdas.archiveMenuItemText
            composer.startReplaceGroup(-1224400529)
            // Archive follows the same pattern as favorite, with isArchivedState as its extra
            // input. All three groups reuse one group key, so each cached action is tied to its
            // item's position in this sequence.
            val archiveInvalid = composer.changed(isArchivedState) or
                composer.changedInstance(activity) or
                composer.changedInstance(lifecycleOwner) or
                composer.changed(canEditState) or
                composer.changed(isDefaultState) or
                composer.changed(isHiddenState) or
                composer.changed(isLockedState)
            var archiveClick = composer.rememberedValue()
            if (archiveInvalid || archiveClick === empty) {
                val action = ArchiveMenuAction(
                    isArchivedState, isPinnedState, canEditState, isDefaultState,
                    isHiddenState, isLockedState, activity, lifecycleOwner
                )
                composer.updateRememberedValue(action)
                archiveClick = action
            }
            val archiveOnClick = archiveClick as () -> Unit
            composer.endReplaceGroup()
            Q0.u_2.b(archiveText, archiveOnClick, null, FolderLambdas.archiveMenuItemIcon, false, null, null, composer, 3078, 500)
        }
    }
}
