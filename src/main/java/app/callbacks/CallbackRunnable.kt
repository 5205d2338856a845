/*
 * Wraps one deferred callback as a Runnable whose integer type code decides how target and
 * argument are cast and what is invoked. Codes 0 through 11 each have their own branch, and any
 * other value falls to the preview-session branch. Each branch trusts that the caller paired the
 * code with matching target and argument types. Some branches guard failures: the task branch
 * hands exceptions to a listener, and the event branch reports throwables instead of rethrowing.
 */
package app.callbacks

import capture.ImageCaptureSession
import eventlog.EventLogger
import threading.ThreadGuard
import executors.GuardedExecutor
import crashguard.ErrorReporter
import app.dispatch.QualityController
import app.dispatch.QualityResult
import app.privacy.DispatchTask
import collections.MutableStateFactory

import android.content.Context
import android.webkit.WebView
import androidx.camera.core.d_2
import com.applovin.impl.b8_2
import com.applovin.impl.f2_2
import com.applovin.impl.l2_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.facebook.appevents.c_2
import com.facebook.i_2
import com.ironsource.fl
import com.ironsource.fv
import com.ironsource.hp
import com.ironsource.pq
import com.ironsource.sj
import com.ironsource.vl
import com.unity3d.mediation.LevelPlayInitListener

import preview.PreviewSession

/**
 * A type code paired with the wrong target or argument types fails with a ClassCastException when
 * run.
 */
class CallbackRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (this.type) {
            4 -> {
                val r = this.target as Runnable
                // Only Exception is caught and passed to the listener's outer onError, so a
                // failing task doesn't escape run; Errors still propagate.
                try {
                    r.run()
                } catch (ex: Exception) {
                    (this.argument as GuardedExecutor.Listener).outer.onError(ex)
                }
            }
            3 -> {
                val eventName = this.target as String
                // Parameters may be null, and the event is logged without them.
                val parameters = this.argument as c_2?
                if (!ErrorReporter.isDisabled(EventLogger::class.java)) {
                    try {
                        EventLogger.log(eventName, parameters)
                    } catch (e: Throwable) {
                        ErrorReporter.report(EventLogger::class.java, e)
                    }
                }
            }
            1 -> {
                (this.target as QualityController.QualityListener).onResult(this.argument as QualityResult)
            }
            // Types 5 through 11 cast target and argument to the types their static helper expects
            // and pass both to it.
            5 -> {
                val webView = argument as WebView
                b8_2.a(target as b8_2, webView)
            }
            6 -> {
                val ad = argument as AppLovinAd
                val adDisplayListeners = target as AppLovinAdDisplayListener
                l2_2.e(adDisplayListeners, ad)
            }
            7 -> {
                val responseString = argument as String
                l2_2.D(target as f2_2, responseString)
            }
            8 -> {
                val user = argument as hp
                val notifier = target as fv
                fv.e(notifier, user)
            }
            9 -> {
                val commitResult = argument as sj
                pq.b(target as pq, commitResult)
            }
            10 -> {
                val error = argument as fl
                vl.b(target as LevelPlayInitListener, error)
            }
            11 -> {
                val context = target as Context
                val expandProperties = argument as com.inmobi.media.C0_2
                com.inmobi.media.C0_2.a(context, expandProperties)
            }
            0 -> {
                (this.target as i_2.b).b()
            }
            2 -> {
                val state = (target as ImageCaptureSession).state
                val image = argument as d_2
                // This branch must run on the main thread, which is checked before the session
                // state is touched.
                ThreadGuard.checkMainThread()
                // Once the session is closed, the image is closed and dropped, so its resources
                // are released and nothing is delivered.
                if (state.closed) {
                    image.close()
                    return
                }
                // Fails unless the pending future is already done, which enforces the order given
                // in the message.
                MutableStateFactory.checkState(
                    "onImageCaptured() must be called before onFinalResult()",
                    state.pending.future.isDone
                )
                state.finish()
                val executor = state.executor
                // The image is handed on as an AutoCloseable, in a dispatch task with code 1, to
                // run on the session's executor.
                executor.get().execute(DispatchTask(1, executor, image as AutoCloseable))
            }
            else -> {
                val cameraCaptureResult = argument
                val impl = this.target as PreviewSession
                val c = impl.currentController
                // The check uses reference identity, so only the controller instance passed in
                // clears the current controller and result; a newer controller is left alone.
                if (c != null && c === cameraCaptureResult) {
                    impl.currentController = null
                    impl.currentResult = null
                }
                val futureCallback = impl.pendingCallback
                if (futureCallback != null) {
                    futureCallback.complete()
                    // Nulling the callback after completing it means a later run cannot complete
                    // it a second time.
                    impl.pendingCallback = null
                }
            }
        }
    }
}
