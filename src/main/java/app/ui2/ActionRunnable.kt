/*
 * Runs the dispose step of a Compose effect: kind 0 calls the target's function `a`, and any other
 * kind unregisters an activity result launcher.
 */
package app.ui2

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.compose.runtime.DisposableEffectResult

/** Dispose callbacks of two effects merged into one class; [kind] selects the body. */
class ActionRunnable(@JvmField val target: Any?, @JvmField val kind: Int) :
    DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> return run {
                (target as F1.H0_2).a.invoke()
            }

            else -> return run {
                val launcher = (target as ActivityResultLauncherHolder<*>).launcher
                // A launcher that was never set makes dispose throw IllegalStateException rather
                // than skip.
                launcher?.unregister() ?: throw IllegalStateException("Launcher has not been initialized")
            }
        }
    }
}
