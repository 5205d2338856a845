/*
 * Draws an icon button whose click runs a kind 1 SecurityActionRunner, with onDismiss as its
 * target along with the shared states, the activity and the lifecycle owner.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner

internal class SecurityDialogEffect(
    private val onDismiss: () -> Unit,
    private val passwordSet: MutableState<Boolean>,
    private val biometricEnabled: MutableState<Boolean>,
    private val autoLockEnabled: MutableState<Boolean>,
    private val warningShown: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner
) {
    @Composable
    operator fun invoke() {
        // remember keys on all seven constructor values. The runner is reused across
        // recompositions and rebuilt only when one of them becomes a different instance.
        IconButton(
            onClick = remember(
                activity,
                lifecycleOwner,
                passwordSet,
                biometricEnabled,
                autoLockEnabled,
                warningShown,
                onDismiss
            ) {
                SecurityActionRunner(
                    onDismiss,
                    activity,
                    lifecycleOwner,
                    passwordSet,
                    biometricEnabled,
                    autoLockEnabled,
                    warningShown,
                    1
                )
            },
            content = DialogEffectSingletons.buttonContent
        )
    }
}
