/*
 * Acts as a two-argument function that draws one button through Q0.T2_2.a.
 * readBooleanState(shouldShowPrompt) picks the handler and label. True gives a FlagResetAction2
 * over shouldShowPrompt with promptButtonLabel. False gives a DialogActionWrapper over onConfirm,
 * the four mode states, activity and lifecycleOwner, with actionButtonLabel. The handler from
 * content.w() is kept unless an input check or the sentinel comparison calls for a new one.
 */
package folder

import app.ui.create.DialogActionWrapper
import app.ui.create.FlagResetAction2

/** Button of the history screen; while the prompt flag is set it resets that flag, else it runs the dialog action. */
class HistoryScreenContent2(
    val onConfirm: () -> Unit,
    val shouldShowPrompt: T0.l0_2<Boolean>,
    val selectedState: T0.l0_2<Boolean>,
    val editModeState: T0.l0_2<Boolean>,
    val deleteModeState: T0.l0_2<Boolean>,
    val scanModeState: T0.l0_2<Boolean>,
    val activity: android.app.Activity,
    val lifecycleOwner: androidx.lifecycle.k_2
) : (T0.j_2, Int) -> Unit {
    override fun invoke(
        content: T0.j_2,
        changed: Int
    ) {
        // Tests the low two bits of changed. With 6, 6 and 3 gives 2, so if content.j() is also
        // true only content.D() runs. With 5, 5 and 3 gives 1, so the button is drawn.
        if (changed and 3 == 2 && content.j()) {
            content.D()
        } else {
            if (readBooleanState(shouldShowPrompt)) {
                // Each branch calls content.L twice and content.F twice: one F after the handler
                // check and one after the button.
                content.L(-1549843787)
                content.L(5004770)
                val promptChanged = content.K(shouldShowPrompt)
                var resetHandler = content.w()
                if (promptChanged || resetHandler === T0.j_2.a_2.a) {
                    resetHandler = FlagResetAction2(shouldShowPrompt, 1)
                    content.p(resetHandler)
                }
                content.F()
                Q0.T2_2.a(
                    resetHandler as () -> Unit,
                    null,
                    false,
                    null,
                    HistoryScreenComposables.promptButtonLabel,
                    content,
                    196608,
                    30
                )
                content.F()
            } else {
                content.L(-1549578489)
                content.L(-1224400529)
                // Boolean or does not short-circuit, so all seven inputs go to y or K on every
                // call, even after one reports a change.
                val inputsChanged = content.y(activity) or content.y(lifecycleOwner) or
                    content.K(selectedState) or content.K(editModeState) or
                    content.K(deleteModeState) or content.K(scanModeState) or content.K(onConfirm)
                var confirmHandler = content.w()
                if (inputsChanged || confirmHandler === T0.j_2.a_2.a) {
                    confirmHandler = DialogActionWrapper(
                        onConfirm,
                        selectedState,
                        editModeState,
                        deleteModeState,
                        scanModeState,
                        activity,
                        lifecycleOwner
                    )
                    content.p(confirmHandler)
                }
                content.F()
                Q0.T2_2.a(
                    confirmHandler as () -> Unit,
                    null,
                    false,
                    null,
                    HistoryScreenComposables.actionButtonLabel,
                    content,
                    196608,
                    30
                )
                content.F()
            }
        }
    }
}
