/*
 * Runnable that runs one no-argument action on a stored target, chosen by an integer kind. Kind 0
 * ends the update cycle begun by ArgDispatchTask and CameraControlTask by completing the
 * CameraControlState's completer. Kind 7 decides how to release a RecordingPipeline from its
 * current state. Kind 8 executes a CaptureFlow step and kind 10 closes a CameraDevice. The
 * remaining kinds forward to static or instance methods of the classes named in each case.
 */
package camera.tasks;

import app.dispatch.CaptureFlow;

import android.hardware.camera2.CameraDevice;

import com.applovin.impl.b4_2;
import com.applovin.impl.q1_2;
import com.applovin.impl.v3_2;
import com.ironsource.cm;
import com.ironsource.x5;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.vungle.ads.internal.b$a;

import concurrency.FutureBridge;

import media.RecordingPipeline;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * Unlike the sibling tasks, the target comes before the kind in this constructor.
     */
    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CameraControlState state = (CameraControlState) target;
                FutureBridge.Handle<Void> completer = state.completer;
                // A null completer means the update was already superseded or cancelled, so the
                // late result is dropped.
                if (completer != null) {
                    completer.complete(null);
                    state.completer = null;
                }
                return;
            }
            case 1:
                com.applovin.impl.adview.a_2.s((com.applovin.impl.adview.a_2) target);
                return;
            case 2:
                b4_2.i((b4_2) target);
                return;
            case 3:
                q1_2.A((q1_2) target);
                return;
            case 4:
                v3_2.e((v3_2) target);
                return;
            case 5:
                x5.M((x5) target);
                return;
            case 6:
                b$a.b((com.vungle.ads.internal.b) target);
                return;
            case 7: {
                RecordingPipeline session = (RecordingPipeline) target;
                // Branches on enum ordinals, so they depend on RecordingPipeline.State declaration
                // order; reordering the constants changes the outcome.
                switch (session.state.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 7:
                        // Ordinals 0, 1, 2 and 7 release the pipeline at once.
                        session.release();
                        break;
                    case 3:
                    case 4:
                    case 5:
                        // Ordinals 3 to 5 only mark it PENDING_RELEASE instead of releasing it
                        // here.
                        session.setState(RecordingPipeline.State.PENDING_RELEASE);
                        break;
                    case 6:
                    // Ordinals 6 and 8 leave the pipeline untouched; any ordinal above 8 throws.
                    case 8:
                        break;
                    default:
                        throw new IllegalStateException(
                                "Unknown state: " + session.state);
                }
                return;
            }
            case 8:
                ((CaptureFlow.Step) target).execute();
                return;
            case 9:
                InterstitialAdLoader.b((cm) target);
                return;
            case 10:
                ((CameraDevice) target).close();
                return;
            // Reached for kind 11 and for any other unlisted kind.
            default:
                ((androidx.camera.core.f_2) target).g();
                return;
        }
    }
}
