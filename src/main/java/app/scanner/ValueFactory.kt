package app.scanner

import adsetup.AnalyticsEvents
import app.drawing.AppHolder
import collections.MutableStateFactory
import state.SnapshotPolicy
import stores.CodeCreatedStore

/**
 * index chooses the product. 0 builds the created-code store, 1 builds mutable state holding
 * false, and any other index logs an analytics event and returns Unit.
 */
class ValueFactory(val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // Needs AppContainer.database to be assigned first; otherwise the lateinit access
                // throws.
                CodeCreatedStore(AppContainer.getDatabase().codeCreatedDao(),AppContainer.getDatabase().codeDao())
            }
            1 -> {
                MutableStateFactory.createMutableState(
                    false,
                    SnapshotPolicy.DEFAULT
                )
            }
            else -> {
                AppHolder.firebaseAnalytics.a(null, AnalyticsEvents.eventPayload)
                Unit
            }
        }
    }
}
