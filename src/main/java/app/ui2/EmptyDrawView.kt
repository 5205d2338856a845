package app.ui2

import android.content.Context
import android.graphics.Canvas
import androidx.compose.ui.platform.DrawChildContainer

class EmptyDrawView(context: Context) : DrawChildContainer(context) {
    /**
     * Draws nothing itself.
     */
    override fun dispatchDraw(canvas: Canvas?) {}

    // Shadows the hidden framework method of the same name.
    fun dispatchGetDisplayList() {}
}
