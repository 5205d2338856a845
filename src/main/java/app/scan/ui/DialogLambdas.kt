package app.scan.ui

import Q0.k7_2
import y0.l0_2

/**
 * Prebuilt composable lambdas for the password dialog, held once so their instances stay stable
 * across recompositions.
 */
object DialogLambdas {
    val headerContent: b1.a_2 = b1.a_2(
        -489032888,
        { composer: T0.j_2, i: Int ->
            if (i and 0x3 == 0x2 && composer.j()) {
                composer.D()
            } else {
                k7_2.b(B2.g_2.z(2131886797, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
            Unit
        }, false
    )

    val textButtonContent: b1.a_2 = b1.a_2(
        -1344965489,
        { rowScope: l0_2, composer: T0.j_2, i: Int ->
            if (i and 0x11 == 0x10 && composer.j()) {
                composer.D()
            } else {
                k7_2.b(B2.g_2.z(2131886794, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
            Unit
        }, false
    )

    val buttonContent: b1.a_2 = b1.a_2(
        -198029438,
        { rowScope: l0_2, composer: T0.j_2, i: Int ->
            if (i and 0x11 == 0x10 && composer.j()) {
                composer.D()
            } else {
                k7_2.b(B2.g_2.z(2131886795, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
            Unit
        }, false
    )
}
