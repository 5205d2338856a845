/*
 * Shared mutable state for one camera-control update cycle, read and written by ArgDispatchTask,
 * CameraControlTask and DispatchTask. It holds the active flag, a pending-update flag and at most
 * one outstanding completer. Capture options live in a builder whose reads in applyOptions are
 * serialized on lock.
 */
package camera.tasks;

import app.dispatch2.OptionBundle;
import app.dispatch2.OptionSet;

import concurrency.FutureBridge;

import config.CaptureOptions;

import device.CameraController;

import executors.SerialExecutor;

public final class CameraControlState {

    public final CameraController cameraControl;
    public final SerialExecutor executor;

    public boolean active = false;
    /**
     * Set when an update arrives while inactive; cleared once the request is sent.
     */
    public boolean pendingUpdate = false;

    /**
     * Null when no caller waits; replaced, completed or failed by the dispatch tasks.
     */
    public FutureBridge.Handle<Void> completer;

    public final Object lock = new Object();

    public CaptureOptions.Builder options = new CaptureOptions.Builder();

    public CameraControlState(CameraController cameraControl, SerialExecutor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
    }

    /**
     * Copies the current options into the given builder, overriding existing values.
     */
    public final void applyOptions(CaptureOptions.Builder builder) {
        synchronized (lock) {
            OptionBundle config = options.bundle;
            OptionSet.Priority behavior = OptionSet.Priority.ALWAYS_OVERRIDE;
            for (OptionSet.Key option : config.keys()) {
                // ALWAYS_OVERRIDE lets each stored key replace whatever value the target builder
                // already had for it.
                builder.bundle.put(option, behavior, config.get(option));
            }
        }
    }
}
