/*
 * Executor that runs each submitted task from a Choreographer frame callback, so tasks run at the
 * next frame on the choreographer's thread rather than immediately.
 */
package platform;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {

    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.choreographer.postFrameCallback(new FrameCallbackRunnable(runnable));
    }
}
