/*
 * Serves two callback roles in one class, with source and argument cast differently per role:
 * execute loads stored events from an upload worker for a delivery context, and attachCompleter
 * starts camera initialization that later resolves the given completer.
 */
package app.dispatch;

import android.content.Context;
import android.os.SystemClock;

import futures.callback.CompleterResolver;
import futures.callback.FutureCompleter;
import sync.SyncGuard;
import transport.DeliveryContext;
import upload.UploadWorker;

import java.util.concurrent.Executor;

public final class CameraInitTask implements CompleterResolver, SyncGuard.Block {
    public final Object source;
    public final Object argument;

    public CameraInitTask(final Object source, final Object argument) {
        this.source = source;
        this.argument = argument;
    }

    @Override
    public Object execute() {
        final UploadWorker worker = (UploadWorker) this.source;
        return worker.eventStore.loadEvents((DeliveryContext)this.argument);
    }

    @Override
    public Object attachCompleter(final FutureCompleter completer) {
        final CameraInitializer initializer = (CameraInitializer) this.source;
        // getClass throws NullPointerException here if the initializer is null, before anything is
        // scheduled.
        initializer.getClass();
        // The start time taken here is passed to the first attempt, numbered 1; the returned
        // string labels the completer.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final Context context = (Context)this.argument;
        final Executor executor = initializer.executor;
        executor.execute(new InitAttemptRunnable(1, elapsedRealtime, initializer, context, completer, executor));
        return "CameraX initInternal";
    }
}
