/*
 * Builds a remembered action from the dismiss callback, four state flags, the activity and the
 * lifecycle owner, then passes it with FolderEditComposables.cancelButton to T2_2.a.
 */
package folder

import Q0.T2_2
import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.create.ModeDispatchAction

class ActivityActionLambda(
    val onDismiss: Function0<Unit>,
    val firstFlag: MutableState<Boolean>,
    val secondFlag: MutableState<Boolean>,
    val thirdFlag: MutableState<Boolean>,
    val fourthFlag: MutableState<Boolean>,
    val activity: Activity,
    val lifecycleOwner: androidx.lifecycle.k_2
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the changed mask reports no change and the composer allows skipping, so the
        // earlier output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1224400529)
            // Non-short-circuit or makes every changed call run on each pass, so the composer
            // checks every key every time.
            val invalid = composer.changedInstance(activity) or composer.changedInstance(lifecycleOwner) or
                composer.changed(firstFlag) or composer.changed(secondFlag) or composer.changed(thirdFlag) or
                composer.changed(fourthFlag) or composer.changed(onDismiss)
            var action = composer.rememberedValue()
            // A new ModeDispatchAction replaces the stored one when any key changed or nothing is
            // stored yet.
            if (invalid || action === Composer.Empty) {
                val created = ModeDispatchAction(onDismiss, firstFlag, secondFlag, thirdFlag, fourthFlag, activity, lifecycleOwner)
                composer.updateRememberedValue(created)
                action = created
            }
            composer.endReplaceGroup()
            T2_2.a(action as Function0<Unit>, null, false, null, FolderEditComposables.cancelButton, composer, 196608, 30)
        }
    }
}
