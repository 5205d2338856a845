package app.codefolder.dao;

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
        m3.r_2 deleteStatement = this.dao.deleteAdapter;
        m3.n_2 roomDatabase = this.dao.database;
        // The statement taken from deleteStatement.a() goes back through deleteStatement.c in the
        // outer finally, even when the inner block throws.
        q3.f_2 statement = deleteStatement.a();
        statement.g0(1, this.folderId);
        try {
            roomDatabase.c();
            try {
                // The value from statement.G is returned as deletedCount.
                Integer deletedCount = statement.G();
                roomDatabase.o();
                return deletedCount;
            } finally {
                roomDatabase.k();
            }
        } finally {
            deleteStatement.c(statement);
        }
    }
}
