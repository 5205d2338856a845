package app.scan.ui

import Q0.k7_2
import r0.E_2

object AnimatedVisibilityLambdas {
    val animatedVisibilityContent: b1.a_2 = b1.a_2(
        -1371622123, { animatedVisibilityScope: E_2, composer: T0.j_2, i: Int ->
                val boxPolicy = y0.g_2.e(f1.b.a_2.e, false)
                val compositeKeyHash = composer.G()
                val localMap = composer.m()
                val boxModifier = androidx.compose.ui.c_2.c(composer, androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.f_2.c, m1.y_2.b(m1.y_2.b, 0.7f), m1.U_2.a))
                val nodeFactory = E1.g_2.a_2.b_4
                // Emitting a layout node requires an applier; without one the program stops here
                // before any node is created.
                if (composer.k() == null) {
                    N2.b.h()
                }
                // Start a reusable node group; when inserting, create a new node, otherwise reuse
                // the existing one.
                composer.B()
                if (composer.g()) {
                    composer.f(nodeFactory)
                } else {
                    composer.o()
                }
                // Measure policy and local map are written before the key hash and modifier, in
                // the same order for every node.
                T0.s1_2.a(E1.g_2.a_2.g_4, composer, boxPolicy)
                T0.s1_2.a(E1.g_2.a_2.f_4, composer, localMap)
                val setCompositeKeyHash = E1.g_2.a_2.j
                // The composite key hash is set only on insert or when it differs from the stored
                // value, to avoid redundant writes.
                if (composer.g() || composer.w() != compositeKeyHash) {
                    B7.g_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                T0.s1_2.a(E1.g_2.a_2.d_4, composer, boxModifier)
                val horizontalAlignment = f1.b.a_2.n
                // The flag 48 is passed with the alignment, which is constant for this call.
                val columnPolicy = y0.j_2.a(y0.b.c, horizontalAlignment, composer, 48)
                val columnKeyHash = composer.G()
                val columnLocalMap = composer.m()
                val columnModifier = androidx.compose.ui.c_2.c(composer, androidx.compose.ui.e_2.a_2.b)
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
                T0.s1_2.a(E1.g_2.a_2.f_4, composer, columnLocalMap)
                if (composer.g() || composer.w() != columnKeyHash) {
                    B7.g_2.f(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                T0.s1_2.a(E1.g_2.a_2.d_4, composer, columnModifier)
                Q0.X4_2.a(null, m1.y_2.e, 0.0f, 0L, 0, composer, 48, 29)
                // The text gets 16 of top padding to separate it from the indicator above.
                k7_2.b(B2.g_2.z(2131886229, composer), androidx.compose.foundation.layout.e_2.j(androidx.compose.ui.e_2.a_2.b, 0.0f, 16.0f, 0.0f, 0.0f, 13), m1.y_2.e, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.M(Q0.r7_2.a_5) as Q0.q7_2).k, composer, 432, 0, 65528)
                // Two closes, one for the column node and one for the box node, in reverse order
                // of opening.
                composer.r()
                composer.r()
                Unit
    }, false
    )
}
