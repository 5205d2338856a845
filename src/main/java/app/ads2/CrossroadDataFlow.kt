/*
 * Turns a preferences flow into a Boolean flow by sending each upstream value through
 * CrossroadMapEmitter to the collector.
 */
package app.ads2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CrossroadDataFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CrossroadMapEmitter(collector))
    }
}
