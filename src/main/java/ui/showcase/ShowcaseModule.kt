/*
 * Supplies an N8.d_2 built from a container, composable screens that show a component's detail
 * list or a preview of it under altered display settings, and two accessors that lazily build and
 * cache values from a database's executors. Each composable opens a restart group with its own
 * fixed key through i() and, on every exit path, stores a lambda object built from its arguments
 * in the scope returned by X(); when X() returns null nothing is stored. The previews first decide
 * from the changed bits whether they can skip, otherwise they render a titled header and the
 * content.
 */
package ui.showcase

import C1.n0_2
import E1.P_2
import F1.Y0_2
import I7.e_2
import I7.w_2
import J0.c0_2
import K0.T0_2
import K0.s_2
import Na.C_2
import T0.B0_2
import T0.D0_2
import T0.j_2
import T0.l0_2
import T0.p1_2
import T0.y_2
import android.content.res.Configuration
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c1.h_2
import d3.N_2
import k4.b
import k4.c_2
import app.search.a0_2
import app.search.b0_2
import app.search.d0_2
import app.search.e0_2
import app.search.f0_2
import app.search.g0_2
import app.search.i0_2
import app.search.k0_2
import m3.n_2
import z0.d_2
import java.util.LinkedHashMap

class ShowcaseModule : e_2 {

    /**
     * Resolves an N8.j_2 from the container via e() and wraps it in a new N8.d_2 on every call.
     */
    override fun c(container: w_2): Any {
        return N8.d_2(container.e(N8.j_2::class.java))
    }

