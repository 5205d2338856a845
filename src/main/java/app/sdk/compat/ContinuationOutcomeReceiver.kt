package app.sdk.compat

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * OutcomeReceiver that resumes a Continuation with the first outcome it receives.
 */
class ContinuationOutcomeReceiver<R, E : Throwable>(
  private val continuation: Continuation<R>
) : AtomicBoolean(), OutcomeReceiver<R, E> {

    // Only the first outcome resumes the continuation.
    override fun onError(error: E) {
        // The receiver is its own flag. compareAndSet lets exactly one of onError and onResult
        // resume the continuation, which may be resumed only once. Any later outcome is dropped.
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    // Only the first outcome resumes the continuation.
    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun toString(): String {
        // Reports whether an outcome has already been received.
        return "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
    }
}
