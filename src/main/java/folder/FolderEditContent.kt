package folder

import Q0.z3_2
import T0.Composer
import T0.MutableIntState
import T0.MutableState
import androidx.compose.ui.Modifier
import compose.ComposerUtils
import y0.PaddingValues

/**
 * Screen body: a vertically scrollable column of three equal-width cards followed by bottom
 * spacing.
 */
class FolderEditContent(
    val nameState: MutableState<String>,
    val pathState: MutableState<String>,
    val navController: MutableIntState,
    val isEnabledState: MutableState<Boolean>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // When the caller has not settled paddingValues' stability, it is compared here. 4 marks
        // it changed and 2 unchanged.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
        // Skips only when paddingValues is unchanged (dirty bits 0x13 equal to 18) and skipping is
        // allowed.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Applies the scaffold's inner padding before the fill modifier, so the content stays
            // clear of the bars.
            val screenModifier = androidx.compose.foundation.layout.e_2.e(modifier, paddingValues)
                .then(androidx.compose.foundation.layout.f_2.c)
            val padding = 16f
            // Scroll is applied after the 16 padding, so the padding scrolls with the content. The
            // scroll state is remembered in the composer.
            val columnModifier = E0.e_2.k(androidx.compose.foundation.layout.e_2.f(screenModifier, padding), E0.e_2.f(composer))
            // Cards are spaced 24 apart vertically.
            val columnPolicy = y0.j_2.a(y0.b.g(24f), f1.b.a_2.m, composer, 6)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnNodeModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeFactory = E1.g_2.a_2.b_4
            // Scrollable column layout node, emitted by hand
            if (composer.applier == null) {
                N2.b.h()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            T0.s1_2.a(E1.g_2.a_2.g_4, composer, columnPolicy)
            T0.s1_2.a(E1.g_2.a_2.f_4, composer, columnLocals)
            val setKeyHash = E1.g_2.a_2.j
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposerUtils.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            T0.s1_2.a(E1.g_2.a_2.d_4, composer, columnNodeModifier)
            val fieldsCardModifier = androidx.compose.foundation.layout.f_2.c(modifier, 1.0f)
            val elevation = 2f
            // All three cards share elevation 2 and a shape with corner radius 16, reusing the
            // padding value.
            val fieldsCardElevation = z3_2.b(elevation, 62)
            val fieldsCardShape = E0.j_2.a(padding)
            Q0.Z_2.b(
                fieldsCardModifier, fieldsCardShape, null, fieldsCardElevation,
                b1.b.c(-1121833932, FolderFieldsCardContent(navController, nameState, pathState), composer),
                composer, 24582, 4
            )
            val optionsCardModifier = androidx.compose.foundation.layout.f_2.c(modifier, 1.0f)
            val optionsCardElevation = z3_2.b(elevation, 62)
            val optionsCardShape = E0.j_2.a(padding)
            Q0.Z_2.b(
                optionsCardModifier, optionsCardShape, null, optionsCardElevation,
                b1.b.c(1533530269, FolderOptionsCardContent(navController, isEnabledState), composer),
                composer, 24582, 4
            )
            val infoCardModifier = androidx.compose.foundation.layout.f_2.c(modifier, 1.0f)
            val infoCardElevation = z3_2.b(elevation, 62)
            Q0.Z_2.b(
                infoCardModifier, E0.j_2.a(padding), null, infoCardElevation,
                b1.b.c(-70473604, FolderInfoCard(navController, nameState, pathState), composer),
                composer, 24582, 4
            )
            // A 64-high spacer at the bottom leaves room for overlapping UI such as a floating
            // button.
            w1.c_2.c(composer, androidx.compose.foundation.layout.f_2.d(modifier, 64f))
            composer.endNode()
        }
    }
}
