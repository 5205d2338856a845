/*
 * Function object that wraps enabledState in a SettingsActionHandler built with tag 2. It stores
 * that handler through the composer's w and p so later calls reuse it, then passes it with
 * DialogLambdas.buttonContent to U_2.c.
 */
package folder

import T0.j_2
import T0.l0_2
import app.social.SettingsActionHandler
import Q0.U_2

class BooleanStateContent(val enabledState: l0_2<Boolean>) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        // It returns early, after calling D(), only when the low two bits of flags equal 2 (for
        // example flags = 2) and j() returns true.
        if ((flags and 3) == 2) {
            if (composer.j()) {
                composer.D()
                return
            }
        }
        composer.L(5004770)
        val enabledState = this.enabledState
        val changed = composer.K(enabledState)
        // The handler is remembered until the state object changes
        var rememberedValue = composer.w()
        if (changed || rememberedValue === j_2.a_2.a) {
            val newValue = SettingsActionHandler(enabledState, 2)
            composer.p(newValue)
            rememberedValue = newValue
        }
        val handler = rememberedValue as () -> Unit
        composer.F()
        U_2.c(
            handler,
            null,
            false,
            null,
            null,
            null,
            DialogLambdas.buttonContent,
            composer,
            0x30000000,
            510
        )
    }
}
