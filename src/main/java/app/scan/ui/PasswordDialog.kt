package app.scan.ui

import Q0.Z_2
import f2.A_2

/**
 * Shows the password prompt as a dialog that holds one full-width card with 16 of padding.
 */
fun showPasswordDialog(
    password: T0.l0_2<String>,
    onCancel: () -> Unit,
    onDecrypt: () -> Unit,
    composer: T0.j_2,
    changed: Int,
) {
    val restartComposer = composer.i(-1696227354)
    // Only the onDecrypt instance is compared with the previous composition
    val dirty = (if (restartComposer.y(onDecrypt)) 256 else 128) or changed
    // Skips only when none of the masked changed bits reports a change and the composer can skip.
    if (dirty and 0x93 == 0x92 && restartComposer.j()) {
        restartComposer.D()
    } else {
        f2.i_2.a(onCancel, A_2(true, 5), b1.b.c(78377021, { dialogComposer: T0.j_2, dialogChanged: Int ->
            if (dialogChanged and 0x3 == 0x2 && dialogComposer.j()) {
                dialogComposer.D()
            } else {
                Z_2.b(androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.c(androidx.compose.ui.e_2.a_2.b, 1.0f), 16.0f), null, null, null, b1.b.c(-277614408, PasswordCardContent(password, onCancel, onDecrypt), dialogComposer), dialogComposer, 24582, 14)
            }
            Unit
        }, restartComposer), restartComposer, 438)
    }
    // Registers a restart with the same arguments and the original changed flags, so this scope
    // can recompose alone.
    restartComposer.X()?.d = ShowPasswordDialogUpdate(password, onCancel, onDecrypt, changed)
}
