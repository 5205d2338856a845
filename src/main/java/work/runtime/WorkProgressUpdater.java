/*
 * Holds the WorkDatabase and task executor that WorkProgressTask reads through its progressUpdater
 * field; the static block calls Logger.tagWithPrefix once, when the class loads.
 */
package work.runtime;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {

    public final WorkDatabase workDatabase;
    public final L3.b taskExecutor;

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, L3.b taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
