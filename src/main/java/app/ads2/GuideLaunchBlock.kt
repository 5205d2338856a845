/*
 * Acts as a no-argument callback that, on each invocation, passes AnalyticsEvents.guideAction to
 * AppHolder.firebaseAnalytics and launches GuideContentEffect in the given scope, handing it the
 * stored callback, activity, lifecycle owner and state holders.
 */
package app.ads2

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.drawing.AppHolder
import app.ads.AnalyticsEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GuideLaunchBlock(
    private val scope: CoroutineScope,
    private val onDismiss: () -> Unit,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val currentPage: MutableState<Int>,
    private val pageCount: MutableState<Int>,
    private val isLoading: MutableState<Boolean>,
    private val isFinished: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        AppHolder.firebaseAnalytics.a(null, AnalyticsEvents.guideAction)
        // Dispatchers.Main runs the effect on the main thread; every invoke starts another
        // coroutine, so repeated calls run effects side by side.
        scope.launch(
            Dispatchers.Main,
            block = GuideContentEffect(
                onDismiss,
                activity,
                lifecycleOwner,
                currentPage,
                pageCount,
                isLoading,
                isFinished
            )
        )
    }
}
