/*
 * Builds a list item for picking one of three input modes. It shows a header card and then three
 * clickable rows. Each row pairs a click action, remembered against the activity, the lifecycle
 * and four shared flag states, with a content lambda that constructs a per-mode content object and
 * calls it at once. Every action and content receives the same state objects, so a change made
 * through one row is seen by the others on the next recomposition.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

class ActionItemContent(
    val modeState: MutableIntState,
    val expandedState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val acceptedState: MutableState<Boolean>,
    val declinedState: MutableState<Boolean>,
    val activity: Activity,
    val lifecycleOwner: Lifecycle
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
            // The header card always comes first and spans the full width with 8 dp of vertical
            // padding; its body is the shared ModeSectionLambdas.header lambda.
            Card(
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                content = ModeSectionLambdas.header
            )

            val firstIcon = Icons.Outlined.QrCode
            // Click handler is cached and only rebuilt when one of its inputs changed.
            // Built on first composition or when any key changed; modeState is
            // captured but not keyed.
            val firstClick = remember(activity, lifecycleOwner, expandedState, loadingState, acceptedState, declinedState) {
                // The trailing 0 is passed the same way to all three actions here and to the
                // action in ConfirmSheetContent.
                CameraPermissionAction(
                    modeState,
                    activity,
                    lifecycleOwner,
                    expandedState,
                    loadingState,
                    acceptedState,
                    declinedState,
                    0
                )
            }
            // The content lambda builds a fresh FirstModeContent each time it runs and calls it
            // immediately. Only the click action is remembered across recompositions.
            ClickableRow(
                firstIcon,
                2131886269,
                firstClick,
                {
                    FirstModeContent(
                        modeState,
                        expandedState,
                        loadingState,
                        acceptedState,
                        declinedState,
                        activity,
                        lifecycleOwner
                    )()
                }
            )

            // All three rows use the same outlined vector, so they differ only by the number,
            // action and content passed to ClickableRow.
            val secondIcon = Icons.Outlined.QrCode
            val secondClick = remember(activity, lifecycleOwner, expandedState, loadingState, acceptedState, declinedState) {
                PhotoPickAction(
                    modeState,
                    activity,
                    lifecycleOwner,
                    expandedState,
                    loadingState,
                    acceptedState,
                    declinedState,
                    0
                )
            }
            ClickableRow(
                secondIcon,
                2131886835,
                secondClick,
                {
                    SecondModeContent(
                        modeState,
                        expandedState,
                        loadingState,
                        acceptedState,
                        declinedState,
                        activity,
                        lifecycleOwner
                    )()
                }
            )

            val thirdIcon = Icons.Outlined.QrCode
            // Uses the same key set as the rows above, but each remember call has its own slot, so
            // the three actions are cached independently.
            val thirdClick = remember(activity, lifecycleOwner, expandedState, loadingState, acceptedState, declinedState) {
                // ConfirmSheetContent builds this same action type for its radio button from the
                // same arguments, so tapping this row and tapping that button run matching
                // handlers.
                DocumentPickAction(
                    modeState,
                    activity,
                    lifecycleOwner,
                    expandedState,
                    loadingState,
                    acceptedState,
                    declinedState,
                    0
                )
            }
            ClickableRow(
                thirdIcon,
                2131886275,
                thirdClick,
                {
                    // This row's content is a ConfirmSheetContent, whose radio button reads
                    // modeState to decide whether it is selected.
                    ConfirmSheetContent(
                        modeState,
                        expandedState,
                        loadingState,
                        acceptedState,
                        declinedState,
                        activity,
                        lifecycleOwner
                    )()
                }
            )
    }
}
