/*
 * Runnable that applies a boolean flag to one of two targets, chosen by kind. Kind 0 switches a
 * CameraControlState between active and inactive. Turning it on sends any update that was deferred
 * while inactive. Turning it off fails the waiting completer. Any other kind records camera
 * availability on a CameraRunner and retries opening a camera that is waiting to open.
 */
package camera.tasks;

import app.dispatch.CameraOps;

import callbacks.ControlRequest;

import futures.FutureUtils;

import concurrency.FutureBridge;

import device.CameraController;
import device.CameraRunner;

public final class CameraControlTask implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean enabled;

    public CameraControlTask(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:  {
                CameraControlState state = (CameraControlState) target;
                // Repeated calls with the same value do nothing, so a deferred update is sent at
                // most once per activation.
                if (state.active != enabled) {
                    state.active = enabled;
                    if (enabled) {
                        if (state.pendingUpdate) {
                            CameraController control = state.cameraControl;
                            control.getClass();
                            FutureUtils.wrap(FutureBridge.create(new ControlRequest(control, 3)))
                                    .addListener(new DispatchTask(state, 0), state.executor);
                            state.pendingUpdate = false;
                        }
                    } else {
                        CameraOps.CancelledOperationException exception =
                                new CameraOps.CancelledOperationException("The camera control has became inactive.");
                        FutureBridge.Handle<Void> completer = state.completer;
                        // Failing and clearing the completer means a caller waiting on an update
                        // sees it cancelled when the control becomes inactive.
                        if (completer != null) {
                            completer.fail(exception);
                            state.completer = null;
                        }
                    }
                }
                return;
            }
            default:  {
                CameraRunner camera = (CameraRunner) target;
                camera.available = enabled;
                // Opening is retried only when the camera becomes available and its state is
                // PENDING_OPEN; false is passed to tryOpen.
                if (enabled && camera.state == CameraRunner.State.PENDING_OPEN) {
                    camera.tryOpen(false);
                }
                return;
            }
        }
    }
}
