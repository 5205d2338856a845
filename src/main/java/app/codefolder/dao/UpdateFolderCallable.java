/*
 * Updates one folder through the DAO's update adapter inside a transaction and returns Kotlin's
 * Unit, so the suspend caller receives Unit rather than a row count.
 */
package app.codefolder.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.entity.FolderEntity;

import java.util.concurrent.Callable;

public final class UpdateFolderCallable implements Callable {

    public final FolderDaoImpl dao;

    public final FolderEntity folder;

    public UpdateFolderCallable(FolderDaoImpl folderDaoImpl, FolderEntity folderEntity) {
        this.dao = folderDaoImpl;
        this.folder = folderEntity;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // The count returned by handle is not used. A throw here skips
            // setTransactionSuccessful, so endTransaction rolls the update back.
            this.dao.updateAdapter.handle(this.folder);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction sits in finally so the transaction is always closed.
            roomDatabase.endTransaction();
        }
    }
}
