package folder

import app.R
import app.ui.create.ForwardingCallback

/** Card body: a hint text followed by the title and the description fields. */
class ElevatedCardContent(
    val iconState: T0.j0_2,
    val titleState: T0.l0_2<String>,
    val subtitleState: T0.l0_2<String>
) : (y0.m_2, T0.j_2, Int) -> Unit {

    override fun invoke(elevatedCard: y0.m_2, composer: T0.j_2, state: Int) {
        // Here the test masks state with 17 and compares against 16; when that matches and
        // composer.j() is true, the card body is skipped.
        if ((state and 17) != 16 || !(composer).j()) {
            val contentColumn = androidx.compose.foundation.layout.f_2.c(androidx.compose.ui.e_2.a_2.b, 1.0f)
            val columnModifier = androidx.compose.foundation.layout.e_2.f(contentColumn, 16f)
            val columnLayout = y0.j_2.a(y0.b.g(16f), f1.b.a_2.m, composer, 6)

            val hash = composer.G()
            val compositionLocals = composer.m()
            val modifiers = androidx.compose.ui.c_2.c(composer, columnModifier)

            val applier = E1.g_2.a_2.b_4
            // If composer.k() returns null, N2.b.h() runs and a NullPointerException is thrown
            // before any node is emitted.
            if (composer.k() == null) {
                N2.b.h()
                throw NullPointerException()
            }
            composer.B()
            // composer.g() selects between creating the column node with the applier and reusing
            // the existing node.
            if (composer.g()) {
                composer.f(applier)
            } else {
                composer.o()
            }
            T0.s1_2.a(E1.g_2.a_2.g_4, composer, columnLayout)
            T0.s1_2.a(E1.g_2.a_2.f_4, composer, compositionLocals)
            val keyUpdate = E1.g_2.a_2.j
            // The hash is written again when a new node is being inserted or the stored value
            // differs from the current hash.
            if (composer.g() || composer.w() != hash) {
                B7.g_2.f(hash, composer, hash, keyUpdate)
            }
            T0.s1_2.a(E1.g_2.a_2.d_4, composer, modifiers)

            // The hint, title field and description field are emitted inside the node opened
            // above, and composer.r() closes it afterwards.
            val hintText = B2.g_2.z(R.string.long_press_hint, composer)
            val textStyle = (composer.M(Q0.r7_2.a_5) as Q0.q7_2).h
            Q0.k7_2.b(
                hintText,
                null,
                0L,
                0L,
                S1.A_2.i,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                textStyle,
                composer,
                196608,
                0,
                65502
            )

            val titleModifier = androidx.compose.foundation.layout.f_2.c(androidx.compose.ui.e_2.a_2.b, 1.0f)
            val titleKeyboard = F0.I0_2(1, 0, 122)
            val spacing = E0.j_2.a(12f)

            composer.L(5004770)
            val titleChanged = composer.K(titleState)
            var titleLambda = composer.w()
            // The title callback is cached and rebuilt only when titleState changed or the slot
            // holds the marker; the description callback below uses the same rule with
            // subtitleState.
            if (titleChanged || titleLambda === T0.j_2.a_2.a) {
                titleLambda = ForwardingCallback(titleState, 1)
                composer.p(titleLambda)
            }
            composer.F()

            Q0.U4_2.b(
                titleState.value,
                titleLambda as (String) -> Unit,
                titleModifier,
                false,
                null,
                FolderEditComposables.secondaryText,
                null,
                b1.b.c(1575462566, CardTitleContent(iconState), composer),
                null,
                null,
                false,
                null,
                titleKeyboard,
                null,
                true,
                0,
                0,
                spacing,
                null,
                composer,
                102236544,
                12779520,
                6127288
            )

            val headerDescription = androidx.compose.foundation.layout.f_2.c(androidx.compose.ui.e_2.a_2.b, 1.0f)
            val descriptionKeyboard = F0.I0_2(1, 0, 122)
            val descriptionSpacing = E0.j_2.a(12f)

            composer.L(5004770)
            val descriptionChanged = composer.K(subtitleState)
            var descriptionLambda = composer.w()
            if (descriptionChanged || descriptionLambda === T0.j_2.a_2.a) {
                descriptionLambda = ResultCallback(subtitleState, 0)
                composer.p(descriptionLambda)
            }
            composer.F()

            // Unlike the title field, this call passes false and 3 where the title passes true and
            // 0.
            Q0.U4_2.b(
                subtitleState.value,
                descriptionLambda as (String) -> Unit,
                headerDescription,
                false,
                null,
                FolderEditComposables.textBlock,
                null,
                FolderEditComposables.descriptionIcon,
                null,
                null,
                false,
                null,
                descriptionKeyboard,
                null,
                false,
                3,
                0,
                descriptionSpacing,
                null,
                composer,
                102236544,
                100859904,
                5996216
            )

            composer.r()
        } else {
            composer.D()
        }
    }
}
