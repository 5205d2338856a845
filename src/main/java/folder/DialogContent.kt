/*
 * Composable body that, unless Compose lets it skip, remembers a FlagResetAction2 built from
 * isVisible and passes it as the click action to Q0.U_2.c together with the cancel text button
 * content.
 */
package folder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.create.FlagResetAction2

class DialogContent(
    val isVisible: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When bits 0x3 of changed equal 2, the caller reports unchanged parameters, and if the
        // composer is also skipping, the whole group is skipped instead of rebuilt.
        if (changed and 0x3 != 2 || !composer.skipping) {
            composer.startReplaceGroup(0x4c5de2)
            // A different isVisible state object marks the cached action as stale, so it is
            // rebuilt on the next check.
            val invalid = composer.changed(isVisible)
            var action = composer.rememberedValue()
            // Composer.Empty appears on first composition, when nothing has been remembered yet in
            // this slot.
            if (invalid || action == Composer.Empty) {
                action = FlagResetAction2(isVisible, 4)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceGroup()
            val content = DialogLambdas.cancelTextButton
            Q0.U_2.c(
                action as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                content,
                composer,
                0x30000000,
                0x1fe,
            )
            return
        }
        composer.skipToGroupEnd()
    }
}
