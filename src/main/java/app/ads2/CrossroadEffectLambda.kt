/*
 * A suspend function object that LaunchedEffect can run. It passes on the scope captured at
 * construction, not the effect's own scope, to CrossroadConsentCoroutine, and it suspends until
 * that coroutine's run returns.
 */
package app.ads2

import android.app.Activity
import androidx.compose.runtime.MutableState
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * The crossroad's start-up effect: settles consent and starts the ads, after which the stored
 * crossroad flag decides between the guide and the splash.
 */
class CrossroadEffectLambda(
    private val activity: Activity,
    private val testDeviceIds: ArrayList<String>,
    private val scope: CoroutineScope,
    private val adLoadingState: MutableState<Boolean>,
    private val consentReady: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(effectScope: CoroutineScope) {
        CrossroadConsentCoroutine(activity, testDeviceIds, scope, adLoadingState, consentReady).run()
    }
}
