/*
 * Holds three composable helpers and a factory method that work against library internals through
 * short-named types. renderItem ORs change bits for its four inputs into the caller's changed
 * value. It then either skips or calls c on stateHolder, and registers a lambda to re-run itself.
 * defaultColors builds one colour set per scheme and caches it there. scrollableModifier chooses
 * an overscroll object and chains it into the scrollable modifier. c chooses what to build from
 * the id fixed at construction.
 */
package app.ui

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/**
 * Library code that R8 had merged into BarcodeUtils, kept out of the build (left-out.txt):
 * compose-foundation's lazy-layout item content (renderItem), material3's cached checkbox colours
 * (defaultColors, an internal field of ColorScheme), compose-foundation's scrollable modifier
 * (internal overscroll and scrollable classes) and an ML Kit component factory (c, ML Kit's internal
 * classes). They reach those libraries' internals.
 */
class BarcodeUtilsCopies(
    @JvmField val id: Int
) : I7.e_2 {

    companion object {

        /**
         * Dirty flags use two bits per parameter: bits 1-2 provider, 4-5 stateHolder, 7-8 index,
         * 10-11 key. A field the caller already set is kept; otherwise 2 means unchanged and 4
         * changed. stateHolder must be a c1.d_2 or the cast fails.
         */
        @JvmStatic
        fun renderItem(
            provider: ItemProvider,
            stateHolder: Any?,
            index: Int,
            key: Any?,
            composer: T0.j_2,
            changed: Int
        ) {
            // Worked case: changed = 0 and K false for all four gives dirty = 2|16|128|1024 =
            // 1170. Masked with 0x493 this stays 1170, so the skip path can run. If K is true for
            // provider, dirty is 1172, and 1172 and 0x493 is 1168, so the content runs.
            val restartComposer = composer.i(1439843069)
            // Record which parameters changed since the last composition
            var dirty = if ((changed and 6) == 0) {
                (if (restartComposer.K(provider)) 4 else 2) or changed
            } else {
                // When the caller set bits 1-2, changed is taken as is, including any bits it set
                // for the other fields. The checks below add bits only for fields the caller left
                // at zero.
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (restartComposer.K(stateHolder)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (restartComposer.d(index)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (restartComposer.K(key)) 2048 else 1024
            }
            // 0x493 is 1171 and 1170 is 1171 - 1, so skipping needs every field to read unchanged
            // (2, 16, 128, 1024) and bit 0 to be clear.
            if ((dirty and 0x493) == 1170 && restartComposer.j()) {
                // On this path c is not called on stateHolder, so the item content is not emitted.
                restartComposer.D()
            } else {
                (stateHolder as c1.d_2).c(
                    key,
                    b1.b.c(
                        980966366,
                        ItemContentLambda(index, provider, key),
                        restartComposer
                    ),
                    restartComposer,
                    48
                )
            }
            // X is called on both paths, so the re-run lambda is registered whether the item was
            // skipped or drawn.
            val scope = restartComposer.X()
            // The re-run calls renderItem again with the original changed value plus bit 0, not
            // the computed dirty flags.
            if (scope != null) {
                scope.d = RecomposeItemLambda(
                    provider, stateHolder, index, key, changed
                )
            }
        }

        /**
         * Four slots share the S0.a_2.b color at alpha 0.38, and one uses S0.a_2.e at 0.38.
         */
        @JvmStatic
        fun defaultColors(
            scheme: Q0.u0_2
        ): Q0.c0_2 {
            // Built once per scheme and cached on it
            var cached = scheme.S
            // The cache field lives on the scheme itself, so each scheme builds its own set once
            // and nothing is shared across schemes.
            if (cached == null) {
                // The twelve colours are positional, so reordering any argument swaps slots;
                // m1.y_2.h fills three of them unchanged.
                val created = Q0.c0_2(
                    Q0.v0_2.d(scheme, S0.a_2.c),
                    m1.y_2.h,
                    Q0.v0_2.d(scheme, S0.a_2.a),
                    m1.y_2.h,
                    m1.y_2.b(Q0.v0_2.d(scheme, S0.a_2.b), 0.38f),
                    m1.y_2.h,
                    m1.y_2.b(Q0.v0_2.d(scheme, S0.a_2.b), 0.38f),
                    Q0.v0_2.d(scheme, S0.a_2.a),
                    Q0.v0_2.d(scheme, S0.a_2.f),
                    m1.y_2.b(Q0.v0_2.d(scheme, S0.a_2.b), 0.38f),
                    m1.y_2.b(Q0.v0_2.d(scheme, S0.a_2.e), 0.38f),
                    m1.y_2.b(Q0.v0_2.d(scheme, S0.a_2.b), 0.38f)
                )
                // Stored before returning, so later calls with this scheme return this same
                // instance.
                scheme.S = created
                cached = created
            }
            return cached
        }

        @JvmStatic
        fun scrollableModifier(
            modifier: androidx.compose.ui.e_2,
            orientationState: v0.V_2,
            orientation: v0.G_2,
            reverse: Boolean,
            flingBehavior: v0.C_2,
            interactionSource: x0.l_2,
            composer: T0.j_2
        ): androidx.compose.ui.e_2 {
            // as Context throws if the value read is not a Context; the second value may be null
            // and picks the branch below.
            val context = composer.M(AndroidCompositionLocals_androidKt.b_4) as Context
            val overScrollController = composer.M(
                t0.k0_2.a_5
            ) as t0.j0_2?
            val overscroll: t0.l0_2
            if (overScrollController != null) {
                composer.L(1586021609)
                // or on Booleans does not short-circuit, so K runs for both context and controller
                // on every pass.
                val changed = composer.K(context) or composer.K(overScrollController)
                var remembered = composer.w()
                // A new t0.f_2 is built when either input changed or the remembered value equals
                // T0.j_2.a_2.a; otherwise the stored one is reused.
                if (changed || remembered == T0.j_2.a_2.a) {
                    remembered = t0.f_2(context, overScrollController)
                    composer.p(remembered)
                }
                overscroll = remembered as t0.f_2
                composer.F()
            } else {
                // This branch still calls L with its own key and then F, so both paths make the
                // same pair of calls.
                composer.L(1586120933)
                composer.F()
                // Without a controller, the shared object t0.i0_2.a is used and nothing is
                // remembered.
                overscroll = t0.i0_2.a
            }
            // The sixth argument is false only for a horizontal orientation when b2.l_2 is Rtl.
            return androidx.compose.foundation.gestures.i_2.b(
                modifier.H(
                    if (orientation == v0.G_2.Vertical) t0.y_2.c else t0.y_2.b
                ).H(overscroll.d()),
                orientationState,
                orientation,
                overscroll,
                reverse,
                (composer.M(F1.D0_2.l_3) as b2.l_2) != b2.l_2.Rtl || orientation == v0.G_2.Vertical,
                flingBehavior,
                interactionSource
            )
        }
    }

    /**
     * id is fixed at construction, so one instance always builds the same kind of object.
     */
    override fun c(
        container: I7.w_2
    ): Any {
        // Only id 2 resolves through container.e; every other id reads a Context through
        // container.a.
        return when (id) {
            2 -> M8.c_2.a_2(container.e(L8.a_2::class.java))
            else -> N8.n_2(container.a(
                Context::class.java
            ))
        }
    }
}
