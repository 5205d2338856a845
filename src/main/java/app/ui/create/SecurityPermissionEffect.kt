/*
 * Draws the security screen's back button. A click runs an ActionRunner built from onDismiss and
 * the shared states, and the button shows the arrow icon held in PermissionEffectSingletons.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner

internal class SecurityPermissionEffect(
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
                // ActionRunner gets the Lifecycle of lifecycleOwner rather than the owner itself,
                // while remember still keys on the owner.
                ActionRunner(
                    onDismiss,
                    passwordSet,
                    biometricEnabled,
                    autoLockEnabled,
                    warningShown,
                    activity,
                    lifecycleOwner.lifecycle
                )
            },
            content = PermissionEffectSingletons.buttonContent
        )
    }
}

/** The security screen's back arrow. */
internal object PermissionEffectSingletons {
    /**
     * The lambda is built once with the object, so every IconButton call receives the same
     * instance instead of a new one on each recomposition.
     */
    val buttonContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
