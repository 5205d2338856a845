/*
 * Tracks at most one pending timeout per work spec id on a single-thread scheduled executor.
 * startTimeout first drops any earlier entry for the id, then schedules a TimeoutTask ten minutes
 * out. cancelTimeout removes the entry and its listener. When a task fires and still finds its
 * entry, it removes it and calls the listener's onTimeout. The timeouts and listeners maps change
 * together and are only touched while holding lock, which both public methods and TimeoutTask.run
 * synchronize on.
 */
package work.runtime;

import androidx.work.Logger;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class WorkTimer {

    /**
     * Maps a work spec id to the listener to notify; each entry is added and removed together with
     * the matching entry in timeouts.
     */
    public final HashMap listeners;
    public final Object lock;

    /**
     * A single thread runs every scheduled TimeoutTask, so two timeouts never fire at the same
     * time.
     */
    public final ScheduledExecutorService executor;

    /**
     * Maps a work spec id to its pending TimeoutTask; a missing key means no timeout is active for
     * that id.
     */
    public final HashMap timeouts;

    static {
        Logger.tagWithPrefix("WorkTimer");
    }

    public WorkTimer() {
        NamedThreadFactory threadFactory = new NamedThreadFactory();
        this.timeouts = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
        this.executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void startTimeout(String workSpecId, C3.d_2 listener) {
        synchronized (this.lock) {
            Logger.get().a();
            // Java monitors are reentrant, so calling cancelTimeout while already holding lock
            // works. It clears any old entries before the new ones are put.
            cancelTimeout(workSpecId);
            TimeoutTask timeoutTask = new TimeoutTask(this, workSpecId);
            this.timeouts.put(workSpecId, timeoutTask);
            this.listeners.put(workSpecId, listener);
            // 600000 ms is 10 minutes.
            this.executor.schedule(timeoutTask, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void cancelTimeout(String workSpecId) {
        synchronized (this.lock) {
            // Removing an id that has no timeout does nothing, and the listener map is then left
            // untouched.
            if (((TimeoutTask) this.timeouts.remove(workSpecId)) != null) {
                Logger.get().a();
                this.listeners.remove(workSpecId);
            }
        }
    }


    public static final class NamedThreadFactory implements ThreadFactory {

        /**
         * Counts threads created so far; each new thread's name gets the current count as its
         * suffix, starting at 0.
         */
        public int threadCount = 0;

        public NamedThreadFactory() {
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
            StringBuilder sb = new StringBuilder();
            sb.append("WorkManager-WorkTimer-thread-");
            sb.append(threadCount);
            // The first thread is named WorkManager-WorkTimer-thread-0 and the next
            // WorkManager-WorkTimer-thread-1.
            newThread.setName(sb.toString());
            threadCount++;
            return newThread;
        }
    }


    public interface TimeoutListener {
        void onTimeout(String workSpecId);
    }


    public static final class TimeoutTask implements Runnable {
        public final WorkTimer timer;
        public final String workSpecId;

        public TimeoutTask(WorkTimer workTimer, String workSpecId) {
            this.timer = workTimer;
            this.workSpecId = workSpecId;
        }

        @Override
        public final void run() {
            // The task takes the same lock as startTimeout and cancelTimeout, so it never sees the
            // two maps half-updated.
            synchronized (this.timer.lock) {
                // If cancelTimeout already removed the entry, the task only logs and notifies no
                // listener.
                if (((TimeoutTask) this.timer.timeouts.remove(this.workSpecId)) != null) {
                    TimeoutListener timeoutListener = (TimeoutListener) this.timer.listeners.remove(this.workSpecId);
                    if (timeoutListener != null) {
                        // onTimeout runs while lock is held, so a listener that calls startTimeout
                        // or cancelTimeout re-enters the same monitor on this thread.
                        timeoutListener.onTimeout(this.workSpecId);
                    }
                } else {
                    Logger.get().a();
                }
            }
        }
    }
}
