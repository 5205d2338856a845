/*
 * Bridges a result callback to a completer-backed future, so every success or failure of the
 * observed work finishes that future.
 */
package app.dispatch;

import callbacks.ResultCallback;
import futures.callback.CompleterFuture;
import futures.callback.FutureCompleter;
import util.MutableStateFactory;

public final class FutureCallbackAdapter implements ResultCallback {
    public final FutureCompleter completer;
    public final CompleterFuture future;

    public FutureCallbackAdapter(final FutureCompleter completer, final CompleterFuture future) {
        this.completer = completer;
        this.future = future;
    }

    @Override
    public final void onFailure(final Throwable t) {
        // A cancelled surface request cancels the future without interrupting it (false); any
        // other failure completes it with null just as success does, so the error itself is not
        // passed on.
        if (t instanceof PendingSurfaceRequest.CancelledException) {
            MutableStateFactory.checkState(null, this.future.cancel(false));
        } else {
            MutableStateFactory.checkState(null, this.completer.complete(null));
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        MutableStateFactory.checkState(null, this.completer.complete(null));
    }
}
