package app.ui.create

import android.app.Activity
import Q0.b6_2
import T0.Composer
import T0.MutableIntState
import T0.MutableState
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import androidx.lifecycle.k_2

/**
 * This is a slider over 100 to 255 driven by intState. The int is passed as a float, and changes
 * go through ProgressChangeAction.
 */
internal class ProgressContent(
    private val intState: MutableIntState,
    private val flagOne: MutableState<Boolean>,
    private val flagTwo: MutableState<Boolean>,
    private val flagThree: MutableState<Boolean>,
    private val flagFour: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: k_2
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed1: Int) {
        if ((changed1 and 0x00000003) == 2 && composer.j()) {
            composer.D()
        } else {
            val progress = intState.intValue.toFloat()
            val valueRange = 100.0f..255.0f
            val modifier = f_2.p(Modifier, 150f)
            composer.L(-1224400529)
            // The change action is rebuilt only when activity, lifecycleOwner or flagOne to
            // flagFour reports a change, or the fetched value is Composer.Empty.
            val keysChanged = composer.y(activity) or composer.y(lifecycleOwner) or composer.K(flagOne) or
                composer.K(flagTwo) or composer.K(flagThree) or composer.K(flagFour)
            var onValueChange = composer.w()
            if (keysChanged || onValueChange === Composer.Empty) {
                onValueChange = ProgressChangeAction(intState, flagOne, flagTwo, flagThree, flagFour, activity, lifecycleOwner)
                composer.p(onValueChange)
            }
            composer.F()
            b6_2.a(
                progress,
                onValueChange as (Float) -> Unit,
                modifier, false, valueRange,
                155, null, null, composer, 0x00030180
            )
        }
    }
}
