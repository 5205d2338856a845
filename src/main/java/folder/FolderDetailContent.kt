/*
 * Builds one folder detail screen from three composable pieces and passes them, with the composer,
 * to D_2.b. The top bar is built from groupKey only. The floating button gets the dialog, loading,
 * error and selection states, plus the activity, lifecycle owner and navigator. The body gets the
 * item list and nearly every state. The fab and the body share the same MutableState objects, so a
 * change made through one is read by the other on the next recomposition.
 */
package folder

import Q0.D_2
import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import navigation.AppNavigator

class FolderDetailContent(
    val groupKey: Int,
    val isEnabled: MutableState<Boolean>,
    val activity: Activity,
    val lifecycleOwner: androidx.lifecycle.k_2,
    val selectionState: MutableState<Boolean>,
    val showDialogState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
    val navController: AppNavigator,
    val onDismiss: () -> Unit,
    val items: List<Any>,
    val viewModelStore: androidx.lifecycle.S_2,
    val confirmState: MutableState<Boolean>,
    val deleteState: MutableState<Boolean>,
    val count: Int,
    val indexState: MutableIntState,
    val scrollState: MutableIntState,
    val refreshState: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low bits of changed equal 2, no input has changed, so if the composer also
        // allows skipping, the whole group is skipped and none of the three child pieces is
        // rebuilt.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val topBar = b1.b.c(-501328447, FolderTopBarContent(groupKey), composer)
            val floatingActionButton = b1.b.c(
                47211775,
                FolderFabContent(
                    onDismiss, isEnabled, selectionState, showDialogState, loadingState, errorState,
                    activity, lifecycleOwner, navController
                ),
                composer
            )
            // The top bar goes in the first slot and the floating button in the third. The body is
            // built inline here, so like the other two it exists only on the non-skipping path.
            D_2.b(
                topBar,
                null,
                floatingActionButton,
                b1.b.c(
                    -1170730506,
                    FolderBodyContent(
                        items, groupKey, viewModelStore, activity, lifecycleOwner, selectionState,
                        showDialogState, loadingState, errorState, navController, confirmState, isEnabled,
                        deleteState, count, indexState, scrollState, refreshState
                    ),
                    composer
                ),
                0.0f,
                null,
                null,
                composer,
                3462,
                242
            )
        }
    }
}
