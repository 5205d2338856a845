/*
 * One object serves four callback interfaces. Each method casts the shared target to the type it
 * needs: a capture node for image arrivals, an ad URL string for d, a pending future or an atomic
 * reference for resolve, and a remote-config client for the task continuation. Only resolve reads
 * kind. The creator must therefore pair each target with the interface the instance will actually
 * be called through, or the cast fails at callback time.
 */
package app.callbacks;

import app.dispatch.CameraLogger;

import app.dispatch2.ImageSource;

import app.privacy.DispatchTask;

import abtesting.ExperimentException;
import abtesting.ExperimentTracker;

import capture.CaptureNode;
import capture.CaptureOutput;
import capture.CapturedInput;

import concurrent.PendingFuture;

import configcache.ConfigCache;

import executors.CameraExecutors;

import flash.FlashUiCallback;

import futures.FutureAdapter;

import futureutil.FutureChains;

import instrument.InstrumentReport;

import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigException;

import reports.ReportFiles;

import rolloutsstate.RolloutsState;
import rolloutsstate.RolloutsSubscriber;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import j$.util.Objects;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;

public final class MultiCallback implements com.facebook.internal.e_2.a_2,
        ImageSource.Listener, FutureAdapter.Resolver, Continuation {
    public final int kind;
    public final Object target;

    public MultiCallback(final Object owner, final int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public void onImageCaptured(final ImageSource image) {
        final var node = (CaptureNode) target;
        try {
            final androidx.camera.core.d_2 proxy = image.acquireImage();
            // A null proxy means nothing is forwarded and nothing is logged.
            if (proxy != null) {
                if (node.pendingRequest == null) {
                    // No request is waiting for the image, so it is released.
                    CameraLogger.log("CaptureNode");
                    proxy.close();
                    return;
                }
                // The image is paired with the waiting request and pushed to the output's input
                // edge. A missing output fails in requireNonNull, which this catch does not
                // handle.
                final CaptureOutput callback = node.output;
                Objects.requireNonNull(callback);
                callback.inputEdge.accept(new CapturedInput(node.pendingRequest, proxy));
                return;
            }
        } catch (final IllegalStateException e) {
            CameraLogger.log("CaptureNode");
        }
    }

    @Override
    public void d(final boolean result) {
        final String adUrl = (String) target;
        // A false result does nothing.
        if (result) {
            try {
                final InstrumentReport adResponseWrapper = new InstrumentReport(adUrl);
                // The report is written under its own key only when both header and body were
                // parsed; any exception while building or writing is dropped.
                if (adResponseWrapper.header != null && adResponseWrapper.body != null) {
                    ReportFiles.write(adResponseWrapper.key, adResponseWrapper.toString());
                }
            } catch (final Exception e) {
            }
        }
    }

    @Override
    public Object resolve(final FutureAdapter.Completer completer) {
        switch (kind) {
            // Kind 2 links the completer to the pending future with the flag false on the direct
            // executor, and returns a label for it. Every other kind stores a new FlashUiCallback
            // holding the completer in the target reference.
            case 2 -> {
                final var executor = CameraExecutors.directExecutor();
                final var callable = (PendingFuture) target;
                FutureChains.propagate(false, callable, completer, executor);
                return "nonCancellationPropagating[" + callable + "]";
            }
            default -> {
            }
        }
        final var listener = new FlashUiCallback(completer);
        final AtomicReference reference = (AtomicReference) target;
        reference.set(listener);
        return "OnScreenFlashUiApplied";
    }

    @Override
    public Object then(final Task task) {
        final var lifecycle = (RemoteConfigClient) target;
        // A failed task yields false and leaves the cache and its storage untouched.
        if (!task.isSuccessful()) {
            return false;
        }
        final ConfigCache remoteConfigClient = lifecycle.cache;
        // The pending task is replaced under the cache's own lock, and only after that is the
        // storage cleared.
        synchronized (remoteConfigClient) {
            remoteConfigClient.pendingTask = Tasks.forResult(null);
        }
        remoteConfigClient.storage.clear();
        // A null result still returns true, once the cache has been reset.
        com.google.firebase.remoteconfig.internal.b l = (com.google.firebase.remoteconfig.internal.b) task.getResult();
        if (l != null) {
            final JSONArray extra = l.d;
            final ExperimentTracker d = lifecycle.experiments;
            if (d != null) {
                try {
                    // Parse and experiment errors are ignored, so the rollout notification below
                    // still runs.
                    d.replaceExperiments(RemoteConfigClient.toExperiments(extra));
                } catch (final JSONException ignored) {
                } catch (final ExperimentException ignored) {
                }
            }
            final var connector = lifecycle.rolloutsNotifier;
            try {
                // One state is built from the result and shared by every subscriber, each getting
                // its own DispatchTask on the notifier's executor. If creating the state throws
                // RemoteConfigException, no subscriber is notified.
                final RolloutsState value = connector.stateFactory.create(l);
                for (final RolloutsSubscriber listener : connector.subscribers) {
                    connector.executor.execute(new DispatchTask(0xC, listener, value));
                }
            } catch (final RemoteConfigException ignored) {
            }
        }
        return true;
    }
}
