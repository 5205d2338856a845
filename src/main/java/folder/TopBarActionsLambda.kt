/*
 * Emits a remembered ConditionalSetAction through T2_2.a with FolderEditComposables.deleteIcon,
 * but only while count is positive; for zero or negative counts nothing is emitted.
 */
package folder

import Q0.T2_2
import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.create.ConditionalSetAction

class TopBarActionsLambda(
    val count: Int,
    val firstFlag: MutableState<Boolean>,
    val secondFlag: MutableState<Boolean>,
    val thirdFlag: MutableState<Boolean>,
    val fourthFlag: MutableState<Boolean>,
    val fifthFlag: MutableState<Boolean>,
    val activity: Activity,
    val lifecycleOwner: androidx.lifecycle.k_2
) : Function3<y0.l0_2, Composer, Int, Unit> {
    override fun invoke(scope: y0.l0_2, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (count > 0) {
            // Reached only for positive counts; with count 0 no group or remembered slot is
            // created on that pass.
            composer.startReplaceGroup(-1224400529)
            val invalid = composer.changedInstance(activity) or composer.changedInstance(lifecycleOwner) or
                composer.changed(firstFlag) or composer.changed(secondFlag) or composer.changed(thirdFlag) or
                composer.changed(fourthFlag)
            var action = composer.rememberedValue()
            // The stored action is rebuilt when the activity, the lifecycle owner or one of the
            // first four flags changes, or when nothing is stored yet; otherwise the composer
            // keeps it across passes.
            if (invalid || action === Composer.Empty) {
                val created = ConditionalSetAction(fifthFlag, activity, lifecycleOwner, firstFlag, secondFlag, thirdFlag, fourthFlag)
                composer.updateRememberedValue(created)
                action = created
            }
            composer.endReplaceGroup()
            T2_2.a(action as Function0<Unit>, null, false, null, FolderEditComposables.deleteIcon, composer, 196608, 30)
        }
    }
}
