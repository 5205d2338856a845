/*
 * Turns a plain lambda into a platform back callback and attaches it to, or detaches it from, the
 * back dispatcher found through a view. Registration and unregistration must pass the same
 * callback instance.
 */
package app.dialog

import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object BackCallbackUtils {
    fun createBackCallback(action: Function0<Unit>): OnBackInvokedCallback {
        return BackInvokedCallbackAdapter(action, 0)
    }

    /**
     * Anything that is not an OnBackInvokedCallback is ignored, and so is a view with no
     * dispatcher. Overlay priority lets this callback run ahead of default-priority ones.
     */
    fun registerBackCallback(view: View, callback: Any?) {
        if (callback is OnBackInvokedCallback) {
            view.findOnBackInvokedDispatcher()?.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback
            )
        }
    }

    fun unregisterBackCallback(view: View, callback: Any?) {
        if (callback is OnBackInvokedCallback) {
            view.findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(callback)
        }
    }
}
