/*
 * Dispatches one of eight callbacks chosen by kind, pairing a target with a payload whose types
 * depend on that kind, in the same style as CallbackRunnable. The branches wrap a surface for a
 * consumer, deliver a bitmap, run a guarded event task, forward to static helpers, remove a
 * completer or session listener from its owner, and by default report a camera as unavailable. A
 * target and payload that do not match the kind fail with ClassCastException when cast.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.view.Surface;

import com.ironsource.gj;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;

import availability.CameraWatcher;
import camera.CameraController;
import camera.SessionManager;
import capture.CaptureDispatcher;
import capture.CaptureListener;
import capture.CaptureTracker;
import errors.ErrorReporter;
import futures.callback.FutureCompleter;
import registry.CompleterRegistry;
import threading.ThreadChecks;
import util.ValueConsumer;

import org.json.JSONObject;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchRunnable(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ValueConsumer actual = (ValueConsumer) this.target;
                // Uses result code 3, where CallbackRunnable's kind 0 uses code 4 for the same
                // surface wrapper.
                final SurfaceResult expected = new SurfaceResult(3, (Surface) this.payload);
                actual.accept(expected);
                return;
            }
            case 1: {
                final CaptureTracker target = ((CaptureListener) this.target).tracker;
                ThreadChecks.checkMainThread();
                // When the tracker is aborted the bitmap is dropped; unlike CallbackRunnable's
                // final-result path, no completion check or markComplete happens here.
                if (!target.aborted) {
                    final CaptureDispatcher dispatcher = target.callbackDispatcher;
                    dispatcher.executor().execute(new BitmapDeliveryRunnable(dispatcher, (Bitmap) this.payload));
                }
                return;
            }
            case 2: {
                final com.facebook.appevents.a_2 actual = (com.facebook.appevents.a_2) this.target;
                final com.facebook.appevents.x_2 expected = (com.facebook.appevents.x_2) this.payload;
                // Skipped once a failure is recorded for that class; a throw from the call is
                // reported against the same class instead of propagating.
                if (!ErrorReporter.hasFailed(com.facebook.appevents.i_2.class)) {
                    try {
                        com.facebook.appevents.j_2.a(actual, expected);
                    } catch (final Throwable error) {
                        ErrorReporter.report(com.facebook.appevents.i_2.class, error);
                    }
                }
                return;
            }
            case 3: {
                final InterstitialAd ad = (InterstitialAd)this.target;
                final gj handler = (gj)this.payload;
                gj.b(ad, handler);
                return;
            }
            case 4: {
                final CompleterRegistry registry = (CompleterRegistry)this.target;
                final FutureCompleter completer = (FutureCompleter)this.payload;
                // Removes the completer from the registry's pending set without resolving it.
                registry.pendingCompleters.remove(completer);
                return;
            }
            case 5: {
                com.inmobi.media.C0_2.a((com.inmobi.media.C0_2)this.target, (JSONObject)this.payload);
                return;
            }
            case 6: {
                final CameraController controller = (CameraController) this.target;
                final SessionManager.Listener listener = (SessionManager.Listener) this.payload;
                controller.sessionHolder.callbacks.remove(listener);
                return;
            }
            default: {
                ((CameraWatcher.CallbackWrapper) this.target).callback.onCameraUnavailable((String) this.payload);
                return;
            }
        }
    }
}
