/*
 * Inserts one folder through the DAO's insert adapter inside a transaction and returns the row id
 * from insertAndReturnId as a Long.
 */
package app.codefolder.dao;

import androidx.room.RoomDatabase;

import app.entity.FolderEntity;

import java.util.concurrent.Callable;

public final class InsertFolderCallable implements Callable {

    public final FolderDaoImpl dao;

    public final FolderEntity folder;

    public InsertFolderCallable(FolderDaoImpl folderDaoImpl, FolderEntity folderEntity) {
        this.dao = folderDaoImpl;
        this.folder = folderEntity;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
            // rolls the insert back.
            Long rowId = this.dao.insertAdapter.insertAndReturnId(this.folder);
            roomDatabase.setTransactionSuccessful();
            return rowId;
        } finally {
            // endTransaction sits in finally so the transaction is closed on both the success and
            // the failure path.
            roomDatabase.endTransaction();
        }
    }
}
