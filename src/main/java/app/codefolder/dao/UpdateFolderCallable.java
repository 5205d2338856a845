package app.codefolder.dao;

import app.entity.FolderEntity;

import java.util.concurrent.Callable;

public final class UpdateFolderCallable implements Callable {

    public final FolderDaoImpl dao;

    public final FolderEntity folder;

    public UpdateFolderCallable(FolderDaoImpl folderDaoImpl, FolderEntity folderEntity) {
        this.dao = folderDaoImpl;
        this.folder = folderEntity;
    }

    /**
     * If updateAdapter.e throws, roomDatabase.o is skipped, but the finally still calls k. The
     * result is na.E_2.a.
     */
    @Override
    public final Object call() throws Exception {
        m3.n_2 roomDatabase = this.dao.database;
        roomDatabase.c();
        try {
            this.dao.updateAdapter.e(this.folder);
            roomDatabase.o();
            return na.E_2.a;
        } finally {
            roomDatabase.k();
        }
    }
}
