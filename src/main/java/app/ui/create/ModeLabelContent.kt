package app.ui.create

import B2.g_2
import Q0.k7_2
import T0.Composer
import T0.MutableIntState

internal class ModeLabelContent(
    private val modeState: MutableIntState
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed1: Int) {
        if ((changed1 and 0x00000003) == 2 && composer.j()) {
            composer.D()
        } else {
            val labelRes: Int
            // A mode of 0 picks one label, and every other value, including negatives, picks the
            // other. The single F() call follows whichever branch ran.
            if (modeState.intValue == 0) {
                composer.L(1367274178)
                labelRes = 2131886263
            } else {
                composer.L(1367276400)
                labelRes = 2131886265
            }
            val label = g_2.z(labelRes, composer)
            composer.F()
            k7_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }
}
