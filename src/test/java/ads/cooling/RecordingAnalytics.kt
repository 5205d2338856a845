/*
 * Robolectric shadow that replaces FirebaseAnalytics.logEvent and setUserProperty with recording
 * into static collections. The collections live for the whole process, so each test clears events
 * itself. Both are synchronized wrappers because the ad code can log from threads other than the
 * test's.
 */
package ads.cooling

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Collections
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Keeps the events and user properties the app hands to Firebase Analytics, so a test can read
 * what would be reported. Needs `instrumentedPackages = ["com.google.firebase.analytics.FirebaseAnalytics"]`.
 */
@Implements(FirebaseAnalytics::class)
class RecordingAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        // Keeps every event in arrival order, including duplicates and null parameters.
        events += name to params
    }

    @Implementation
    fun setUserProperty(name: String, value: String?) {
        // A later value for the same property replaces the earlier one.
        userProperties[name] = value
    }

    companion object {
        val events: MutableList<Pair<String, Bundle?>> = Collections.synchronizedList(mutableListOf())
        val userProperties: MutableMap<String, String?> = Collections.synchronizedMap(mutableMapOf())

        /**
         * Filters under the list's lock, because iterating a synchronized list needs it. Returns
         * the parameters of matching events in order, and may include nulls.
         */
        fun named(name: String): List<Bundle?> = synchronized(events) { events.filter { it.first == name }.map { it.second } }
    }
}
