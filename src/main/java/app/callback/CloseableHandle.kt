/*
 * Wraps a cleanup lambda as a DisposableEffectResult; each dispose call runs the lambda.
 */
package app.callback

import androidx.compose.runtime.DisposableEffectResult

/**
 * What a DisposableEffect cleans up on leaving: the cleanup action.
 */
class CloseableHandle(private val action: CleanupAction) : DisposableEffectResult {
    override fun dispose() = action()
}

typealias CleanupAction = () -> Unit
