package app.ui.create

import action.ScreenAction
import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.k_2
import modifiers.FractionModifier

/**
 * Scaffold body for the settings list. It lists every ScreenAction except BatchGenerate and passes
 * selections to a SelectionResultHandler.
 */
class SettingsListContent(
    private val onSelect: (ScreenAction) -> Unit,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val thirdState: MutableState<Boolean>,
    private val fourthState: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: k_2,
) : Function3<PaddingValues, Composer?, Int, Unit> {
    override fun invoke(
        padding: PaddingValues,
        composer: Composer?,
        changed: Int,
    ) {
        // The scaffold's padding is applied first, so the list is laid out inside the insets it
        // supplies.
        val modifier = Modifier.padding(padding)

        Column(modifier = modifier) {
            // Every action except BatchGenerate is offered here
            val actions = ArrayList<ScreenAction>()
            // The list keeps the declaration order of ScreenAction.entries. It is rebuilt on every
            // recomposition.
            ScreenAction.entries.forEach { screenAction ->
                if (screenAction != ScreenAction.BatchGenerate) {
                    actions.add(screenAction)
                }
            }

            // onSelect is among the keys, so a new callback from the caller rebuilds the handler.
            // Without it, the handler would keep calling the old callback.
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
                    onSelect = onSelect,
                    firstState = firstState,
                    secondState = secondState,
                    thirdState = thirdState,
                    fourthState = fourthState,
                    activity = activity,
                    lifecycleOwner = lifecycleOwner
                )
            }

            ScreenActionList(
                FractionModifier.fraction(Modifier, 1.0f),
                actions,
                onSelectAction,
                composer,
                0
            )
        }
    }
}
