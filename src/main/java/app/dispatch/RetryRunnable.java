/*
 * Schedules the next camera initialization attempt on the same executor, reusing the initializer,
 * context and completer it was built with.
 */
package app.dispatch;

import android.content.Context;

import futures.callback.FutureCompleter;

import java.util.concurrent.Executor;

public final class RetryRunnable implements Runnable {
    public final CameraInitializer owner;
    public final Executor executor;
    public final long startTime;
    public final int attempt;
    public final Context context;
    public final FutureCompleter completer;

    public RetryRunnable(final int attempt, final long startTime, final CameraInitializer owner, final Context context, final FutureCompleter completer, final Executor executor) {
        this.owner = owner;
        this.executor = executor;
        this.startTime = startTime;
        this.attempt = attempt;
        this.context = context;
        this.completer = completer;
    }

    @Override
    public final void run() {
        final CameraInitializer owner = this.owner;
        // The attempt number grows by one per retry, so a runnable built with attempt 1 schedules
        // attempt 2; the start time is passed through unchanged, so every attempt scheduled this
        // way shares it.
        final int attempt = this.attempt + 1;
        final FutureCompleter completer = this.completer;
        owner.getClass();
        final Context context = this.context;
        final Executor executor = this.executor;
        executor.execute(new InitAttemptRunnable(attempt, this.startTime, owner, context, completer, executor));
    }
}
