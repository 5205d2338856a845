/*
 * Turns a camera quality result into a YUV or a default render mode and rebuilds the renderer when
 * that mode changes. The holder and the controller arrive typed as Any and are cast on every call.
 * The renderer's handle and program are checked through YuvConverter before its mode is read or
 * set.
 */
package ads.cooling

import app.dispatch.QualityController
import app.dispatch.QualityResult
import app.render.RenderHolder
import app.yuv.YuvConverter

/**
 * The case R8 had merged into ConsentQualityHandler that belongs to the camera library's internals
 * (its QualityController.QualityListener), moved aside; the app's own case, onComplete, stays in
 * ConsentQualityHandler.
 */
class ConsentQualityHandlerCopies(private val target: Any, private val state: Any) :
    QualityController.QualityListener {

    override fun applyQuality(result: QualityResult) {
        // target and state must be a RenderHolder and a QualityController here, or the casts throw
        // ClassCastException.
        val holder = target as RenderHolder
        val s = state as QualityController
        // YUV only when the settings enable it and the result reports YUV support; otherwise
        // DEFAULT.
        val mode: YuvConverter.YuvMode =
            if (s.settings.isEnabled() && result.yuvSupported) YuvConverter.YuvMode.YUV else YuvConverter.YuvMode.DEFAULT
        val renderState = holder.renderer
        YuvConverter.assertState(
            renderState.handle,
            true
        )
        YuvConverter.assertReady(renderState.program)
        // Compared by reference; the renderer is rebuilt only when the mode actually changes, so
        // repeated identical results cost nothing.
        if (renderState.mode !== mode) {
            renderState.mode = mode
            // rebuild runs after the new mode is stored and gets the renderer's own target, so it
            // builds for the new mode.
            renderState.rebuild(renderState.target)
        }
    }
}
