/*
 * Packs three unrelated callbacks into one function object, chosen by an integer kind. The untyped
 * state and callback fields are cast on each call to whatever that kind expects, so a mismatched
 * pair fails with ClassCastException only when invoked.
 */
package app.social

import android.os.Handler
import android.os.Looper
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import app.util.setAdRemoteDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.navigation.CreateNavigationHandler
import app.tasks.MainThreadAction
import com.evrovex.codescanner.AndroidApplication

class ExportAction(
    private val kind: Int,
    private val state: Any?,
    private val callback: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                ((state as MutableState<String>)).value = p1 as String
                (callback as () -> Unit).invoke()
                return Unit
            }
            1 -> {
                val view = state as PreviewView
                view.setController(callback as CameraController)
                // Kind 1 ignores p1 and returns the configured view itself, so a caller can use it
                // directly as the created view.
                view.setImplementationMode(PreviewView.ImplementationMode.PERFORMANCE)
                return view
            }
            else -> {
                setAdRemoteDefaults(p1 as FirebaseRemoteConfig)
                (state as CreateNavigationHandler).invoke(p1)
                // The action runs later on the UI thread, after this call returns, whichever
                // thread called invoke.
                Handler(Looper.getMainLooper()).post(MainThreadAction(8, p1, callback as AndroidApplication))
                return Unit
            }
        }
    }
}
