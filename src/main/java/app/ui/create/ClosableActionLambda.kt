/*
 * Hands Q0.T2_2.a a click action and ClosableActionSingletons.content as its content. The action
 * is a ClosableClickAction built from the dismiss callback, the four boolean states, the activity
 * and the lifecycle owner.
 */
package app.ui.create

import android.app.Activity

class ClosableActionLambda(
    private val onDismiss: () -> Unit,
    private val saved: T0.l0_2<Boolean>,
    private val shared: T0.l0_2<Boolean>,
    private val granted: T0.l0_2<Boolean>,
    private val requested: T0.l0_2<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: androidx.lifecycle.k_2
) : (T0.j_2, Int) -> Unit {

    override fun invoke(composer: T0.j_2, int: Int) {
        if ((int and 3) != 2 || !composer.j()) {
            composer.L(-1224400529)
            // changed ORs a check on each of the seven captured values. If any check is true, or
            // composer.w() returns the sentinel T0.j_2.a_2.a, a new action is stored through
            // composer.p; otherwise the stored action is reused.
            val changed = composer.y(activity) or composer.y(lifecycleOwner) or composer.K(saved) or
                    composer.K(shared) or composer.K(granted) or composer.K(requested) or composer.K(onDismiss)
            var onClick = composer.w()
            if (changed || onClick === T0.j_2.a_2.a) {
                val action = ClosableClickAction(
                    onDismiss, saved, shared,
                    granted, requested, activity,
                    lifecycleOwner
                )
                composer.p(action)
                onClick = action
            }
            val onClickAction = onClick as () -> Unit
            composer.F()
            Q0.T2_2.a(
                onClickAction, null, false, null, ClosableActionSingletons.content,
                composer, 196608, 30
            )
        } else composer.D()
    }
}
