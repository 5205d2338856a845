package folder

import Q0.k7_2
import T0.j_2

class IconContent(val labelMode: Int) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        if ((flags and 3) == 2) {
            if (composer.j()) {
                composer.D()
                return
            }
        }
        // Only labelMode 0 picks the first string; any other value picks the second.
        val resId = if (labelMode == 0) 2131886279 else 2131886743
        k7_2.b(
            B2.g_2.z(resId, composer),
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
