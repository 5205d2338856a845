package ads.cooling

import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.callback.ScanActionCallback
import app.dispatch.QualityController
import app.dispatch.QualityResult
import app.render.RenderHolder
import app.yuv.YuvConverter
import android.os.Bundle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ConsentQualityHandler(private val target: Any, private val state: Any) :
    OnCompleteListener<Any>,
    QualityController.QualityListener {
    /**
     * Success reports fetchSuccess and then hands state to the ScanActionCallback; failure only
     * logs the exception text, and the callback is not invoked.
     */
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            AdsApplication.firebaseAnalytics.a(null, AnalyticsEvents.fetchSuccess)
            (target as ScanActionCallback).invoke(state as p8.e_2)
        } else {
            val bundle = Bundle()
            bundle.putString("param1", "${task.exception}")
            AdsApplication.firebaseAnalytics.a(bundle, AnalyticsEvents.fetchFailure)
        }
    }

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
            renderState.rebuild(renderState.target)
        }
    }

}
