/*
 * Fills one lazy-list item with a header card and three clickable rows, all using the Palette
 * icon. The first two rows each pair a FlagSettingAction with a CreateProcessContent swatch: the
 * first uses flagFive and stateOne, the second flagSix and stateTwo. The third row runs a
 * StepLaunchAction over intState and shows a ModeLabelContent whose text follows intState. Every
 * action gets the same activity, lifecycle and flagOne to flagFour.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

internal class CreateScreenItemContent(
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle,
    private val flagOne: MutableState<Boolean>,
    private val flagTwo: MutableState<Boolean>,
    private val flagThree: MutableState<Boolean>,
    private val flagFour: MutableState<Boolean>,
    private val flagFive: MutableState<Boolean>,
    private val stateOne: MutableState<Color>,
    private val flagSix: MutableState<Boolean>,
    private val stateTwo: MutableState<Color>,
    private val intState: MutableIntState
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
            // The header card fills the width with 8 dp of vertical padding, and its content comes
            // from a shared lambda in CreateScreenItemLambdas.
            Card(Modifier.fillMaxWidth().padding(vertical = 8.dp), content = CreateScreenItemLambdas.headerContent)

            val colorIcon = Icons.Outlined.Palette
            // Each row's action is rebuilt only when activity, lifecycleOwner or flagOne to
            // flagFour changes. All three rows share this key set.
            val colorAction = remember(activity, lifecycleOwner, flagOne, flagTwo, flagThree, flagFour) {
                FlagSettingAction(0, flagFive, flagOne, flagTwo, flagThree, flagFour, activity, lifecycleOwner)
            }
            // labelRes takes a raw string resource id, and the trailing slot builds a new
            // CreateProcessContent each time it composes and invokes it at once.
            ClickableRow(
                icon = colorIcon,
                labelRes = 2131886266,
                onClick = colorAction,
                trailing = { CreateProcessContent(
                    stateOne, flagOne, flagTwo, flagThree,
                    flagFour, flagFive,
                    activity, lifecycleOwner)() })

            val processIcon = Icons.Outlined.Palette
            // Built like the first row's action but with flagSix, so the two rows hand different
            // flags to the same kind of action.
            val processAction = remember(activity, lifecycleOwner, flagOne, flagTwo, flagThree, flagFour) {
                FlagSettingAction(0, flagSix, flagOne, flagTwo, flagThree, flagFour, activity, lifecycleOwner)
            }
            ClickableRow(
                icon = processIcon,
                labelRes = 2131886262,
                onClick = processAction,
                trailing = { CreateProcessContent(
                    stateTwo, flagOne, flagTwo,
                    flagThree, flagFour, flagSix,
                    activity, lifecycleOwner)() })

            val modeIcon = Icons.Outlined.Palette
            val modeAction = remember(activity, lifecycleOwner, flagOne, flagTwo, flagThree, flagFour) {
                StepLaunchAction(intState, activity, lifecycleOwner, flagOne, flagTwo, flagThree, flagFour, 0)
            }
            // The trailing label reads intState, so its text updates whenever that value changes.
            ClickableRow(
                icon = modeIcon,
                labelRes = 2131886267,
                onClick = modeAction,
                trailing = { ModeLabelContent(intState)() })
    }
}
