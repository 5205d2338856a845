package app.scan.ui

import Q0.k7_2

/**
 * Card body of the validity dialog: a colored title, a formatted date range and one confirm
 * button.
 */
class ValidityCardContent(
    val validFromDate: String,
    val validUntilDate: String,
    val onDismiss: () -> Unit
) : (y0.m_2, T0.j_2, Int) -> Unit {
    /**
     * Bits 0x11 test the card-scope and composer slots; when both are unchanged and skipping is
     * allowed, composition is skipped.
     */
    override fun invoke(cardScope: y0.m_2, composer: T0.j_2, changed: Int) {
        if (changed and 0x11 == 0x10 && composer.j()) {
            composer.D()
        } else {
            val columnPolicy = y0.j_2.a(y0.b.c, f1.b.a_2.m, composer, 0)
            val compositeKeyHash = composer.G()
            val localMap = composer.m()
            val materializedModifier = androidx.compose.ui.c_2.c(composer, androidx.compose.foundation.layout.e_2.f(androidx.compose.ui.e_2.a_2.b, 16.0f))
            val nodeFactory = E1.g_2.a_2.b_4
            // A node cannot be emitted without an applier, so the program stops here.
            if (composer.k() == null) {
                N2.b.h()
            }
            composer.B()
            if (composer.g()) {
                composer.f(nodeFactory)
            } else {
                composer.o()
            }
            T0.s1_2.a(E1.g_2.a_2.g_4, composer, columnPolicy)
            T0.s1_2.a(E1.g_2.a_2.f_4, composer, localMap)
            val setCompositeKeyHash = E1.g_2.a_2.j
            if (composer.g() || composer.w() != compositeKeyHash) {
                B7.g_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            T0.s1_2.a(E1.g_2.a_2.d_4, composer, materializedModifier)
            val title = B2.g_2.z(2131886801, composer)
            val titleStyle = (composer.M(Q0.r7_2.a_5) as Q0.q7_2).g
            // The title takes its color from the theme color scheme instead of the default text
            // color.
            k7_2.b(title, null, (composer.M(Q0.v0_2.a_5) as Q0.u0_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530)
            w1.c_2.c(composer, androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.e_2.a_2.b, 8.0f))
            // Both dates fill the placeholders of the formatted string in this order: valid-from
            // first, then valid-until.
            k7_2.b(B2.g_2.A(2131886799, arrayOf<Any>(validFromDate, validUntilDate), composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.M(Q0.r7_2.a_5) as Q0.q7_2).k, composer, 0, 0, 65534)
            w1.c_2.c(composer, androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.e_2.a_2.b, 16.0f))
            val rowModifier = androidx.compose.foundation.layout.f_2.c(androidx.compose.ui.e_2.a_2.b, 1.0f)
            val rowPolicy = y0.i0_2.b(y0.b.b_4, f1.b.a_2.j, composer, 6)
            val rowKeyHash = composer.G()
            val rowLocalMap = composer.m()
            val rowMaterializedModifier = androidx.compose.ui.c_2.c(composer, rowModifier)
            // The same applier check is repeated before the row node is created.
            if (composer.k() == null) {
                N2.b.h()
            }
            composer.B()
            if (composer.g()) {
                composer.f(nodeFactory)
            } else {
                composer.o()
            }
            T0.s1_2.a(E1.g_2.a_2.g_4, composer, rowPolicy)
            T0.s1_2.a(E1.g_2.a_2.f_4, composer, rowLocalMap)
            if (composer.g() || composer.w() != rowKeyHash) {
                B7.g_2.f(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            T0.s1_2.a(E1.g_2.a_2.d_4, composer, rowMaterializedModifier)
            // The only action is to dismiss, so the same callback closes the dialog from the
            // button or from outside.
            Q0.U_2.a(onDismiss, null, false, null, null, null, null, ConfirmButtonLambdas.confirmButtonContent, composer, 805306368, 510)
            // Closes the row and then the column, mirroring the order they were opened.
            composer.r()
            composer.r()
        }
    }
}
