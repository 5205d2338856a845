package app.scan.ui

import Q0.k7_2

/**
 * Card body of the password dialog: title, description, password field and a row of Cancel and
 * Decrypt buttons.
 */
class PasswordCardContent(
    val password: T0.l0_2<String>,
    val onCancel: () -> Unit,
    val onDecrypt: () -> Unit,
) : (y0.m_2, T0.j_2, Int) -> Unit {
    override fun invoke(cardScope: y0.m_2, composer: T0.j_2, changed: Int) {
        // Nothing is redrawn when the inputs are unchanged and skipping is allowed.
        if (changed and 0x11 == 0x10 && composer.j()) {
            composer.D()
        } else {
            val columnPolicy = y0.j_2.a(y0.b.c, f1.b.a_2.m, composer, 0)
            val compositeKeyHash = composer.G()
            val localMap = composer.m()
            val materializedModifier = androidx.compose.ui.c_2.c(composer, androidx.compose.foundation.layout.e_2.f(androidx.compose.ui.e_2.a_2.b, 16.0f))
            val nodeFactory = E1.g_2.a_2.b_4
            // A layout node cannot be emitted without an applier, so the program stops here before
            // the column is created.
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
            k7_2.b(B2.g_2.z(2131886798, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.M(Q0.r7_2.a_5) as Q0.q7_2).g, composer, 0, 0, 65534)
            w1.c_2.c(composer, androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.e_2.a_2.b, 8.0f))
            k7_2.b(B2.g_2.z(2131886796, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.M(Q0.r7_2.a_5) as Q0.q7_2).k, composer, 0, 0, 65534)
            w1.c_2.c(composer, androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.e_2.a_2.b, 16.0f))
            val value = password.value
            val fieldModifier = androidx.compose.foundation.layout.f_2.c(androidx.compose.ui.e_2.a_2.b, 1.0f)
            // Keyboard options and the visual transformation are built on every composition; only
            // the change callback is remembered.
            val keyboardOptions = F0.I0_2(7, 0, 123)
            val visualTransformation = T1.F_2(0)
            // The change callback is remembered and recreated only when the password state changes
            composer.L(5004770)
            val passwordChanged = composer.K(password)
            var onPasswordChange = composer.w()
            // A fresh lambda is stored when the password state differs or the slot is still empty,
            // so the callback writes into the current state.
            if (passwordChanged || onPasswordChange == T0.j_2.a_2.a) {
                onPasswordChange = { newValue: String -> password.value = newValue }
                composer.p(onPasswordChange)
            }
            composer.F()
            // The remembered callback is cast back to its function type because it is read from
            // the slot table untyped.
            Q0.U4_2.b(value, onPasswordChange as (String) -> Unit, fieldModifier, false, null, DialogLambdas.headerContent, null, null, null, null, false, visualTransformation, keyboardOptions, null, false, 0, 0, null, null, composer, 1573248, 196608, 8339384)
            w1.c_2.c(composer, androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.e_2.a_2.b, 16.0f))
            val rowModifier = androidx.compose.foundation.layout.f_2.c(androidx.compose.ui.e_2.a_2.b, 1.0f)
            // Buttons sit in a full-width row, with Cancel and then Decrypt 8 apart.
            val rowPolicy = y0.i0_2.b(y0.b.b_4, f1.b.a_2.j, composer, 6)
            val rowKeyHash = composer.G()
            val rowLocalMap = composer.m()
            val rowMaterializedModifier = androidx.compose.ui.c_2.c(composer, rowModifier)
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
            Q0.U_2.c(onCancel, null, false, null, null, null, DialogLambdas.textButtonContent, composer, 805306368, 510)
            w1.c_2.c(composer, androidx.compose.foundation.layout.f_2.p(androidx.compose.ui.e_2.a_2.b, 8.0f))
            Q0.U_2.a(onDecrypt, null, false, null, null, null, null, DialogLambdas.buttonContent, composer, 805306368, 510)
            // Closes the row first, then the column.
            composer.r()
            composer.r()
        }
    }
}
