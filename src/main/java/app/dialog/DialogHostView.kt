/*
 * Hosts a dialog's Compose content in a view tied to a Window, and sizes that window to its
 * content. While shouldCreateComposition is false, g caps both measure specs at the screen size. f
 * then calls Window.setLayout with the first child's measured size, so the window wraps the
 * content. Composition is not started automatically on attach, so a caller must start it.
 */
package app.dialog

import T0.r1_2
import android.content.Context
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class DialogHostView(context: Context, val window: Window) :
    AbstractComposeView(context) {

    /**
     * Assigning a new lambda here makes Content recompose with it. The initial empty lambda draws
     * nothing.
     */
    val content = mutableStateOf<@Composable () -> Unit>({}, r1_2.a)

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false

    @Composable
    override fun Content() {
        content.value.invoke()
    }

    /**
     * When true, g passes the specs through unchanged and f leaves the window size alone.
     */
    var shouldCreateComposition = false

    override fun f(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        changed: Boolean
    ) {
        super.f(left, top, right, bottom, changed)

        // Resize the window to the measured size of the content.
        if (!shouldCreateComposition) {
            // With no child yet, the window keeps its current size.
            getChildAt(0)?.let {
                val width = it.measuredWidth
                val height = it.measuredHeight
                window.setLayout(width, height)
            }
        }
    }

    override fun g(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (shouldCreateComposition) {
            super.g(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Limit the content to the screen size.
            val width = run {
                // The screen size in dp is converted to pixels. For example, 360 dp at density 3.0
                // gives an AT_MOST spec of 1080 px, so the content can be smaller but never wider
                // than the screen.
                val screenWidth = context.resources.configuration.screenWidthDp * context.resources.displayMetrics.density
                View.MeasureSpec.makeMeasureSpec(Math.round(screenWidth), View.MeasureSpec.AT_MOST)
            }
            val height = run {
                val screenHeight = context.resources.configuration.screenHeightDp * context.resources.displayMetrics.density
                View.MeasureSpec.makeMeasureSpec(Math.round(screenHeight), View.MeasureSpec.AT_MOST)
            }
            super.g(width, height)
        }
    }
}
