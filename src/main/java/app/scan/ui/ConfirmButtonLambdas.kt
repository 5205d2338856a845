package app.scan.ui

import Q0.k7_2
import y0.l0_2

object ConfirmButtonLambdas {
    /**
     * Label content for the confirm button, kept as a single stable lambda instance shared by
     * every recomposition.
     */
    val confirmButtonContent: b1.a_2 = b1.a_2(
        -158280761,
        { rowScope: l0_2, composer: T0.j_2, i: Int ->
            if (i and 0x11 == 0x10 && composer.j()) {
                composer.D()
            } else {
                k7_2.b(B2.g_2.z(2131886800, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
            Unit
        }, false,
    )
}
