/*
 * Inserts one relation inside its own transaction, using the DAO's shared insert adapter, and
 * returns the row id SQLite reports.
 */
package app.codefolder.dao;

import app.entity.CodeFolderRelationEntity;

import java.util.concurrent.Callable;

public final class InsertFolderRelationCallable implements Callable<Long> {
    public final CodeFolderRelationEntity relation;
    public final FolderRelationDaoImpl dao;

    public InsertFolderRelationCallable(FolderRelationDaoImpl folderRelationDaoImpl, CodeFolderRelationEntity codeFolderRelationEntity) {
        this.dao = folderRelationDaoImpl;
        this.relation = codeFolderRelationEntity;
    }

    @Override
    public Long call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            // The id comes from insertAndReturnId. If any step throws, success is never marked and
            // endTransaction rolls back.
            Long valueOf = Long.valueOf(this.dao.folderRelationInsertAdapter.insertAndReturnId(this.relation));
            this.dao.__db.setTransactionSuccessful();
            return valueOf;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
