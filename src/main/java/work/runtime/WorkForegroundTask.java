/*
 * Runnable that, unless result.a is already an instance of K3.a_2.b, reads the WorkInfo.State of a
 * work item by its UUID string through the updater's workSpecDao. For work whose state is known
 * and not finished, it calls foregroundProcessor.g with the id and foreground info, then starts
 * the service described by the Intent that H3.b.a returns. After that it calls result.i(null). A
 * null or finished state raises an IllegalStateException, and every throwable from the body is
 * passed to result.j.
 */
package work.runtime;

import I3.D_2;

import android.content.Context;
import android.content.Intent;

import androidx.work.WorkInfo;

import java.util.UUID;

public final class WorkForegroundTask implements Runnable {
    public final Context context;
    public final WorkForegroundUpdater foregroundUpdater;
    public final androidx.work.ForegroundInfo foregroundInfo;
    public final K3.c_2 result;
    public final UUID workId;

    public WorkForegroundTask(WorkForegroundUpdater workForegroundUpdater, K3.c_2 result, UUID uuid, androidx.work.ForegroundInfo foregroundInfo, Context context) {
        this.foregroundUpdater = workForegroundUpdater;
        this.result = result;
        this.workId = uuid;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // When result.a is a K3.a_2.b, the lookup and the service start are skipped entirely,
            // and only result.i(null) runs.
            if (!(this.result.a instanceof K3.a_2.b)) {
                String uuid = this.workId.toString();
                WorkInfo.State state = ((D_2) this.foregroundUpdater.workSpecDao).f(uuid);
                // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so only ENQUEUED,
                // RUNNING or BLOCKED work goes on to start the service. A null state, meaning no
                // state was found for the id, takes the throwing branch too.
                if (state != null && !state.isFinished()) {
                    // g is called with the foreground info before the service is started.
                    this.foregroundUpdater.foregroundProcessor.g(uuid, this.foregroundInfo);
                    Intent intent = H3.b.a(this.context, uuid, this.foregroundInfo);
                    this.context.startService(intent);
                } else {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
            }
            this.result.i(null);
        } catch (Throwable throwable) {
            K3.c_2 future = this.result;
            future.j(throwable);
        }
    }
}
