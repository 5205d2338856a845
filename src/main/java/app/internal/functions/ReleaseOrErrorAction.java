package app.internal.functions;

import functions.TernaryComposable;

import lang.Unit;

import sync.CancellationHandler;
import sync.Semaphore;

/**
 * One class serves two callbacks, chosen by kind, so the target's type must match the kind it was
 * built with.
 */
public final class ReleaseOrErrorAction implements TernaryComposable {
    public final int kind;
    public final Object target;

    public ReleaseOrErrorAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // kind 0 forwards the first argument as the cancellation cause; every other kind releases
        // the semaphore and ignores all three arguments.
        switch (this.kind) {
            case 0:
                ((CancellationHandler) this.target).invoke((Throwable) obj);
                return Unit.INSTANCE;
            default:
                ((Semaphore) this.target).release();
                return Unit.INSTANCE;
        }
    }
}
