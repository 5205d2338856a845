/*
 * Runnable that records progress data for one work item, but only while its spec is RUNNING. It
 * looks the spec up through the database's v() and i(uuid). A null spec throws an
 * IllegalStateException. A RUNNING spec has the id and data wrapped in an I3.n_2 and passed to
 * progressDao.b.f. Any other state only reaches Logger.get().f(). The whole body sits between
 * workDatabase.c() and a workDatabase.k() in finally, and every throwable is logged and passed to
 * completer.j.
 */
package work.runtime;

import I3.D_2;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import j$.util.Objects;

import java.util.UUID;

public final class WorkProgressTask implements Runnable {
    public final K3.c_2 completer;

    public final WorkProgressUpdater progressUpdater;

    public final androidx.work.Data progressData;

    public final UUID workId;

    public WorkProgressTask(WorkProgressUpdater progressUpdater, UUID workId, androidx.work.Data progressData, K3.c_2 completer) {
        this.progressUpdater = progressUpdater;
        this.workId = workId;
        this.progressData = progressData;
        this.completer = completer;
    }

    @Override
    public final void run() {
        String uuid = this.workId.toString();
        Objects.toString(this.progressData);
        Logger.get().a();
        WorkDatabase workDatabase = this.progressUpdater.workDatabase;
        workDatabase.c();
        try {
            I3.s_2 workSpec = ((D_2) workDatabase.v()).i(uuid);
            // A spec that cannot be found by this id is treated as progress reported too late,
            // after the work has already returned its result.
            if (workSpec == null) {
                throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            } else if (workSpec.b == WorkInfo.State.RUNNING) {
                I3.n_2 workProgress = new I3.n_2(uuid, this.progressData);
                I3.r_2 progressDao = workDatabase.u();
                m3.n_2 progressDatabase = progressDao.a;
                progressDatabase.b();
                // k() is called both after o() on success and in the catch before rethrowing, so
                // it runs exactly once however the inner block ends.
                progressDatabase.c();
                try {
                    progressDao.b.f(workProgress);
                    progressDatabase.o();
                    progressDatabase.k();
                } catch (Throwable throwable) {
                    progressDatabase.k();
                    // The rethrown throwable leaves the inner block and is caught by the outer
                    // handler, which logs it and passes it to completer.j.
                    throw throwable;
                }
            } else {
                Logger.get().f();
            }
            // This is reached after the progress write or after the non-RUNNING branch; the
            // null-spec case never gets here.
            this.completer.i(null);
            workDatabase.o();
        } catch (Throwable throwable) {
            Logger.get().b(throwable);
            this.completer.j(throwable);
        } finally {
            // The finally block runs k() on the outer database whether the body completed or
            // threw.
            workDatabase.k();
        }
    }
}
