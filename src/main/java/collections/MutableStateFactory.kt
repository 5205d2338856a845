/*
 * Gathers unrelated static helpers behind a class that also implements two interfaces: b shortens
 * stack traces with repeated frame cycles, and c builds an M8.c_2 from a w_2 container. The
 * companion holds argument checks that throw on failure, Compose helpers for string resources and
 * remembered state, coroutine Job checks, database query wrappers and a lock-free lifecycle scope
 * getter. The composer helpers share one pattern. The value from composer.w() is compared with the
 * j_2.a_2.a marker, and on a match a new object is built and handed to composer.p().
 */
package collections

import Ca.l_2
import Ca.p_2
import F0.a1_2
import I7.w_2
import N1.B_2
import Na.Z_2
import Na.q0_2
import Na.s0_2
import Na.t0_2
import Na.u0_2
import Na.v0_2
import Qa.g0_2
import Sa.o_2
import T0.H_2
import T0.J_2
import T0.P_2
import T0.d1_2
import T0.e1_2
import T0.g1_2
import T0.i1_2
import T0.j1_2
import T0.j_2
import T0.l0_2
import T0.r1_2
import T1.V_2
import android.content.Context
import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.evrovex.codescanner.data.room.AppDatabase_Impl
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import java.util.concurrent.Callable
import m3.n_2
import m3.s_2
import ra.i_2
import y1.m_2

class MutableStateFactory : I7.e_2, X7.b {
    // Collapses repeated cycles of frames, keeping at most ten consecutive copies of a cycle
    @Suppress("UNCHECKED_CAST")
    override fun b(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it last started a step, so a second sighting gives
        // the candidate cycle length.
        val map = HashMap<StackTraceElement, Int>()
        val newArrayRaw = arrayOfNulls<StackTraceElement>(elements.size)
        var repeatCount = 1
        var newArraySize = 0
        var i = 0
        // Iterate through the input array to process each stack trace element
        while (i < elements.size) {
            val targetValue = elements[i]
            val seenAt = map[targetValue] // null if never seen
            var lastIndex = i
            var isRepeat = false

            if (seenAt != null) {
                val cycleLength = i - seenAt // distance between this and previous occurrence
                // Only compares when a full second copy fits in the array; otherwise the frame is
                // kept as an ordinary one.
                if (i + cycleLength <= elements.size) { // enough data to properly detect a repeat
                    isRepeat = true

                    for (k in 0 until cycleLength) {
                        if (elements[seenAt + k] != elements[i + k]) {
                            isRepeat = false
                            break
                        }
                    }

                    // For example, [A,B] repeated 15 times then C (31 frames) gives 21 frames. The
                    // first copy and nine repeats are kept, and the other five repeats are
                    // skipped.
                    if (isRepeat) {
                        if (repeatCount < 10) {
                            System.arraycopy(elements, i, newArrayRaw, newArraySize, cycleLength)
                            newArraySize += cycleLength
                            repeatCount++
                        }

                        // skip over the cycle
                        lastIndex = i + cycleLength - 1
                    }
                }
            }

            // Any non-repeating frame resets repeatCount, so the ten-copy limit counts only
            // consecutive repeats.
            if (!isRepeat) {
                newArrayRaw[newArraySize] = elements[i]
                newArraySize++
                repeatCount = 1
            }

            // Recorded even after a skipped cycle, so the next comparison is against the latest
            // copy.
            map[targetValue] = i
            i = lastIndex + 1
        }
        val newArray2 = arrayOfNulls<StackTraceElement>(newArraySize)
        System.arraycopy(newArrayRaw, 0, newArray2, 0, newArraySize)
        // If nothing was dropped, the original array instance is returned rather than the copy.
        if (newArraySize < elements.size) return newArray2 as Array<StackTraceElement>
        return elements
    }

    /**
     * Passes the M8.c_2.a_2 class to container.h and wraps the result in a new M8.c_2.
     */
    override fun c(container: w_2): Any {
        return M8.c_2(container.h(M8.c_2.a_2::class.java))
    }

