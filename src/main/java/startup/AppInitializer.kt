package startup

import android.content.Context
import androidx.lifecycle.ProcessLifecycleInitializer
import com.google.firebase.FirebaseApp

/**
 * What the start needs before anything else: Firebase, from the options in the resources, and the
 * process lifecycle that the app-open observer listens to.
 */
object AppInitializer {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
        androidx.startup.AppInitializer.getInstance(context).initializeComponent(ProcessLifecycleInitializer::class.java)
    }
}
