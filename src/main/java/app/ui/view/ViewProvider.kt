/*
 * Exposes a single view of type T, which can be null when T is nullable.
 */
package app.ui.view

import android.view.View

interface ViewProvider<T : View?> {
    val view: T
}