    companion object {
        /**
         * The getter builds a new s0_2 holding null on every read, so two reads never share an
         * instance.
         */
        @JvmStatic
        val emptyState: s0_2
            get() {
                return s0_2(null)
            }

        /**
         * Without a layout result, l1.d_2.e is used as the base rectangle. Otherwise the offset is
         * mapped through transformedText.b.b before the lookup. With width 100, base x 30 and a
         * span of 2 from density.j0: LTR gives 30..32, and RTL mirrors it to 68..70.
         */
        @JvmStatic
        fun computeHorizontalBounds(
            density: b2.c_2,
            offset: Int,
            transformedText: V_2,
            layoutResult: B_2?,
            rtl: Boolean,
            width: Int
        ): l1.d_2 {
            var minBounds: l1.d_2 = l1.d_2.e
            if (layoutResult != null) {
                minBounds = layoutResult.c(transformedText.b.b(offset))
            }
            val paddingHorizontal = density.j0(a1_2.a_5)
            var dstLeft = minBounds.a
            if (rtl) {
                dstLeft = width - dstLeft - paddingHorizontal
            }
            var dstRight = minBounds.a
            dstRight = if (rtl) (width - dstRight) else dstRight + paddingHorizontal
            return l1.d_2(dstLeft, minBounds.b, dstRight, minBounds.d)
        }

        @JvmStatic
        fun stringResourceWithArgs(resId: Int, formatArgs: Array<Any?>, composer: j_2): String {
            // The first M call's result is unused; the Context comes from the second. formatArgs
            // are spread as format arguments, so they must match the resource's placeholders.
            composer.M(AndroidCompositionLocals_androidKt.a_5)
            val context = composer.M(AndroidCompositionLocals_androidKt.b_4) as Context
            return context.resources.getString(resId, *formatArgs)
        }

        @JvmStatic
        fun getStringResource(resId: Int, composer: j_2): String {
            composer.M(AndroidCompositionLocals_androidKt.a_5)
            return (composer.M(AndroidCompositionLocals_androidKt.b_4) as Context).resources.getString(resId)
        }

        /**
         * The shared MotionEvent is changed in place: the block sees it shifted by minus offset
         * and, if cancel is set, with action 3 (ACTION_CANCEL). Afterwards the location and action
         * are put back.
         */
        @JvmStatic
        fun offsetAndDispatchEvent(scope: m_2, offset: Long, block: l_2<MotionEvent, Unit>, cancel: Boolean) {
            val pointerEvent = scope.b
            val e = if (pointerEvent != null) pointerEvent.b.b else null
            // Thrown when scope.b is null or its nested b.b is null.
            if (e == null) {
                throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
            }
            val positionEvent = e
            val previousAction = positionEvent.action
            if (cancel) {
                positionEvent.action = 3
            }
            positionEvent.offsetLocation(-l1.c_2.d(offset), -l1.c_2.e(offset))
            block.invoke(positionEvent)
            positionEvent.offsetLocation(l1.c_2.d(offset), l1.c_2.e(offset))
            positionEvent.action = previousAction
        }

        /**
         * A null message becomes the text "null" through toString.
         */
        @JvmStatic
        fun requireWithMessage(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun require(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Both bounds are inclusive; for example value 11 with range [0, 10] throws the "(too
         * high)" message.
         */
        @JvmStatic
        fun requireInRange(value: Int, min: Int, max: Int, name: String?) {
            if (value < min) {
                throw IllegalArgumentException("$name is out of range of [$min, $max] (too low)")
            } else if (value > max) {
                throw IllegalArgumentException("$name is out of range of [$min, $max] (too high)")
            }
        }

        @JvmStatic
        fun requireNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Unlike checkState, a null message here becomes the text "null".
         */
        @JvmStatic
        fun requireNonNull(o: Any?, message: String?) {
            if (o == null) {
                throw NullPointerException(message.toString())
            }
        }

        @JvmStatic
        fun checkState(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        // Collects the flow into a remembered state, restarting collection when the flow or context changes
        @JvmStatic
        fun collectFlowAsState(
            flow: Qa.f_2<Any?>,
            initial: Any?,
            context: ra.h_2?,
            composer: j_2,
            changed: Int,
            defaults: Int
        ): l0_2<Any?> {
            var coroutineContext: ra.h_2? = context
            // When bit 2 of defaults is set, the passed context is ignored and i_2.a is used.
            if ((defaults and 2) != 0) {
                coroutineContext = i_2.a
            }
            // "or" evaluates both y calls, unlike "||", so the flow is checked even when the
            // context already changed.
            val inputsChanged = composer.y(coroutineContext) or composer.y(flow)
            var producer = composer.w()
            val empty = j_2.a_2.a
            if (inputsChanged || producer === empty) {
                producer = i1_2(coroutineContext, flow, null)
                composer.p(producer)
            }
            @Suppress("UNCHECKED_CAST")
            val block = producer as p_2<Any?, Any?, Any?>
            var holder = composer.w()
            // The holder is made only once, so initial matters only on the first call; later
            // values of initial are ignored.
            if (holder === empty) {
                holder = createMutableState(initial, r1_2.a)
                composer.p(holder)
            }
            @Suppress("UNCHECKED_CAST")
            val state = holder as l0_2<Any?>
            val blockChanged = composer.y(block)
            var effect = composer.w()
            // The effect is rebuilt only when the producer block changed or its slot is still
            // empty.
            if (blockChanged || effect === empty) {
                effect = g1_2(block, state, null)
                composer.p(effect)
            }
            @Suppress("UNCHECKED_CAST")
            P_2.e(flow, coroutineContext, effect as p_2<Any?, Any?, Any?>, composer)
            return state
        }

        /**
         * Passes stateFlow.value as the initial value, so the first read already shows the current
         * value.
         */
        @JvmStatic
        fun collectStateFlowAsState(stateFlow: g0_2<Any?>, composer: j_2): l0_2<Any?> {
            val context = i_2.a
            return collectFlowAsState(stateFlow, stateFlow.value, context, composer, 0, 0)
        }

        /**
         * Builds the block with m3.b from the given arguments and wraps it in a Qa.V_2.
         */
        @JvmStatic
        fun createQueryFlow(
            database: AppDatabase_Impl,
            inTransaction: Boolean,
            tableNames: Array<String>,
            callable: Callable<Any?>
        ): Qa.V_2<Any?> {
            val block = m3.b(inTransaction, database, tableNames, callable, null)
            return Qa.V_2<Any?>(block)
        }

        /**
         * When local.a() gives null, an empty V0.b is stored through local.b and returned, so the
         * result is never null.
         */
        @JvmStatic
        fun currentObservers(): V0.b<J_2> {
            val local = e1_2.b
            var observers = local.a()
            if (observers == null) {
                observers = V0.b<J_2>(arrayOfNulls<J_2>(0))
                local.b(observers)
            }
            return observers
        }

        @JvmStatic
        fun createMutableState(o: Any?, policy: d1_2<Any?>): T0.s0_2<Any?> {
            return T0.s0_2<Any?>(o, policy)
        }

        // Remembers a state holder and writes the given value into it on every call
        @JvmStatic
        fun rememberMutableState(value: Any?, composer: j_2): l0_2<Any?> {
            var remembered = composer.w()
            // The state object is created only on the first call; the write below happens on every
            // call.
            if (remembered === j_2.a_2.a) {
                remembered = createMutableState(value, r1_2.a)
                composer.p(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val result = remembered as l0_2<Any?>
            result.value = value
            return result
        }

        /**
         * A context without a Job passes; only a present, inactive Job throws, with the exception
         * from job.k().
         */
        @JvmStatic
        fun ensureActive(context: ra.h_2) {
            val job = context.get(q0_2.a_2.a)
            if (job != null && !job.isActive) {
                throw job.k()
            }
        }

        /**
         * Runs the callable directly on the calling thread when database.m() is true and the
         * writable database's t0() is true. Otherwise the work goes through Na.f_2.f with the
         * given continuation.
         */
        @JvmStatic
        fun executeCallable(database: n_2, callable: Callable<Any?>, continuation: ra.e_2<Any?>): Any? {
            if (database.m() && database.h().getWritableDatabase().t0()) {
                return callable.call()
            }
            // The result of this lookup is discarded.
            continuation.context.get(s_2.a)
            return Na.f_2.f(K8.a_2.h(database), m3.c_2(callable, null), continuation)
        }

        /**
         * Unlike ensureActive, a missing Job is an error here, and the message includes the
         * context.
         */
        @JvmStatic
        fun requireJob(context: ra.h_2): q0_2 {
            return context.get(q0_2.a_2.a)
                ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
        }

        /**
         * Returns one scope per lifecycle without locking. A new scope is published only through
         * compareAndSet from null.
         */
        @JvmStatic
        fun getLifecycleCoroutineScope(display: FullScreenWebViewDisplay): androidx.lifecycle.n_2 {
            val lifecycle = display.lifecycle
            while (true) {
                val scopeRef = lifecycle.a
                val existing = scopeRef.get() as androidx.lifecycle.n_2?
                if (existing != null) {
                    return existing
                }
                val context = ra.h_2.a_2.a_3.d(oa.H_2.a(), o_2.a.F0())
                val newScope = androidx.lifecycle.n_2(lifecycle, context)
                do {
                    // Only the winner of the swap starts the m_2 work and returns. A loser leaves
                    // the inner loop once the reference is set, and the outer loop then returns
                    // the winner's scope.
                    if (scopeRef.compareAndSet(null, newScope)) {
                        Na.f_2.c(newScope, o_2.a.F0(), androidx.lifecycle.m_2(newScope, null), 2)
                        return newScope
                    }
                } while (scopeRef.get() == null)
            }
        }

        /**
         * A v0_2 receiver takes the direct V path. Any other Job gets f0 with invoke.j(), true,
         * and a t0_2 reference to invoke's invoke(Throwable).
         */
        @JvmStatic
        fun q0_2.disposeOnCancel(invoke: u0_2): Z_2 {
            return if (this is v0_2) {
                V(true, invoke)
            } else {
                f0(
                    invoke.j(), true,
                    t0_2(1, invoke, u0_2::class.java, "invoke", "invoke(Ljava/lang/Throwable;)V", 0)
                )
            }
        }

        /**
         * A context with no Job counts as active.
         */
        @JvmStatic
        fun ra.h_2.isJobActive(): Boolean {
            val job = this.get(q0_2.a_2.a)
            return job?.isActive ?: true
        }

        /**
         * Same H_2 constructor as flowStateThread, but with a null policy.
         */
        @JvmStatic
        fun createStateFlow(calculation: Ca.a_2<Any?>): H_2<Any?> {
            return H_2<Any?>(calculation, null)
        }

        @JvmStatic
        fun flowStateThread(calculation: Ca.a_2<Any?>, policy: d1_2<Any?>): H_2<Any?> {
            return H_2<Any?>(calculation, policy)
        }

        /**
         * Wraps the block in a j1_2 with null and then in a Qa.V_2.
         */
        @JvmStatic
        fun createValueFlow(block: Ca.a_2<Any?>): Qa.V_2<Any?> {
            return Qa.V_2<Any?>(j1_2(block, null))
        }
    }
}
