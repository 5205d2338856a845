/*
 * Wraps FirebaseCrashlytics so that a caught exception is sent along with string key–value pairs.
 * Instances come only from instance(), since the constructor is private.
 */
package app.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports a caught exception to Crashlytics together with the details that go with it.
 */
class Crashlytics private constructor(private val crashlytics: FirebaseCrashlytics) {
    fun recordError(e: Throwable, details: Map<String, String>) {
        // Keys are set before the exception is recorded so they go with it. They stay set for
        // later reports, and a repeated key overwrites its earlier value.
        details.forEach { (key, value) -> crashlytics.setCustomKey(key, value) }
        crashlytics.recordException(e)
    }

    companion object {
        @JvmStatic
        fun instance() = Crashlytics(FirebaseCrashlytics.getInstance())
    }
}
