/*
 * Holds the locals of a suspended examineCoolingByClickedUniques call (ad format, clicked-uniques
 * queue, two timestamps) and its resume point, so each resumption re-enters that function with
 * this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.cooling

import app.ads.AdFormat
import java.util.LinkedList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of examineCoolingByClickedUniques between resumptions.
class ExamineCoolingByClickedUniquesContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    lateinit var adType: AdFormat
    lateinit var clickedUniques: LinkedList<Long>
    var cutoffTime: Long = 0
    var nowTime: Long = 0
    var stateIndex: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit on every resume; the low bits keep the resume point.
        stateIndex = stateIndex or Integer.MIN_VALUE
        return examineCoolingByClickedUniques(null, this)
    }
}
