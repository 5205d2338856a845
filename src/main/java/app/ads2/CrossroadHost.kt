package app.ads2

import app.core.PreferencesKeys
import app.dialogs.showDialog
import app.input.TextChangeAction
import app.social.CrossroadHostLambda
import app.ui.create.TextStateInit
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/**
 * Feedback screen: a text field of up to 500 characters, a submit button, and an exit dialog bound
 * to onBack.
 */
fun CrossroadHost(onBack: Function0<Unit>, composer: T0.j_2, changed: Int) {
    val composer = composer.i(-1719518669)

    val takeBack = if (composer.y(onBack)) {
        4
    } else {
        2
    }
    // Bit 4 means onBack changed, 2 means unchanged; this is combined with the caller's bits
    // before the skip check.
    val changeValue = takeBack or changed

    if ((changeValue and 3) != 2 || !composer.j()) {
        val context = composer.M(AndroidCompositionLocals_androidKt.b_4) as Context

        val statusKeyArray = arrayOfNulls<Any>(0)

        composer.L(1849434622)

        val statusValue = T0.j_2.a_2.a

        var statusAction = composer.w()
        if (statusAction === statusValue) {
            statusAction = TextStateInit(2)
            composer.p(statusAction)
        }
        val statusLambda = statusAction as Function0<Unit>

        composer.V(false)

        val statusState = G7.a_2.E(statusKeyArray, null, statusLambda, composer, 3072, 6) as T0.l0_2<String>
        val policy = T0.r1_2.a

        composer.L(1849434622)

        var confirmAction = composer.w()
        if (confirmAction === statusValue) {
            // Both flags start false and are stored in the slot table, so they survive
            // recomposition but not process death, unlike the saved text.
            confirmAction = B2.g_2.w(false, policy)
            composer.p(confirmAction)
        }
        val confirmState = confirmAction as T0.l0_2<Boolean>

        composer.V(false)
        composer.L(1849434622)

        var exitAction = composer.w()
        if (exitAction === statusValue) {
            exitAction = B2.g_2.w(false, policy)
            composer.p(exitAction)
        }
        val exitState = exitAction as T0.l0_2<Boolean>

        composer.V(false)

        showDialog(
            exitState,
            onBack,
            composer,
            ((changeValue shl 3) and 112) or 6
        )

        Q0.t5_2.a(
            null,
            b1.b.c(
                553560303,
                object : (T0.j_2, Int) -> Unit {
                    override fun invoke(inner: T0.j_2, paramInt: Int) {
                        val checkValue = paramInt and 3

                        if (checkValue != 2 || !(inner.j())) {
                            val shape = CrossroadComposables.titleContent
                            val binder = CrossroadWrapper(onBack)

                            val contentValue = b1.b.c(-243922123, binder, inner)

                            Q0.D_2.b(
                                shape, null, contentValue, null, 0.0f, null, null, inner, 390, 250
                            )
                        } else {
                            inner.D()
                        }
                    }
                },
                composer
            ),
            null,
            null,
            null,
            0,
            0L,
            0L,
            PreferencesKeys.contentInsets,
            b1.b.c(
                -794329660,
                object : (y0.d0_2, T0.j_2, Int) -> Unit {
                    override fun invoke(paddingValues: y0.d0_2, inner: T0.j_2, changeObj: Int) {
                        // paddingValues comes from the scaffold, so its change bit is computed
                        // here when the caller leaves it unknown.
                        val change = if ((changeObj and 6) == 0) {
                            changeObj or (if (inner.K(paddingValues)) 4 else 2)
                        } else {
                            changeObj
                        }

                        if ((change and 19) != 18 || !(inner.j())) {
                            val end = androidx.compose.ui.e_2.a_2.b
                            val rowModifier = androidx.compose.foundation.layout.e_2.h(
                                androidx.compose.foundation.layout.e_2.e(end, paddingValues), 20f, 0.0f, 2
                            )

                            val spaceStart = y0.b.c

                            val horizontalAlignment = f1.b.a_2.n

                            val innerCounter = y0.j_2.a(
                                spaceStart, horizontalAlignment, inner, 48
                            )
                            val scopeValue = inner.G()

                            val rowBounds = inner.m()
                            val rowKey = androidx.compose.ui.c_2.c(inner, rowModifier)

                            val rowCompanion = E1.g_2.a_2.b_4

                            // The node can only be emitted inside an applier; a missing one throws
                            // immediately.
                            if (inner.k() == null) {
                                N2.b.h()
                                throw NullPointerException()
                            }

                            inner.B()

                            // On first insertion the node is created; otherwise the existing one
                            // is reused.
                            if (inner.g()) {
                                inner.f(rowCompanion)
                            } else {
                                inner.o()
                            }
                            T0.s1_2.a(E1.g_2.a_2.g_4, inner, innerCounter)
                            val stateObj = E1.g_2.a_2.f_4
                            T0.s1_2.a(stateObj, inner, rowBounds)
                            val resetBlock = E1.g_2.a_2.j

                            // The composite key hash is written again only on insertion or when it
                            // differs from the stored one.
                            if (inner.g() || inner.w() != scopeValue) {
                                B7.g_2.f(scopeValue, inner, scopeValue, resetBlock)
                            }
                            val updateKey = E1.g_2.a_2.d_4

                            T0.s1_2.a(updateKey, inner, rowKey)

                            w1.c_2.c(
                                inner, androidx.compose.foundation.layout.f_2.d(end, 16f)
                            )

                            val titleValue = B2.g_2.z(2131886442, inner)

                            val updateBlock = Q0.r7_2.a_5

                            val contentValue = (inner.M(updateBlock) as Q0.q7_2).g

                            val typographyValue = Q0.v0_2.a_5

                            val scopeObj = inner.M(typographyValue) as Q0.u0_2
                            val headlineValue = scopeObj.a

                            val spaceBetween = Y1.h_2(3)

                            Q0.k7_2.b(
                                titleValue,
                                null,
                                headlineValue,
                                0L,
                                null,
                                0L,
                                spaceBetween,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                contentValue,
                                inner,
                                0,
                                0,
                                65018
                            )

                            w1.c_2.c(
                                inner, androidx.compose.foundation.layout.f_2.d(end, 24f)
                            )
                            val inputState = statusState
                            val inputValue = inputState.value

                            val updateChild = T0.j_2.a_2.a
                            val restartObj = 5004770
                            inner.L(restartObj)

                            val checkChange = inner.K(inputState)
                            val inputAction: Function1<String, Unit>

                            val changeVal = inner.w()
                            inputAction = if (checkChange || changeVal === updateChild) {
                                val actionValue = TextChangeAction(inputState, 1)

                                inner.p(actionValue)
                                actionValue
                            } else {
                                changeVal
                            } as Function1<String, Unit>

                            inner.F()

                            val modifierValue = androidx.compose.foundation.layout.f_2.d(
                                androidx.compose.foundation.layout.f_2.c(end, 1.0f), 200f
                            )
                            // Marks the field as in error once the text reaches 500 characters;
                            // longer input is not cut off here.
                            val isOverLimit = inputState.value.length >= 500

                            val widthValue = CrossroadComposables.inputLabel

                            val inputBinder = HostOverlayLambda(inputState)

                            val contentValueInput = b1.b.c(
                                -328177631, inputBinder, inner
                            )

                            Q0.U4_2.b(
                                inputValue,
                                inputAction,
                                modifierValue,
                                false,
                                null,
                                widthValue,
                                null,
                                null,
                                null,
                                contentValueInput,
                                isOverLimit,
                                null,
                                null,
                                null,
                                false,
                                0,
                                0,
                                null,
                                null,
                                inner,
                                1573248,
                                384,
                                8376248
                            )

                            w1.c_2.c(
                                inner, F0.x0_2.i(end, 1.0f)
                            )

                            inner.L(-1224400529)
                            val attemptValue = inner.y(context)
                            val clickVal = inner.K(inputState)
                            val exitAction_flag: Boolean

                            exitAction_flag = (attemptValue or clickVal)

                            val existingValue = inner.w()

                            // The submit lambda captures the context and all three states and is
                            // rebuilt when the context or the text state changes.
                            val handleAction = if (exitAction_flag || existingValue === updateChild) {
                                val lambda = HostButtonLambda(
                                    exitState, confirmState, inputState, context
                                )

                                inner.p(lambda)

                                lambda
                            } else {
                                existingValue
                            } as Function0<Unit>

                            inner.F()

                            val layoutModifier = androidx.compose.foundation.layout.f_2.d(
                                androidx.compose.foundation.layout.f_2.c(end, 1.0f), 56f
                            )

                            // The button stays disabled while the text is blank or a submission is in progress
                            val isEnabled = !inputState.value.isBlank() && !confirmState.value

                            val buttonBinder = HostButtonContent(confirmState)

                            val finalBinder = b1.b.c(-863523158, buttonBinder, inner)

                            Q0.U_2.a(
                                handleAction, layoutModifier, isEnabled, null, null, null, null, finalBinder, inner, 805306416, 504
                            )

                            w1.c_2.c(
                                inner, androidx.compose.foundation.layout.f_2.d(end, 24f)
                            )

                            inner.r()
                        } else {
                            inner.D()
                        }
                    }
                },
                composer
            ),
            composer,
            905969712,
            253
        )
    } else {
        composer.D()
    }

    val endRestart = composer.X()
    if (endRestart != null) {
        endRestart.d = CrossroadHostLambda(onBack, changed, 1)
    }
}
