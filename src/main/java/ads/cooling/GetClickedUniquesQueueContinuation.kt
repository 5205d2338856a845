/*
 * Holds the ad format and resume point of a suspended getClickedUniquesQueue call; invokeSuspend
 * stores the incoming result and re-enters that function with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.cooling

import app.ads.AdFormat
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of getClickedUniquesQueue between resumptions.
class GetClickedUniquesQueueContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    lateinit var adType: AdFormat
    var stateIndex: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit is set on resume, leaving the resume point in the low bits.
        stateIndex = stateIndex or Integer.MIN_VALUE
        return getClickedUniquesQueue(null, this)
    }
}
