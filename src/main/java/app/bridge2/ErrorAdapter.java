/*
 * Serves four roles depending on its target. With a String it fails construction with that
 * message. With an RgbSpace it clamps a value before that space's base transfer curve. With a
 * WorkInitializer it schedules stored upload contexts. With a FutureFunction it turns a value into
 * an ObservableFuture.
 */
package app.bridge2;

import app.colorspace.RgbSpace;
import app.colorspace.TransferFunction;
import app.concurrent.ObservableFuture;
import app.futureutils.AsyncTransform;
import app.helpers.FutureFunction;
import app.jsonbind.ConstructionException;
import app.ranges.Bounds;
import app.scheduling.WorkInitializer;
import app.transport.SyncGuard;
import app.transportmodel.UploadContext;

public final class ErrorAdapter implements TimeLog, SyncGuard.GuardedSection, AsyncTransform, TransferFunction {
    public final Object target;

    public ErrorAdapter(Object target) {
        this.target = target;
    }

    @Override
    public Object construct() {
        // Always throws; the target string is the message.
        throw new ConstructionException((String) this.target);
    }

    @Override
    public double transfer(double x) {
        RgbSpace space = (RgbSpace) this.target;
        // Example with min 0 and max 1: x = 1.3 is clamped to 1 before the base curve sees it.
        return space.baseTransfer.transfer(Bounds.clamp(x, space.min, space.max));
    }

    @Override
    public Object execute() {
        WorkInitializer initializer = (WorkInitializer) this.target;
        // Each loaded context is scheduled with a second argument of 1; an empty store schedules
        // nothing, and the method always returns null.
        for (UploadContext context : initializer.store.loadContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public ObservableFuture apply(Object obj) {
        return (ObservableFuture) ((FutureFunction) this.target).invoke(obj);
    }
}
