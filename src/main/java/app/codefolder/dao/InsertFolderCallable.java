package app.codefolder.dao;

import app.entity.FolderEntity;

import java.util.concurrent.Callable;

public final class InsertFolderCallable implements Callable {

    public final FolderDaoImpl dao;

    public final FolderEntity folder;

    public InsertFolderCallable(FolderDaoImpl folderDaoImpl, FolderEntity folderEntity) {
        this.dao = folderDaoImpl;
        this.folder = folderEntity;
    }

    /**
     * If insertAdapter.g throws, roomDatabase.o is skipped, but the finally still calls k. On
     * success, the value from g is returned.
     */
    @Override
    public final Object call() throws Exception {
        m3.n_2 roomDatabase = this.dao.database;
        roomDatabase.c();
        try {
            Long rowId = this.dao.insertAdapter.g(this.folder);
            roomDatabase.o();
            return rowId;
        } finally {
            roomDatabase.k();
        }
    }
}
