/*
 * Acts for one of six interfaces depending on its target. It forwards an ironSource message, fails
 * construction with a string, applies a parametric transfer curve, forwards a mediation
 * completion, starts a gallery-image retry when a task fails, and passes an activity result to a
 * stored function. Each method casts the target to its own type.
 */
package app.bridge2;

import app.activityresult.ResultCallback;
import app.colorspace.TransferFunction;
import app.colorspace.TransferParameters;
import functions.Function1;
import app.internal.functions.LaunchKt;
import app.jsonbind.ConstructionException;
import app.runtime.MutableState;
import app.scan.viewmodels.ProcessGalleryImageRetryEmitter;
import app.scan.viewmodels.ScanHomeViewModel;

import androidx.lifecycle.T_2;

import com.applovin.impl.j4_2;
import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.gms.tasks.OnFailureListener;
import com.ironsource.h9_2;
import com.ironsource.ue;

public final class OnFailureHandler implements TimeLog, OnFailureListener, MaxAdapter.OnCompletionListener, h9_2.d_2, ResultCallback, TransferFunction {
    public final Object target;

    public OnFailureHandler(Object target) {
        this.target = target;
    }

    @Override
    public void a(ue message) {
        com.ironsource.sdk.controller.v_2.k((com.ironsource.sdk.controller.v_2) this.target, message);
    }

    @Override
    public Object construct() {
        // Always throws; the target string is the message.
        throw new ConstructionException((String) this.target);
    }

    @Override
    public double transfer(double x) {
        // Example with a = 2, b = 1, c = 0, d = 0.5 and e = 0.2, which puts the threshold at 0.1:
        // x = 0.25 gives sqrt(0.25) = 0.5, and x = 0.05 gives 0.05 / 0.5 = 0.1.
        TransferParameters params = (TransferParameters) this.target;
        double threshold = params.e * params.d;
        if (x >= threshold) {
            return (Math.pow(x, 1.0d / params.a) - params.c) / params.b;
        }
        return x / params.d;
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String message) {
        com.applovin.impl.mediation.e_2.b((j4_2) this.target, initializationStatus, message);
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is not passed on; the retry emitter receives only the view model and runs
        // in the view model's scope.
        ScanHomeViewModel scanHomeViewModel = (ScanHomeViewModel) this.target;
        LaunchKt.launch(T_2.a(scanHomeViewModel), null, new ProcessGalleryImageRetryEmitter(scanHomeViewModel, null), 3);
    }

    /**
     * The state is read when the result arrives, so the function stored at that moment handles it.
     */
    @Override
    public void onResult(Object obj) {
        ((Function1) ((MutableState) this.target).getValue()).invoke(obj);
    }
}
