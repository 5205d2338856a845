/*
 * Deletes one folder row by id inside a transaction and returns the number of rows removed as an
 * Integer. It reuses the DAO's shared compiled statement instead of compiling new SQL on each
 * call.
 */
package app.codefolder.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteFolderByIdCallable implements Callable {

    public final FolderDaoImpl dao;

    public final int folderId;

    public DeleteFolderByIdCallable(FolderDaoImpl folderDaoImpl, int folderId) {
        this.dao = folderDaoImpl;
        this.folderId = folderId;
    }

    @Override
    public final Object call() throws Exception {
        SharedSQLiteStatement deleteStatement = this.dao.deleteAdapter;
        RoomDatabase roomDatabase = this.dao.database;
        // acquire hands out the shared statement. The outer finally gives it back through release
        // even when the transaction throws, so later callers can take it again.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, this.folderId);
        try {
            roomDatabase.beginTransaction();
            try {
                // The count is 0 when no row has this id.
                Integer deletedCount = statement.executeUpdateDelete();
                // Success is marked only after the delete returns. If executeUpdateDelete throws,
                // this line is skipped and endTransaction rolls the change back.
                roomDatabase.setTransactionSuccessful();
                return deletedCount;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
    }
}
