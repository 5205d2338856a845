/*
 * Skips values that fail the predicate; the first value that passes is stored in the shared
 * reference, and AbortFlowException ends collection immediately.
 */
package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

internal class FirstMatchingCollector(
    @JvmField val predicate: suspend (Any?) -> Boolean,
    @JvmField val result: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (predicate(value)) {
      result.element = value
      throw AbortFlowException(this)
    }
  }
}
