package app.ui

import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports a caught exception to Crashlytics together with the details that go with it.
 */
class Crashlytics private constructor(private val crashlytics: FirebaseCrashlytics) {
    fun recordError(e: Throwable, details: Map<String, String>) {
        details.forEach { (key, value) -> crashlytics.setCustomKey(key, value) }
        crashlytics.recordException(e)
    }

    companion object {
        @JvmStatic
        fun instance() = Crashlytics(FirebaseCrashlytics.getInstance())

        /** Offers the text to the apps that take shared plain text. */
        @JvmStatic
        fun shareText(context: Context, text: String) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(send, null))
        }
    }
}
