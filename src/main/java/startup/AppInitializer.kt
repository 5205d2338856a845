/*
 * Starts the default Firebase app from the context. It must run before any Firebase getInstance
 * call, because those calls need the default app to exist.
 */
package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * What the start needs before anything else: Firebase, from the options in the resources (the
 * library's own init provider is not in this manifest).
 */
object AppInitializer {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
