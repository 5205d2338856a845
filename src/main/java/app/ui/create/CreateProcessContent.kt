package app.ui.create

import android.app.Activity
import T0.Composer
import T0.MutableState
import androidx.lifecycle.k_2
import components.ColorSwatchButton
import m1.y_2

/**
 * Shows a swatch of size 30 that is never marked selected. Its colour is read from stateValue on
 * each call.
 */
internal class CreateProcessContent(
    private val stateValue: MutableState<y_2>,
    private val flagOne: MutableState<Boolean>,
    private val flagTwo: MutableState<Boolean>,
    private val flagThree: MutableState<Boolean>,
    private val flagFour: MutableState<Boolean>,
    private val flagFive: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: k_2
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed1: Int) {
        if ((changed1 and 0x00000003) == 2 && composer.j()) {
            composer.D()
        } else {
            val colorState = stateValue.value
            composer.L(-1224400529)
            val keysChanged = composer.y(activity) or composer.y(lifecycleOwner) or composer.K(flagOne) or
                composer.K(flagTwo) or composer.K(flagThree) or composer.K(flagFour)
            var onClick = composer.w()
            // The click action is rebuilt only when activity, lifecycleOwner or one of flagOne to
            // flagFour reports a change, or when the fetched value is Composer.Empty.
            if (keysChanged || onClick === Composer.Empty) {
                onClick = ProcessSwatchClickAction(flagFive, activity, lifecycleOwner, flagOne, flagTwo, flagThree, flagFour)
                composer.p(onClick)
            }
            composer.F()
            ColorSwatchButton(
                size = 30f,
                isSelected = false,
                color = colorState,
                onClick = onClick as () -> Unit,
                composer, 0x00000036, 0
            )
        }
    }
}
