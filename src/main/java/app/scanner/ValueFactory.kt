/*
 * Result depends on index. 0 builds a CodeCreatedStore from AppContainer's database, which must
 * already be set. 1 builds a Compose state starting at false with structural equality. Any other
 * index logs an analytics event without parameters and returns Unit.
 */
package app.scanner

import app.ads.AnalyticsEvents
import app.drawing.AppHolder
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.store.CodeCreatedStore

class ValueFactory(val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                CodeCreatedStore(AppContainer.getDatabase().codeCreatedDao(),AppContainer.getDatabase().codeDao())
            }
            1 -> {
                mutableStateOf(
                    false,
                    structuralEqualityPolicy()
                )
            }
            else -> {
                AppHolder.firebaseAnalytics.logEvent(AnalyticsEvents.eventPayload, null)
                Unit
            }
        }
    }
}
