package app.ui.create

import android.app.Activity

class ProgressIndicatorLambda(
    private val progress: T0.j0_2,
    private val loading: T0.l0_2<Boolean>,
    private val granted: T0.l0_2<Boolean>,
    private val saved: T0.l0_2<Boolean>,
    private val shared: T0.l0_2<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: androidx.lifecycle.k_2
) : (T0.j_2, Int) -> Unit {

    override fun invoke(composer: T0.j_2, int: Int) {
        if ((int and 3) != 2 || !composer.j()) {
            // The slider works on floats from 5 to 30 while progress stores an int, so a stored 12
            // shows as 12.0.
            val value = progress.intValue.toFloat()
            val range = 5.0f..30.0f
            val modifier = androidx.compose.foundation.layout.f_2.p(androidx.compose.ui.e_2.a_2.b, 150f)
            composer.L(-1224400529)
            // A change in the activity, the lifecycle owner or any of the four boolean states
            // rebuilds the action. Progress is not in this list.
            val changed = composer.y(activity) or composer.y(lifecycleOwner) or composer.K(loading) or
                    composer.K(granted) or composer.K(saved) or composer.K(shared)
            var onValueChange = composer.w()
            if (changed || onValueChange === T0.j_2.a_2.a) {
                val action = SliderValueChangeAction(
                    progress, loading, granted,
                    saved, shared, activity,
                    lifecycleOwner
                )
                composer.p(action)
                onValueChange = action
            }
            val onValueChangeAction = onValueChange as (Float) -> Unit
            composer.F()
            Q0.b6_2.a(value, onValueChangeAction, modifier, false, range, 25, null, null, composer, 196992)
        } else composer.D()
    }
}
