/*
 * Emits an outer node whose children, in order, are: an inner node holding an O0.G_2.a icon and a
 * heading string; a text field bound to title; and a hint string. w1.c_2.c calls sit between these
 * children. The title state supplies the field's value and is written back through a cached
 * TextChangeAction. The expanded state picks the field's transformation and is also handed to
 * SwitchContentLambda as the field's trailing content.
 */
package app.ui.create

class ElevatedCardContentLambda(
    private val title: T0.l0_2<String>,
    private val expanded: T0.l0_2<Boolean>
) : (y0.m_2, T0.j_2, Int) -> Unit {

    override fun invoke(scope: y0.m_2, composer: T0.j_2, int: Int) {
        // Worked cases: int 16 gives 16 and 0x11 = 16, so the body is skipped and composer.D()
        // runs if composer.j() is true. int 17 gives 17, which is not 16, so the body always runs.
        if ((int and 0x11) != 16 || !composer.j()) {
            val modifier = androidx.compose.ui.e_2.a_2.b
            // defaultPadding (16f) is reused for the outer modifier, after the icon through f_2.p,
            // and after the heading row through f_2.d. The gap before the hint uses 8f instead.
            val defaultPadding = 16f
            val paddedModifier = androidx.compose.foundation.layout.e_2.f(modifier, defaultPadding)
            // Column holding the heading row, the text field and the hint
            val columnPolicy = y0.j_2.a(y0.b.c, f1.b.a_2.m, composer, 0)
            // columnKey is read before the node starts and is later compared with composer.w().
            // B7.g_2.f runs only when composer.g() is true or the two values differ.
            val columnKey = composer.G()
            val columnLocals = composer.m()
            val columnModifier = androidx.compose.ui.c_2.c(composer, paddedModifier)
            val nodeFactory = E1.g_2.a_2.b_4
            if (composer.k() == null) {
                N2.b.h()
            }
            composer.B()
            if (composer.g()) {
                composer.f(nodeFactory)
            } else {
                composer.o()
            }
            // Each T0.s1_2.a call pairs an E1.g_2.a_2 setter with a value computed before
            // composer.B(): measure policy, then locals, then modifier. The inner node repeats
            // this order with its own values.
            val setMeasurePolicy = E1.g_2.a_2.g_4
            T0.s1_2.a(setMeasurePolicy, composer, columnPolicy)
            val setLocals = E1.g_2.a_2.f_4
            T0.s1_2.a(setLocals, composer, columnLocals)
            val setCompositeKey = E1.g_2.a_2.j
            if (composer.g() || composer.w() != columnKey) {
                B7.g_2.f(columnKey, composer, columnKey, setCompositeKey)
            }
            val setModifier = E1.g_2.a_2.d_4
            T0.s1_2.a(setModifier, composer, columnModifier)
            // Row with the icon and the heading
            val verticalAlignment = f1.b.a_2.k
            val rowModifier = androidx.compose.foundation.layout.f_2.c(modifier, 1.0f)
            val rowPolicy = y0.i0_2.b(y0.b.a, verticalAlignment, composer, 48)
            val rowKey = composer.G()
            val rowLocals = composer.m()
            val rowMaterialized = androidx.compose.ui.c_2.c(composer, rowModifier)
            if (composer.k() == null) {
                N2.b.h()
            }
            composer.B()
            if (composer.g()) {
                composer.f(nodeFactory)
            } else {
                composer.o()
            }
            T0.s1_2.a(setMeasurePolicy, composer, rowPolicy)
            T0.s1_2.a(setLocals, composer, rowLocals)
            if (composer.g() || composer.w() != rowKey) {
                B7.g_2.f(rowKey, composer, rowKey, setCompositeKey)
            }
            T0.s1_2.a(setModifier, composer, rowMaterialized)
            val icon = O0.G_2.a()
            val localColors = Q0.v0_2.a_5
            Q0.U2_2.b(icon, null, null, (composer.M(localColors) as Q0.u0_2).a, composer, 48, 4)
            w1.c_2.c(composer, androidx.compose.foundation.layout.f_2.p(modifier, defaultPadding))
            val heading = B2.g_2.z(2131886366, composer)
            val localTypography = Q0.r7_2.a_5
            Q0.k7_2.b(
                heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.M(localTypography) as Q0.q7_2).h,
                composer, 0, 0, 65534
            )
            // This composer.r() follows the heading, so the icon and heading stay inside the inner
            // node. The final composer.r() after the hint ends the outer node.
            composer.r()
            w1.c_2.c(composer, androidx.compose.foundation.layout.f_2.d(modifier, defaultPadding))
            val titleState = title
            val value: String = titleState.value
            val fieldModifier = androidx.compose.foundation.layout.f_2.c(modifier, 1.0f)
            // When expanded is true, T1.W_2.a_2.a is chosen. When it is false, T1.F_2(0) is built
            // again on every pass.
            val transformation: T1.W_2 = if (expanded.value) T1.W_2.a_2.a else T1.F_2(0)
            val keyboardOptions = F0.I0_2(7, 0, 123)
            // The handler is stored under key 5004770 and is created only when composer.w()
            // returns the sentinel. Because no change checks exist, the first TextChangeAction,
            // tied to this titleState object, is reused from then on.
            composer.L(5004770)
            var onValueChange = composer.w()
            if (onValueChange === T0.j_2.a_2.a) {
                onValueChange = TextChangeAction(titleState, 0)
                composer.p(onValueChange)
            }
            val onValueChangeAction = onValueChange as (String) -> Unit
            composer.F()
            // SwitchContentLambda receives expanded, the same state that chose the transformation
            // above.
            Q0.U4_2.b(
                value, onValueChangeAction, fieldModifier, false, null,
                TitleFieldSingletons.label, TitleFieldSingletons.placeholder, null,
                b1.b.c(-727233028, SwitchContentLambda(expanded), composer),
                null, false, transformation, keyboardOptions, null, false, 0, 0, null, null,
                composer, 819462576, 196608, 8338744
            )
            w1.c_2.c(composer, androidx.compose.foundation.layout.f_2.d(modifier, 8f))
            val hint = B2.g_2.z(2131886363, composer)
            val hintStyle = (composer.M(localTypography) as Q0.q7_2).l
            Q0.k7_2.b(
                hint, null, (composer.M(localColors) as Q0.u0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                hintStyle,
                composer, 0, 0, 65530
            )
            composer.r()
        } else composer.D()
    }
}
