/*
 * Composable body that, unless Compose lets it skip, remembers one DismissAction for isVisible and
 * passes it with the dismiss text button content to Q0.U_2.c.
 */
package folder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class DismissDialogContent(
    val isVisible: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0x3 != 2 || !composer.skipping) {
            composer.startReplaceGroup(0x4c5de2)
            // The dismiss action is created once and kept for later compositions.
            var action = composer.rememberedValue()
            // Nothing is compared against isVisible here, so only an empty slot leads to creating
            // the action.
            if (action == Composer.Empty) {
                // Kind 0 makes the action only set isVisible to false, without the analytics call.
                action = DismissAction(isVisible, 0)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceGroup()
            val content = DismissDialogLambdas.dismissTextButton
            Q0.U_2.c(
                action as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                content,
                composer,
                0x30000006,
                0x1fe,
            )
            return
        }
        composer.skipToGroupEnd()
    }
}
