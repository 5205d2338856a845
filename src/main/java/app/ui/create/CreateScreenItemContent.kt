package app.ui.create

import android.app.Activity
import O0.A_2
import Q0.Z_2
import T0.Composer
import T0.MutableIntState
import T0.MutableState
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import androidx.lifecycle.k_2
import b1.b
import m1.y_2
import z0.LazyItemScope

/**
 * Builds one list item: a header, then colour, process and mode rows, each with its own click
 * action and trailing content.
 */
internal class CreateScreenItemContent(
    private val activity: Activity,
    private val lifecycleOwner: k_2,
    private val flagOne: MutableState<Boolean>,
    private val flagTwo: MutableState<Boolean>,
    private val flagThree: MutableState<Boolean>,
    private val flagFour: MutableState<Boolean>,
    private val flagFive: MutableState<Boolean>,
    private val stateOne: MutableState<y_2>,
    private val flagSix: MutableState<Boolean>,
    private val stateTwo: MutableState<y_2>,
    private val intState: MutableIntState
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed1: Int
    ) {
        // Everything is emitted unless changed1 masked with 0x11 equals 0x10 and j() returns true.
        if ((changed1 and 0x00000011) == 0x00000010 && composer.j()) {
            composer.D()
        } else {
            Z_2.a(e_2.h(f_2.c(Modifier, 1.0f), 0.0f, 8f, 1), null, null, null, null, CreateScreenItemLambdas.headerContent, composer, 0x00030006, 30)

            val colorIcon = A_2.a()
            composer.L(-1224400529)
            val colorKeysChanged = composer.y(activity) or composer.y(lifecycleOwner) or composer.K(flagOne) or
                composer.K(flagTwo) or composer.K(flagThree) or composer.K(flagFour)
            var colorAction = composer.w()
            // Each row's action is rebuilt only when activity, lifecycleOwner or flagOne to
            // flagFour reports a change, or the fetched value is Composer.Empty. All three rows
            // share this key set.
            if (colorKeysChanged || colorAction === Composer.Empty) {
                colorAction = ColorOptionClickAction(0, flagFive, flagOne, flagTwo, flagThree, flagFour, activity, lifecycleOwner)
                composer.p(colorAction)
            }
            composer.F()
            ClickableRow(
                icon = colorIcon,
                labelRes = 2131886266,
                onClick = colorAction as () -> Unit,
                extra = b.c(1866623517, ColorOptionContent(
                    stateOne, flagOne, flagTwo, flagThree,
                    flagFour, flagFive,
                    activity, lifecycleOwner), composer), composer, 0x6030, 4)

            val processIcon = A_2.a()
            composer.L(-1224400529)
            val processKeysChanged = composer.y(activity) or composer.y(lifecycleOwner) or composer.K(flagOne) or
                composer.K(flagTwo) or composer.K(flagThree) or composer.K(flagFour)
            var processAction = composer.w()
            if (processKeysChanged || processAction === Composer.Empty) {
                processAction = ProcessOptionClickAction(0, flagSix, flagOne, flagTwo, flagThree, flagFour, activity, lifecycleOwner)
                composer.p(processAction)
            }
            composer.F()
            ClickableRow(
                icon = processIcon,
                labelRes = 2131886262,
                onClick = processAction as () -> Unit,
                extra = b.c(-184575866, CreateProcessContent(
                    stateTwo, flagOne, flagTwo,
                    flagThree, flagFour, flagSix,
                    activity, lifecycleOwner), composer), composer, 0x6030, 4)

            val modeIcon = A_2.a()
            composer.L(-1224400529)
            val modeKeysChanged = composer.y(activity) or composer.y(lifecycleOwner) or composer.K(flagOne) or
                composer.K(flagTwo) or composer.K(flagThree) or composer.K(flagFour)
            var modeAction = composer.w()
            if (modeKeysChanged || modeAction === Composer.Empty) {
                modeAction = ModeOptionClickAction(intState, activity, lifecycleOwner, flagOne, flagTwo, flagThree, flagFour, 0)
                composer.p(modeAction)
            }
            composer.F()
            ClickableRow(
                icon = modeIcon,
                labelRes = 2131886267,
                onClick = modeAction as () -> Unit,
                extra = b.c(868460901, ModeLabelContent(intState), composer), composer, 0x6030, 4)
        }
    }
}
