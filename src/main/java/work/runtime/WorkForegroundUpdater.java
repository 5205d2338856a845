/*
 * Holds what WorkForegroundTask reads through its foregroundUpdater field: the foreground
 * processor, the task executor, and the object returned by the database's v() at construction. The
 * static block calls Logger.tagWithPrefix once, when the class loads.
 */
package work.runtime;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {

    public final A3.d_2 foregroundProcessor;
    public final L3.b taskExecutor;
    public final I3.t_2 workSpecDao;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }


    public WorkForegroundUpdater(WorkDatabase workDatabase, A3.d_2 foregroundProcessor, L3.b taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.v();
    }
}
