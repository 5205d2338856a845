/*
 * Runnable that, while holding worker.b's monitor, checks worker.c. If it is true, it passes a new
 * ListenableWorker.a_2.b to worker.d.i; if not, it passes the captured completer to worker.d.k.
 */
package app.work.constraints;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import z7.c_2;

public final class ConstraintWorkCompleter implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final c_2 completer;

    public ConstraintWorkCompleter(ConstraintTrackingWorker worker, c_2 completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // Settle the worker's future under its lock, depending on its constraint flag
        synchronized (this.worker.b) {
            // Because c is read inside the lock, code that changes it under the same lock cannot
            // run between the check and the call chosen from it.
            if (this.worker.c) {
                ConstraintTrackingWorker target = this.worker;
                // A new result object is created on each run rather than shared.
                ListenableWorker.a_2.b result = new ListenableWorker.a_2.b();
                target.d.i(result);
            } else {
                this.worker.d.k(this.completer);
            }
        }
    }
}
