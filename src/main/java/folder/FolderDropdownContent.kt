/*
 * Renders the two entries of a folder dropdown as a column-scope composable body. Each entry pairs
 * fixed text from FolderLambdas with a click handler built from the same three states and cached
 * in the composition. Both entries are passed to Q0.u_2.b in order.
 */
package folder

import T0.Composer
import T0.MutableIntState
import T0.MutableState
import y0.ColumnScope

class FolderDropdownContent(
    val navController: MutableIntState,
    val enabledState: MutableState<Boolean>,
    val flagState: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Masking changed with 0x11 and getting 16 (for example changed = 0x10) lets the body be
        // skipped while the composer is skipping; changed = 0x11 gives 17, so the items are
        // emitted again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val firstText = FolderLambdas.folderDropdownFirstItemText
            composer.startReplaceGroup(-1746271574)
            var firstClick = composer.rememberedValue()
            val empty = Composer.Empty
            // The handler is built only while the slot still holds Composer.Empty, that is on the
            // first pass. Later passes reuse it without comparing the three states.
            if (firstClick === empty) {
                firstClick = FolderDropdownFirstItemClick(navController, enabledState, flagState)
                composer.updateRememberedValue(firstClick)
            }
            val firstOnClick = firstClick as () -> Unit
            composer.endReplaceGroup()
            Q0.u_2.b(firstText, firstOnClick, null, null, false, null, null, composer, 54, 508)
            val secondText = FolderLambdas.folderDropdownSecondItemText
            composer.startReplaceGroup(-1746271574)
            var secondClick = composer.rememberedValue()
            if (secondClick === empty) {
                secondClick = FolderDropdownSecondItemClick(navController, enabledState, flagState)
                composer.updateRememberedValue(secondClick)
            }
            val secondOnClick = secondClick as () -> Unit
            composer.endReplaceGroup()
            Q0.u_2.b(secondText, secondOnClick, null, null, false, null, null, composer, 54, 508)
        }
    }
}
