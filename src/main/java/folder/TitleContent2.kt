package folder

import Q0.k7_2
import T0.j_2
import T0.l0_2

class TitleContent2(val primaryText: l0_2<String?>, val fallbackText: l0_2<String?>) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        if ((flags and 3) == 2) {
            if (composer.j()) {
                composer.D()
                return
            }
        }
        val primaryText = this.primaryText
        // A null primary text picks the first resource; otherwise the second.
        val resId = if (primaryText.value == null) 2131886161 else 2131886457
        val value = primaryText.value
        val fallbackText = this.fallbackText
        // Falls back to the other state's text, then to an empty string, so the format argument is
        // never null.
        val value2 = if (value == null) fallbackText.value ?: "" else primaryText.value ?: ""
        k7_2.b(
            B2.g_2.A(resId, arrayOf<Any>(value2), composer),
            null,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            0,
            0,
            131070
        )
    }
}
