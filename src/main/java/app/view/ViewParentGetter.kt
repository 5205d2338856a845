/*
 * Singleton function that returns a ViewParent's parent, usable wherever (ViewParent) ->
 * ViewParent? is expected.
 */
package app.view

import android.view.ViewParent

class ViewParentGetter private constructor() : (ViewParent) -> ViewParent? {
    override fun invoke(viewParent: ViewParent) = viewParent.parent

    companion object {
        val instance = ViewParentGetter()
    }
}
