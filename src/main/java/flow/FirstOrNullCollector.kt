/*
 * Stores the first emitted value and aborts collection; if nothing is emitted, the reference is
 * left untouched.
 */
package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

internal class FirstOrNullCollector(@JvmField val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    result.element = value
    throw AbortFlowException(this)
  }
}
