/*
 * Provides one Function1 whose kind picks the body: copy a configuration into state, set semantics
 * text, settle a work future from a completion error, fill a lazy list, pass a state value on as a
 * float, or record a layout and its size in state. Target and input are cast to the types that
 * kind needs, so a mismatched pair throws ClassCastException.
 */
package app.ui2

import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.work.JobListenableFuture
import app.search.ListContentType
import java.util.concurrent.CancellationException

/** Several single-argument lambdas merged into one class; [kind] selects the body. */
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Fixes kind 6, which falls to the else branch, so the given state becomes the target that
     * receives the layout and size.
     */
    constructor(state: y0.D_2, owner: y0.G_2) : this(state, 6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> return run {
                // A new Configuration is copied from the input so the stored state does not share
                // the caller's object.
                val configuration = Configuration(input as Configuration)
                (target as MutableState<Configuration>).value = configuration
                Unit
            }

            1 -> return run {
                val receiver = input as SemanticsPropertyReceiver
                val text = AnnotatedString(target as String)
                receiver[SemanticsProperties.Text] = listOf(text)
                L1.x_2.i(receiver, 0)
                Unit
            }

            2 -> return run {
                (input as Number).toFloat()
                (target as b2.c_2).P0(56)
            }

            3 -> return run {
                val error = input as Throwable?
                val future = target as JobListenableFuture<*>
                // A null error means normal completion and requires the underlying future to be
                // done already. A CancellationException cancels it with interruption. Any other
                // error is set as the exception, using its cause when one exists.
                if (error == null) {
                    require(future.underlying.isDone)
                } else if (error is CancellationException) {
                    future.underlying.cancel(true)
                } else {
                    future.underlying.setException(error.cause ?: error)
                }
                Unit
            }

            4 -> return run {
                val scope = input as LazyListScope
                val list = target as List<*>
                val count = list.size
                // Same row pattern as BundleLambda kind 3, with ListContentType supplying the
                // content types and A0.n_2 supplying the row content.
                val contentType = P4.V_2(2, ListContentType.INSTANCE, list)
                val itemContent = A0.n_2(list, 1)
                scope.items(
                    count,
                    null,
                    contentType,
                    composableLambdaInstance(-632812321, true, itemContent)
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }

            5 -> return run {
                // The state value must be a Number, and it is converted to Float before being
                // passed on.
                val state = (target as s0.t0_2.d_2).j
                (input as m1.I_2).i((state.value as Number).toFloat())
                Unit
            }

            else -> return run {
                val layout = input as C1.f0_2?
                val width = layout?.f0() ?: 0
                val height = layout?.b0() ?: 0
                val size = p0.h_2(p0.h_2.a(width, height))
                val state = target as y0.D_2
                state.g = size
                state.e = layout
                Unit
            }
        }
    }
}
