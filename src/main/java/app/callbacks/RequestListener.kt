/*
 * Receives the request currently being tracked, or null when none is.
 */
package app.callbacks

import com.facebook.f_2

interface RequestListener {
    fun setCurrentRequest(currentRequest: f_2?)
}
