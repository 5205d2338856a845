package folder

import T0.Composer
import T0.MutableIntState
import T0.MutableState
import Q0.E6_2
import Q0.U2_2
import Q0.k7_2
import Q0.q7_2
import Q0.r7_2
import androidx.compose.ui.Modifier
import compose.ComposerUtils
import y0.ColumnScope

/**
 * Card content with a header row (preview icon and title) above a surface that hosts
 * FolderPreviewContent.
 */
class FolderInfoCard(
    val navController: MutableIntState,
    val nameState: MutableState<String>,
    val pathState: MutableState<String>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val padding = 16f
            // Applies 16 of padding on all sides of the outer column; the same value is reused as
            // the row's bottom padding.
            val columnModifier = androidx.compose.foundation.layout.e_2.f(modifier, padding)
            val columnPolicy = y0.j_2.a(y0.b.c, f1.b.a_2.m, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnNodeModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeFactory = E1.g_2.a_2.b_4
            // Column layout node, emitted by hand
            if (composer.applier == null) {
                // Runs only when no applier is attached, which is outside a valid node-emitting
                // composition.
                N2.b.h()
            }
            // Node emission order matters: create or reuse the node, then set measure policy,
            // locals, key hash and modifier. Each start must be matched by the endNode calls
            // below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = E1.g_2.a_2.g_4
            T0.s1_2.a(setMeasurePolicy, composer, columnPolicy)
            val setLocals = E1.g_2.a_2.f_4
            T0.s1_2.a(setLocals, composer, columnLocals)
            val setKeyHash = E1.g_2.a_2.j
            // The key hash is written only on insert or when the remembered hash differs, which
            // avoids redundant node updates on recomposition.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposerUtils.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = E1.g_2.a_2.d_4
            T0.s1_2.a(setModifier, composer, columnNodeModifier)
            val rowAlignment = f1.b.a_2.k
            val rowArrangement = y0.b.g(8f)
            // Only the bottom padding is set. Mask 7 marks start, top and end as defaulted, so the
            // explicit zeros are ignored.
            val rowModifier = androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, 0.0f, 0.0f, padding, 7)
            val rowPolicy = y0.i0_2.b(rowArrangement, rowAlignment, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowNodeModifier = androidx.compose.ui.c_2.c(composer, rowModifier)
            // Row layout node holding the preview icon and the title
            if (composer.applier == null) {
                N2.b.h()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            T0.s1_2.a(setMeasurePolicy, composer, rowPolicy)
            T0.s1_2.a(setLocals, composer, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposerUtils.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            T0.s1_2.a(setModifier, composer, rowNodeModifier)
            // The vector is built lazily once and stored in a shared static, so later compositions
            // reuse it. Two first compositions at the same time could each build one.
            var previewIcon = N0.q_2.a
            // Builds and caches the preview icon on first use
            if (previewIcon == null) {
                // A 24 by 24 viewport, drawn as a frame outline, an eye shape and a pupil, each
                // subpath closed.
                val builder = s1.d_2.a_2("Filled.Preview", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val black = m1.y_2.b
                val fill = m1.b0_2(black)
                val path = s1.e_2()
                path.h(19.0f, 3.0f)
                path.d(5.0f)
                path.b(3.89f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
                path.m(14.0f)
                path.c(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                path.e(14.0f)
                path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.l(5.0f)
                path.b(21.0f, 3.9f, 20.11f, 3.0f, 19.0f, 3.0f)
                path.a()
                path.h(19.0f, 19.0f)
                path.d(5.0f)
                path.l(7.0f)
                path.e(14.0f)
                path.l(19.0f)
                path.a()
                path.h(13.5f, 13.0f)
                path.c(0.0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f)
                path.k(-1.5f, -0.67f, -1.5f, -1.5f)
                path.c(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f)
                path.j(13.5f, 12.17f, 13.5f, 13.0f)
                path.a()
                path.h(12.0f, 9.0f)
                path.c(-2.73f, 0.0f, -5.06f, 1.66f, -6.0f, 4.0f)
                path.c(0.94f, 2.34f, 3.27f, 4.0f, 6.0f, 4.0f)
                path.k(5.06f, -1.66f, 6.0f, -4.0f)
                path.b(17.06f, 10.66f, 14.73f, 9.0f, 12.0f, 9.0f)
                path.a()
                path.h(12.0f, 15.5f)
                path.c(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
                path.c(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
                path.c(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f)
                path.b(14.5f, 14.38f, 13.38f, 15.5f, 12.0f, 15.5f)
                path.a()
                s1.d_2.a_2.a(builder, path.a, fill, 2)
                previewIcon = builder.b()
                N0.q_2.a = previewIcon
            }
            val colorSchemeLocal = Q0.v0_2.a_5
            // Tinted with the scheme's primary-slot color (field a). The null content description
            // leaves the icon decorative.
            U2_2.b(previewIcon, null, null, (composer.consume(colorSchemeLocal) as Q0.u0_2).a, composer, 48, 4)
            val title = B2.g_2.z(2131886472, composer)
            val titleStyle = (composer.consume(r7_2.a_5) as q7_2).h
            k7_2.b(title, null, 0L, 0L, S1.A_2.i, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502)
            // Closes the row node; the second endNode below closes the outer column.
            composer.endNode()
            // Full width, clipped to a 12-radius rounded shape.
            val surfaceModifier = B0.G_2.d(androidx.compose.foundation.layout.f_2.c(modifier, 1.0f), E0.j_2.a(12f))
            val surfaceColor = (composer.consume(colorSchemeLocal) as Q0.u0_2).r
            E6_2.a(
                surfaceModifier, null, surfaceColor, 0L, 1f, 0.0f, null,
                b1.b.c(1047173003, FolderPreviewContent(navController, nameState, pathState), composer),
                composer, 12607488, 106
            )
            composer.endNode()
        }
    }
}
