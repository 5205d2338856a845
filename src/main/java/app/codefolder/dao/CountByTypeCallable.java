/*
 * Runs the DAO's pooled deleteCodeRelationsStatement once with two bound integers inside a
 * transaction and returns how many rows it changed.
 */
package app.codefolder.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class CountByTypeCallable implements Callable<Integer> {
    public final FolderRelationDaoImpl dao;
    public final int id;
    public final int type;

    /**
     * The second argument is stored as type and the third as id, so callers must pass them in that
     * order.
     */
    public CountByTypeCallable(FolderRelationDaoImpl folderRelationDaoImpl, int i, int i2) {
        this.dao = folderRelationDaoImpl;
        this.type = i;
        this.id = i2;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() throws Exception {
        final SharedSQLiteStatement statementPool = this.dao.deleteCodeRelationsStatement;
        final RoomDatabase roomDatabase = this.dao.__db;
        // acquire hands out a pooled statement; the outer finally returns it to the pool even if
        // the transaction fails, so the next caller can reuse it.
        final SupportSQLiteStatement keyedEntryAcquire = statementPool.acquire();
        keyedEntryAcquire.bindLong(1, this.type);
        keyedEntryAcquire.bindLong(2, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                Integer numValueOf = Integer.valueOf(keyedEntryAcquire.executeUpdateDelete());
                roomDatabase.setTransactionSuccessful();
                return numValueOf;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            statementPool.release(keyedEntryAcquire);
        }
    }
}
