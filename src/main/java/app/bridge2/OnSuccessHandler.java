/*
 * Serves several success paths. It answers a remote-config continuation with a fixed value, and it
 * waits for a capture result with a timeout when a readiness flag is true. It also fails
 * construction with a message, stores a release completer in an AtomicReference, and forwards a
 * success value to a callback. The capture path adds a result listener to the camera control and
 * removes it again when the listener's future finishes.
 */
package app.bridge2;

import app.capture.CameraControl;
import app.capture.CapturePipeline;
import app.concurrent.ObservableFuture;
import app.dispatch.SwitchRunnable;
import app.futures.FutureAdapter;
import app.futureutils.AsyncTransform;
import app.futureutils.Immediate;
import app.futureutils.TimeoutResolver;
import app.jsonbind.ConstructionException;
import app.results.ResultCheck;
import app.ui.create.ValueOrFirstCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class OnSuccessHandler implements TimeLog, OnSuccessListener, FutureAdapter.Attacher, SuccessContinuation, AsyncTransform {
    public final Object target;

    public OnSuccessHandler(Object target) {
        this.target = target;
    }

    @Override
    public Task then(Object requestedSettings) {
        com.google.firebase.remoteconfig.internal.b settings = (com.google.firebase.remoteconfig.internal.b) requestedSettings;
        // The returned task always holds the target, whatever settings arrive.
        return Tasks.forResult((com.google.firebase.remoteconfig.internal.c_2.a_2) this.target);
    }

    @Override
    public ObservableFuture apply(Object value) {
        Boolean ready = (Boolean) value;
        CapturePipeline.PipelineState state = (CapturePipeline.PipelineState) this.target;
        // Any value other than Boolean.TRUE, including null, gives the default immediate result
        // without touching the camera.
        if (!Boolean.TRUE.equals(ready)) {
            return Immediate.Result.DEFAULT;
        }
        long timeoutNanos = state.timeoutNanos;
        ResultCheck check = new ResultCheck();
        // Example: a timeoutNanos of 5,000,000,000 gives 5000 ms.
        long millis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
        CapturePipeline.ResultListener listener = new CapturePipeline.ResultListener(check);
        CameraControl control = state.cameraControl;
        // The listener is added before its future is used. The removal runnable runs on the
        // control's executor once that future finishes, so the listener does not stay registered.
        control.addResultListener(listener);
        SwitchRunnable removal = new SwitchRunnable(6, control, listener);
        FutureAdapter.SafeFuture future = listener.future;
        future.delegate.addListener(removal, control.executor);
        // The listener's future, the scheduler and the millisecond timeout are combined by
        // TimeoutResolver, and that is what the caller receives.
        return FutureAdapter.getFuture(new TimeoutResolver(future, state.scheduler, millis));
    }

    @Override
    public Object construct() {
        throw new ConstructionException((String) this.target);
    }

    /**
     * The completer is published through the AtomicReference so other code can complete the
     * released future later.
     */
    @Override
    public Object attach(FutureAdapter.Completion completion) {
        ((AtomicReference) this.target).set(completion);
        return "mReleasedFuture";
    }

    @Override
    public void onSuccess(Object it) {
        ((ValueOrFirstCallback) this.target).invoke(it);
    }
}
