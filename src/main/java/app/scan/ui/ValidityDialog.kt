package app.scan.ui

import Q0.Z_2
import f2.A_2

/**
 * Shows the validity period in a dialog; dismissing from outside and pressing the button both call
 * onDismiss.
 */
fun showValidityDialog(
    validFromDate: String,
    validUntilDate: String,
    onDismiss: () -> Unit,
    composer: T0.j_2,
    changed: Int,
) {
    val restartComposer = composer.i(-1146961181)
    // Both dates are compared with the previous composition
    val dirty = (if (restartComposer.K(validFromDate)) 0x4 else 0x2) or changed or (if (restartComposer.K(validUntilDate)) 0x20 else 0x10)
    if (dirty and 0x93 == 0x92 && restartComposer.j()) {
        restartComposer.D()
    } else {
        f2.i_2.a(onDismiss, A_2(true, 5), b1.b.c(2024498348, { dialogComposer: T0.j_2, dialogChanged: Int ->
            if (dialogChanged and 0x3 == 0x2 && dialogComposer.j()) {
                dialogComposer.D()
            } else {
                Z_2.b(androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.c(androidx.compose.ui.e_2.a_2.b, 1.0f), 16.0f), null, null, null, b1.b.c(-845619759, ValidityCardContent(validFromDate, validUntilDate, onDismiss), dialogComposer), dialogComposer, 24582, 14)
            }
            Unit
        }, restartComposer), restartComposer, 438)
    }
    // Restart registration replays the same arguments and original flags so only this scope
    // recomposes.
    restartComposer.X()?.d = ShowValidityDialogUpdate(validFromDate, validUntilDate, onDismiss, changed)
}
