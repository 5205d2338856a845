/*
 * Inserts one scan through ScanInsertAdapter inside a transaction and returns the row id from
 * insertAndReturnId as a Long.
 */
package app.codefolder.dao;

import androidx.room.RoomDatabase;

import app.entity.CodeScannedEntity;

import java.util.concurrent.Callable;

public final class InsertScanCallable implements Callable {

    public final CodeScannedDaoImpl dao;

    public final CodeScannedEntity scan;

    public InsertScanCallable(CodeScannedDaoImpl codeScannedDaoImpl, CodeScannedEntity codeScannedEntity) {
        this.dao = codeScannedDaoImpl;
        this.scan = codeScannedEntity;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // Because ScanInsertAdapter uses INSERT OR IGNORE with nullif(?, 0), an id of 0 is
            // stored as NULL, and a conflicting row is skipped rather than raising an error.
            Long rowId = this.dao.insertAdapter.insertAndReturnId(this.scan);
            roomDatabase.setTransactionSuccessful();
            return rowId;
        } finally {
            // endTransaction sits in finally, so a throw from the insert leaves the transaction
            // unmarked and it is rolled back.
            roomDatabase.endTransaction();
        }
    }
}
