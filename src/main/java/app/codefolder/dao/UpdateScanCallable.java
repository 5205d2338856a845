/*
 * Updates one scan through ScanUpdateAdapter inside a transaction and returns Kotlin's Unit, so
 * the suspend caller gets Unit rather than a row count.
 */
package app.codefolder.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.entity.CodeScannedEntity;

import java.util.concurrent.Callable;

public final class UpdateScanCallable implements Callable {

    public final CodeScannedDaoImpl dao;

    public final CodeScannedEntity scan;

    public UpdateScanCallable(CodeScannedDaoImpl codeScannedDaoImpl, CodeScannedEntity codeScannedEntity) {
        this.dao = codeScannedDaoImpl;
        this.scan = codeScannedEntity;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // handle runs the UPDATE OR REPLACE bound from the entity, and the count it returns is
            // discarded. If it throws, setTransactionSuccessful is skipped and endTransaction
            // rolls the update back.
            this.dao.updateAdapter.handle(this.scan);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs on both paths because it sits in finally.
            roomDatabase.endTransaction();
        }
    }
}
