package app.ui

import F0.V0_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import components.InputPanel
import `j$`.time.OffsetDateTime
import `j$`.time.format.DateTimeFormatter
import screens.InputPanelContent

open class ComposeHelpers : g4.i_2 {

    override fun b(
        imageRequest: c4.g_2
    ): Boolean {
        val width = imageRequest.a
        val height = imageRequest.b_4
        // Dimensions of any other kind count as unbounded
        return (if (width is c4.a_2.a_3) width.a else Int.MAX_VALUE) > 100
            && (if (height is c4.a_2.a_3) height.a else Int.MAX_VALUE) > 100
    }

    override fun a(): Boolean {
        synchronized(g4.g_2.a) {
            // Refresh the cached result every 30 calls or after 30 seconds
            if (g4.g_2.c++ >= 30 || SystemClock.uptimeMillis() > g4.g_2.d + 30000) {
                g4.g_2.c = 0
                g4.g_2.d = SystemClock.uptimeMillis()
                val fileList = g4.g_2.b.list()
                val count = (fileList ?: arrayOf<String>()).size
                g4.g_2.e = count < 800
            }
            return g4.g_2.e
        }
    }

    companion object {

        @JvmStatic
        fun Content(content: T0.l0_2, composer: T0.j_2, changed: Int) {
            val restartComposer = composer.i(1748811339)
            if ((changed and 3) == 2 && restartComposer.j()) {
                restartComposer.D()
            } else {
                restartComposer.L(1849434622)
                var remembered = restartComposer.w()
                if (remembered == T0.j_2.a_2.a) {
                    remembered = B2.g_2.w("", T0.r1_2.a)
                    restartComposer.p(remembered)
                }
                val textState = remembered as T0.l0_2
                restartComposer.V(false)
                InputPanel.show(
                    null,
                    textState,
                    2131886329,
                    0,
                    0,
                    false,
                    InputPanelContent(content, textState),
                    restartComposer,
                    197040,
                    25
                )
            }
            val scope = restartComposer.X()
            if (scope != null) {
                scope.d = { updatedComposer: T0.j_2, _: Int ->
                    Content(content, updatedComposer, C6.z_2.n(changed or 1))
                }
            }
        }

        @JvmStatic
        fun withBackgroundColor(
            modifier: androidx.compose.ui.e_2,
            color: m1.Z_2
        ): androidx.compose.ui.e_2 {
            return androidx.compose.ui.graphics.a_2.c(
                modifier,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                color,
                true,
                124927
            )
        }

        @JvmStatic
        fun withoutBackground(
            modifier: androidx.compose.ui.e_2
        ): androidx.compose.ui.e_2 {
            return androidx.compose.ui.graphics.a_2.c(
                modifier,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                null,
                true,
                126975
            )
        }

        @JvmStatic
        fun createCoroutine(
            receiver: Function2<*, *, *>,
            value: ra.e_2<*>,
            completion: ra.e_2<*>
        ): ra.e_2<*> {
            if (receiver is ta.a_2) {
                return receiver.create(value, completion)
            }
            val context = completion.context
            if (context == ra.i_2.a) {
                return sa.b(receiver, completion, value)
            }
            return sa.c_2(completion, context, receiver, value)
        }

        @JvmStatic
        fun constrainedSize(
            constraints: Long,
            reverseScrolling: Boolean,
            orientation: Int,
            density: Float
        ): Long {
            val constraintMaxWidth = if ((reverseScrolling || orientation == 2) && b2.a_2.e(
                    constraints
                )
            ) {
                b2.a_2.i(constraints)
            } else {
                Int.MAX_VALUE
            }
            val constraintMaxHeight = if (b2.a_2.k(constraints) != constraintMaxWidth) {
                Ia.e_2.I(
                    V0_2.a(
                        density
                    ), b2.a_2.k(constraints), constraintMaxWidth
                )
            } else {
                constraintMaxWidth
            }
            val rowWeight = b2.a_2.h(constraints)
            val min = Math.min(0, 262142)
            val max = if (constraintMaxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(
                constraintMaxHeight, 262142
            )
            val targetMaxHeight = C0.j_2.e(if (max == Int.MAX_VALUE) min else max)
            val maxHeight = if (rowWeight != Int.MAX_VALUE) {
                Math.min(targetMaxHeight, rowWeight)
            } else {
                Int.MAX_VALUE
            }
            return C0.j_2.c(
                min, max, Math.min(targetMaxHeight, 0), maxHeight
            )
        }

        @JvmStatic
        fun findPosition(
            initialPosition: Int,
            provider: ItemProvider,
            key: Any?
        ): Int {
            if (key != null && provider.getItemCount() != 0 && (initialPosition >= provider.getItemCount() || key != provider.getKey(
                    initialPosition
                ))
            ) {
                val index = provider.indexOf(key)
                if (index != -1) {
                    return index
                }
            }
            return initialPosition
        }

        @JvmStatic
        fun formatIsoDateTime(time: OffsetDateTime?): String? {
            return time?.format(
                DateTimeFormatter.ISO_OFFSET_DATE_TIME
            )
        }

        @JvmStatic
        fun intercepted(completion: ra.e_2<*>): ra.e_2<*> {
            return (completion as? ta.c_2)?.intercepted() ?: completion
        }

        @JvmStatic
        fun rememberPermissionState(permission: String, composer: T0.j_2): c6.a_2 {
            composer.v(923020361)
            val defaultHandler = c6.e_2.e
            composer.v(1424240517)
            val context = composer.M(
                AndroidCompositionLocals_androidKt.b_4
            ) as Context
            composer.v(-1903070007)
            var remembered = composer.w()
            val empty = T0.j_2.a_2.a
            if (remembered == empty) {
                // Unwrap the context until the hosting Activity is reached
                var current: Context = context
                while (true) {
                    if (current !is ContextWrapper) {
                        throw IllegalStateException("Permissions should be called in the context of an Activity")
                    }
                    if (current is Activity) {
                        remembered = c6.a_2(
                            permission, context, current
                        )
                        composer.p(remembered)
                        break
                    }
                    current = current.baseContext
                }
            }
            val permissionState = remembered as c6.a_2
            composer.J()
            c6.k_2.a(permissionState, null, composer, 0)
            val contract = i.d_2()
            composer.v(-1903069605)
            val changed = composer.K(permissionState) or composer.y(defaultHandler)
            var rememberedCallback = composer.w()
            if (changed || rememberedCallback == empty) {
                rememberedCallback = c6.d_2(0, permissionState, defaultHandler)
                composer.p(rememberedCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onResult = rememberedCallback as (Any?) -> Unit
            composer.J()
            val launcher = f.b.a(
                contract, onResult, composer, 8
            )
            T0.P_2.b(permissionState, launcher, c6.c_2(permissionState, launcher), composer)
            composer.J()
            composer.J()
            return permissionState
        }

        @JvmStatic
        fun parseIsoDateTime(isoString: String?): OffsetDateTime? {
            return isoString?.let {
                OffsetDateTime.parse(
                    isoString
                )
            }
        }

        @JvmStatic
        fun handleVolumeChange(
            eventPublisher: Pa.y_2<VolumeSettingsChange>,
            change: VolumeSettingsChange
        ) {
            if (eventPublisher.c(
                    change
                ) !is Pa.l_2.b) {
                return
            }
            Na.f_2.d(ra.i_2.a, Pa.n_2(
                eventPublisher, change, null
            )).a
        }

        @JvmStatic
        fun invokeWithReceiver(
            block: Function2<*, *, *>,
            receiver: Any?,
            completion: ra.e_2<*>
        ): Any? {
            val context = completion.context
            val wrapped = if (context == ra.i_2.a) {
                sa.d_2(completion)
            } else {
                sa.e_2(completion, context)
            }
            @Suppress("UNCHECKED_CAST")
            return (block as Function2<Any?, Any?, Any?>).invoke(receiver, wrapped)
        }
    }
}
