/*
 * Runnable that runs one of several one-argument actions, picked by an integer kind, against a
 * stored target and argument. Only kinds 0 to 2 carry logic here; the rest forward to static
 * methods of the SDK classes named in each case. Kind 0 works with CameraControlState,
 * CameraControlTask and DispatchTask to manage one pending camera-control update. It replaces the
 * state's completer, failing any earlier one, and issues the request only while the state is
 * active. The completer is then resolved later by DispatchTask kind 0 on the state's executor.
 */
package camera.tasks;

import app.dispatch.CameraOps;
import app.dispatch.QualityController;
import app.dispatch.QualityResult;

import functions.UnaryCallback;

import callbacks.ControlRequest;

import app.dispatch2.SessionSetup;

import futures.FutureUtils;

import android.net.Uri;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.e8_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.v3_2;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.ca_2;
import com.inmobi.media.o1_2;
import com.ironsource.iu;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.pl;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.vungle.ads.A0_2;
import com.vungle.ads.internal.b$a;

import concurrency.FutureBridge;

import device.CameraController;

import outputs.OutputTarget;

public final class ArgDispatchTask implements Runnable {

    /**
     * Selects the branch in run(); any value outside 0 to 11 falls to the default branch.
     */
    public final int kind;
    /**
     * Both target and arg are cast per branch, so their runtime types must match the chosen kind
     * or run() throws ClassCastException.
     */
    public final Object target;
    public final Object arg;

    public ArgDispatchTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:  {
                FutureBridge.Handle completer = (FutureBridge.Handle) arg;
                CameraControlState state = (CameraControlState) target;
                // Marked pending first; if the state is inactive the flag stays set, so
                // CameraControlTask kind 0 sends the request when the state becomes active.
                state.pendingUpdate = true;
                CameraOps.CancelledOperationException exception = new CameraOps.CancelledOperationException(
                        "Camera2CameraControl was updated with new options.");
                FutureBridge.Handle<Void> previous = state.completer;
                // At most one completer is outstanding; a superseded caller sees its future fail
                // with the cancellation exception rather than hang.
                if (previous != null) {
                    previous.fail(exception);
                    state.completer = null;
                }
                state.completer = completer;
                if (state.active) {
                    CameraController control = state.cameraControl;
                    // Forces a NullPointerException here if the controller is null, before any
                    // request is created.
                    control.getClass();
                    FutureUtils.wrap(FutureBridge.create(new ControlRequest(control, 3)))
                            .addListener(new DispatchTask(state, 0), state.executor);
                    state.pendingUpdate = false;
                }
                return;
            }
            case 1:  {
                QualityResult result = (QualityResult) arg;
                ((QualityController.QualityListener) target).onResult(result);
                return;
            }
            case 2:  {
                OutputTarget element = (OutputTarget) target;
                element.getClass();
                // The argument must be a SessionSetup.Builder; the element is removed from both
                // the request builder's listeners and the builder's own listeners so neither list
                // still holds it.
                SessionSetup.BaseBuilder owner = (SessionSetup.Builder) arg;
                owner.requestBuilder.listeners.remove(element);
                owner.listeners.remove(element);
                return;
            }
            case 3:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) target, (MotionEvent) arg);
                return;
            case 4:
                e8_2.e((WebView) target, (String) arg);
                return;
            case 5:
                MaxFullscreenAdImpl.e((MaxFullscreenAdImpl) target, (String) arg);
                return;
            case 6:  {
                ImageView view = (ImageView) target;
                ImageViewUtils.e((Uri) arg, view);
                return;
            }
            case 7:
                v3_2.a((v3_2) target, (WebView) arg);
                return;
            case 8:
                iu.d((TestSuiteActivity) target, (LevelPlayBannerAdView) arg);
                return;
            case 9:
                pl.i((pl) target, (String) arg);
                return;
            case 10:  {
                A0_2 ad = (A0_2) arg;
                b$a.e((com.vungle.ads.internal.b) target, ad);
                return;
            }
            case 11:
                ca_2.b((UnaryCallback) target, (ca_2) arg);
                return;
            // Reached for kind 12 and for any other unlisted kind.
            default:
                o1_2.a((o1_2) target, (InMobiAudio) arg);
                return;
        }
    }
}
