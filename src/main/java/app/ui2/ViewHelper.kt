/*
 * Sets a view's ambient or spot outline shadow color for its elevation shadow.
 */
package app.ui2

import android.view.View

object ViewHelper {

    fun applyFirstStyle(view: View, color: Int) {
        view.outlineAmbientShadowColor = color
    }

    fun applySecondStyle(view: View, color: Int) {
        view.outlineSpotShadowColor = color
    }

}