    companion object {

        @JvmStatic
        fun showComponentDetail(
            map: LinkedHashMap<String, List<b>>,
            showkaseBrowserScreenMetadata: l0_2,
            navController: N_2,
            composer: j_2,
            changed: Int
        ) {
            val restartComposer = composer.i(1434288519)
            // The list is keyed by the a field of the current screen metadata value; a missing
            // entry leads to the final fallback, which only registers i0_2 for recomposition.
            val list = map[(showkaseBrowserScreenMetadata.value as c_2).a]
            if (list != null) {
                val iterator = list.iterator()
                var componentToUse: b?
                // The match does not depend on the entry, so only the first entry can be picked
                do {
                    componentToUse = null
                    if (!iterator.hasNext()) {
                        break
                    }
                    componentToUse = iterator.next()
                } while (null != (showkaseBrowserScreenMetadata.value as c_2).d)
                if (componentToUse == null) {
                    // No usable component: nothing is drawn and only the n0_2 restart lambda is
                    // registered.
                    val scope: D0_2 = restartComposer.X() ?: return
                    scope.d = n0_2(changed, 1, map, showkaseBrowserScreenMetadata, navController)
                    return
                }
                val modifier = androidx.compose.ui.platform.e_2.a(
                    androidx.compose.ui.e_2.a_2.b,
                    "ShowkaseComponentDetailList"
                )
                // Reuse the remembered list content unless the component changed
                restartComposer.v(1157296644)
                val componentChanged = restartComposer.K(componentToUse)
                var listContent = restartComposer.w()
                // The remembered slot is compared against j_2.a_2.a as its empty marker, so the
                // content lambda is built on first composition and rebuilt only when K reports a
                // different component.
                if (componentChanged || listContent === j_2.a_2.a) {
                    listContent = T0_2(componentToUse, 1)
                    restartComposer.p(listContent)
                }
                restartComposer.V(false)
                d_2.a(
                    modifier,
                    null, null, null, null, null,
                    false,
                    listContent as Ca.l_2,
                    restartComposer,
                    6,
                    254
                )
                l4.b.a(
                    c0_2(
                        showkaseBrowserScreenMetadata,
                        navController
                    ),
                    restartComposer,
                    0
                )
                val scope: D0_2 = restartComposer.X() ?: return
                scope.d = h_2(changed, 1, map, showkaseBrowserScreenMetadata, navController)
                return
            }
            val scope: D0_2 = restartComposer.X() ?: return
            scope.d = i0_2(map, showkaseBrowserScreenMetadata, navController, changed)
        }

        @JvmStatic
        fun DarkModePreview(
            component: b,
            composer: j_2,
            changed: Int
        ) {
            val restartComposer = composer.i(207411500)
            // If bits 1 to 3 of changed are all zero the caller gave no change info for component,
            // so the composer is asked: 4 means changed, 2 unchanged; with changed 0 and the same
            // component, dirty becomes 2.
            val dirty = if ((changed and 0xe) == 0) {
                (if (restartComposer.K(component)) 4 else 2) or changed
            } else {
                changed
            }
            // dirty and 0xb equals 2 only when the unchanged flag is set and bits 0 and 3 are
            // clear; then, if j() also returns true, D() replaces drawing the body.
            if ((dirty and 0xb) == 2 && restartComposer.j()) {
                restartComposer.D()
            } else {
                val localConfiguration: T0.N_2 = AndroidCompositionLocals_androidKt.a_5
                // Copying the ambient Configuration leaves the shared one untouched; uiMode 32 is
                // Configuration.UI_MODE_NIGHT_YES, and assigning it replaces every other uiMode
                // bit.
                val configuration = Configuration(restartComposer.M(localConfiguration) as Configuration)
                configuration.uiMode = 32
                l4.j_2.b("null [Dark Mode]", restartComposer, 0)
                y_2.b(
                    arrayOf<B0_2>(
                        localConfiguration.b(configuration)
                    ),
                    b1.b.b(restartComposer, 1087573100, a0_2(component, dirty)),
                    restartComposer,
                    56
                )
            }
            val scope: D0_2 = restartComposer.X() ?: return
            scope.d = b0_2(component, changed)
        }

        @JvmStatic
        fun DisplayScaledPreview(
            component: b,
            composer: j_2,
            changed: Int
        ) {
            val restartComposer = composer.i(-398167917)
            val dirty = if ((changed and 0xe) == 0) {
                (if (restartComposer.K(component)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && restartComposer.j()) {
                restartComposer.D()
            } else {
                val localDensity: p1_2 = F1.D0_2.f_4
                // Doubles the ambient density, for example 2.75 to 5.5, before wrapping it with
                // P_2.a as the override.
                val scaledDensity = P_2.a(
                    (restartComposer.M(localDensity) as b2.c_2).density * 2.0f
                )
                l4.j_2.b("null [Display Scaled x 2]", restartComposer, 0)
                y_2.b(
                    arrayOf<B0_2>(
                        localDensity.b(scaledDensity)
                    ),
                    b1.b.b(restartComposer, -2115222189, l4.c0_2(component, dirty)),
                    restartComposer,
                    56
                )
            }
            val scope: D0_2 = restartComposer.X() ?: return
            scope.d = d0_2(component, changed)
        }

        @JvmStatic
        fun FontScaledPreview(
            component: b,
            composer: j_2,
            changed: Int
        ) {
            val restartComposer = composer.i(-1318122244)
            val dirty = if ((changed and 0xe) == 0) {
                (if (restartComposer.K(component)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && restartComposer.j()) {
                restartComposer.D()
            } else {
                val localDensity: p1_2 = F1.D0_2.f_4
                val currentDensity = restartComposer.M(localDensity) as b2.c_2
                // Here density stays as it is and only the N0() value is doubled, so 1.0 becomes
                // 2.0, and both go into a new b2.d_2.
                val fontScale = currentDensity.N0() * 2
                val density = currentDensity.density
                val scaledDensity = b2.d_2(
                    density,
                    fontScale
                )
                l4.j_2.b("null [Font Scaled x 2]", restartComposer, 0)
                y_2.b(
                    arrayOf<B0_2>(
                        localDensity.b(scaledDensity)
                    ),
                    b1.b.b(restartComposer, -1591381956, e0_2(component, dirty)),
                    restartComposer,
                    56
                )
            }
            val scope: D0_2 = restartComposer.X() ?: return
            scope.d = f0_2(component, changed)
        }

        @JvmStatic
        fun RtlPreview(
            component: b,
            composer: j_2,
            changed: Int
        ) {
            val restartComposer = composer.i(-362242367)
            val dirty = if ((changed and 0xe) == 0) {
                (if (restartComposer.K(component)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && restartComposer.j()) {
                restartComposer.D()
            } else {
                // Unlike the other previews this one provides no override; it calls s_2.a with
                // f_2.c(modifier, 1.0f) and hands the content a modifier composed from Y0_2.a_5
                // and k0_2.
                l4.j_2.b("null [RTL]", restartComposer, 0)
                val modifierCompanion = androidx.compose.ui.e_2.a_2.b
                val factory = k0_2(component)
                val info = Y0_2.a_5
                val composedModifier = androidx.compose.ui.b(info, factory)
                s_2.a(
                    f_2.c(modifierCompanion, 1.0f),
                    b1.b.b(restartComposer, 1680166244, B0.l0_2(2, composedModifier, component)),
                    restartComposer,
                    1572870,
                    62
                )
            }
            val scope: D0_2 = restartComposer.X() ?: return
            scope.d = g0_2(component, changed)
        }

        @JvmStatic
        fun getQueryDispatcher(database: n_2): C_2 {
            val backingFields = database.k
            // The result is cached in database.k under this key, so B0.n_2.k runs only while the
            // entry is absent; later calls return the stored object.
            var dispatcher = backingFields["QueryDispatcher"]
            if (dispatcher == null) {
                // A null b_4 raises UninitializedPropertyAccessException before anything is
                // cached, so a later call can still succeed once it is set.
                val executor = database.b_4
                    ?: throw UninitializedPropertyAccessException("lateinit property internalQueryExecutor has not been initialized")
                dispatcher = B0.n_2.k(executor)
                backingFields["QueryDispatcher"] = dispatcher
            }
            return dispatcher as C_2
        }

        @JvmStatic
        fun getTransactionDispatcher(database: n_2): C_2 {
            val backingFields = database.k
            // Same caching as getQueryDispatcher but under its own key and built from database.c,
            // so the two results never share an entry.
            var dispatcher = backingFields["TransactionDispatcher"]
            if (dispatcher == null) {
                val executor = database.c
                    ?: throw UninitializedPropertyAccessException("lateinit property internalTransactionExecutor has not been initialized")
                dispatcher = B0.n_2.k(executor)
                backingFields["TransactionDispatcher"] = dispatcher
            }
            return dispatcher as C_2
        }
    }
}
