/*
 * Builds a Column, padded by caller-supplied insets, that lists every ScreenAction except
 * BatchGenerate. A tap on an item goes through a remembered SelectionResultHandler. That handler
 * wraps onSelect together with the four boolean states, the activity and the lifecycle owner.
 */
package app.ui.create

import action.ScreenAction
import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.lifecycle.LifecycleOwner

class SettingsListContent(
    private val onSelect: (ScreenAction) -> Unit,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val thirdState: MutableState<Boolean>,
    private val fourthState: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
) {
    @Composable
    fun Content(
        padding: PaddingValues,
    ) {
        // The insets come from the caller, so this content adds no padding of its own.
        val modifier = Modifier.padding(padding)

        Column(modifier = modifier) {
            // Every action except BatchGenerate is offered here
            val actions = ArrayList<ScreenAction>()
            // The list keeps the enum's declaration order and is rebuilt on each recomposition. If
            // BatchGenerate were the only entry, the list would be empty.
            ScreenAction.entries.forEach { screenAction ->
                if (screenAction != ScreenAction.BatchGenerate) {
                    actions.add(screenAction)
                }
            }

            // onSelect is a key, so when the parent passes a new callback, a new handler is built
            // instead of the stale one being called.
            val onSelectAction = remember(
                activity,
                lifecycleOwner,
                firstState,
                secondState,
                thirdState,
                fourthState,
                onSelect
            ) {
                SelectionResultHandler(
                    onResult = onSelect,
                    adState = firstState,
                    bannerState = secondState,
                    loadingState = thirdState,
                    dialogState = fourthState,
                    activity = activity,
                    lifecycleOwner = lifecycleOwner
                )
            }

            // The list spans the full width of the padded column.
            ScreenActionList(
                Modifier.fillMaxWidth(1.0f),
                actions,
                onSelectAction,
            )
        }
    }
}
