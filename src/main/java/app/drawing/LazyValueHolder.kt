/*
 * Wraps a MeasurePolicy in a mutable state bound to a host chain; value re-reads lazyValue on
 * every access.
 */
package app.drawing

import collections.MutableStateFactory
import layout.MeasurePolicy
import state.SnapshotPolicy

class LazyValueHolder(
    val host: NodeChain,
    value: MeasurePolicy
) {
    val lazyValue = MutableStateFactory.createMutableState(value, SnapshotPolicy.DEFAULT)

    val value: MeasurePolicy
        get() = lazyValue.value
}
