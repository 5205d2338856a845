/*
 * Gathers several single-method callbacks into one class: each method casts target to the type it
 * needs and delegates to it, so a target of the wrong type fails with a ClassCastException only
 * when that method runs. register forwards crumb handlers to a relay under its lock. apply and
 * create build a future or an instance from the target, and transfer runs a colour space's
 * transfer function. attach starts one of three background tasks and returns a label string. Only
 * attach reads kind; the other methods ignore it.
 */
package camera.tasks

import app.ads.AdPlacement

import android.graphics.ColorSpace
import android.hardware.camera2.CameraDevice
import android.os.SystemClock

import breadcrumbs.CrumbSource
import breadcrumbs.InactiveCrumbSource

import camera.compat.CameraAccessError

import camera.core.FetchableValue

import camera.impl.CameraHandle
import camera.impl.ConfigCloseCallback
import camera.impl.SessionHost
import camera.impl.StateCallbacks

import chain.AsyncTransform

import color.TransferFunction

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.remoteconfig.RemoteConfigRegistrar

import components.InstanceContainer
import components.InstanceFactory
import components.QualifiedKey

import concurrent.PendingFuture

import executors.ExecutorPool

import futures.FutureAdapter

import handlers.CrumbHandler

import relay.CrumbRelay

import revenue.RevenueReporter

import tracking.StateResolver

import work.CompletionRunnable

// One callback object shared by several interfaces; kind picks the task started in attach.
class CallbackAdapter(
    val target: Any?,
    val kind: Int
) : FutureAdapter.Attacher,
    CrumbSource,
    TransferFunction,
    InstanceFactory,
    AsyncTransform,
    OnPaidEventListener
{
    // Locks on the relay so the source check and the registration happen as one step. A handler
    // added while the source is inactive goes both into pendingHandlers and to the inactive source
    // itself.
    override fun register(handler: CrumbHandler) {
        val relay = target as CrumbRelay
        synchronized(relay) {
            // handlers registered while the source is inactive are kept for later
            if (relay.source is InactiveCrumbSource) {
                relay.pendingHandlers.add(handler)
            }
            relay.source.register(handler)
        }
    }

    // input is ignored; the returned future resolves through a StateResolver built on the stage
    // owner's state tracker.
    override fun apply(input: Any?): PendingFuture {
        val tracker = (target as SessionHost.Stage).owner.stateTracker
        return FutureAdapter.newFuture(StateResolver(tracker))
    }

    override fun create(container: InstanceContainer): Any? {
        // Forwards to the registrar, with target used as the qualified key.
        return RemoteConfigRegistrar.a(target as QualifiedKey, container)
    }

    // Applies the RGB colour space's opto-electronic transfer function to x.
    override fun transfer(x: Double): Double {
        return (target as ColorSpace.Rgb).oetf.applyAsDouble(x)
    }

    // Each branch hands sink to work that runs on another thread and returns a tag at once. Kind 0
    // runs on the control's executor, 1 runs on the shared pool, and any other value opens the
    // camera.
    override fun attach(sink: FutureAdapter.ResultSink): Any? {
        when (kind) {
            0 -> {
                val control = target as CameraControlState
                val task = CompletionRunnable(1, control, sink)
                control.executor.execute(task)
                return "clearCaptureRequestOptions"
            }
            1 -> {
                val value = target as FetchableValue
                ExecutorPool.shared().execute(CompletionRunnable(2, value, sink))
                // The tag joins the value's string form with the uptime in milliseconds at the
                // moment the fetch was queued.
                return "$value [fetch@${SystemClock.uptimeMillis()}]"
            }
            else -> {
                val camera = target as CameraHandle
                try {
                    val settings = camera.useCases.validBuilder().build()
                    // Copying into a new ArrayList means the two callbacks added below do not
                    // change the list held by the settings.
                    val callbacks = ArrayList<CameraDevice.StateCallback>(settings.deviceCallbacks)
                    callbacks.add(camera.sessionCloser.deviceCallback)
                    // This is the only callback given sink, so it is the one that can complete or
                    // fail the task's result.
                    callbacks.add(ConfigCloseCallback(camera, sink))
                    val manager = camera.cameraManager
                    val cameraId = camera.info.cameraId
                    val executor = camera.executor
                    // The list is merged into one StateCallback because openCamera accepts a
                    // single callback.
                    val callback: CameraDevice.StateCallback = StateCallbacks.combine(callbacks)
                    manager.impl.openCamera(cameraId, executor, callback)
                } catch (e: CameraAccessError) {
                    camera.debugLog("Unable to open camera for configAndClose: " + e.message)
                    sink.fail(e)
                } catch (e: SecurityException) {
                    camera.debugLog("Unable to open camera for configAndClose: " + e.message)
                    sink.fail(e)
                }
                return "configAndCloseTask"
            }
        }
    }

    // Reports each paid ad event under the app-open placement name, passing the micros value,
    // currency code and precision type read from adValue.
    override fun onPaidEvent(adValue: AdValue) {
        AdPlacement.ADMOB_APP_OPEN.toString()
        adValue.precisionType
        adValue.valueMicros
        adValue.currencyCode
        val precisionType = adValue.precisionType
        val valueMicros = adValue.valueMicros
        val currencyCode = adValue.currencyCode
        RevenueReporter.report(valueMicros, "ADMOB_APP_OPEN", currencyCode, precisionType)
    }
}
