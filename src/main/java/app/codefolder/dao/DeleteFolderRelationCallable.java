/*
 * Deletes the single relation that links one folder to one code of one type, and returns how many
 * rows went away.
 */
package app.codefolder.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteFolderRelationCallable implements Callable<Integer> {
    public final int codeId;
    public final int codeType;
    public final int folderId;
    public final FolderRelationDaoImpl dao;

    public DeleteFolderRelationCallable(FolderRelationDaoImpl folderRelationDaoImpl, int folderId, int codeId, int codeType) {
        this.dao = folderRelationDaoImpl;
        this.folderId = folderId;
        this.codeId = codeId;
        this.codeType = codeType;
    }

    @Override
    public Integer call() throws Exception {
        // The pooled statement from the DAO is bound before the transaction starts. The positions
        // follow its SQL: folder_id, code_id, code_type.
        SupportSQLiteStatement stmt = this.dao.deleteRelationStatement.acquire();
        stmt.bindLong(1, this.folderId);
        stmt.bindLong(2, this.codeId);
        stmt.bindLong(3, this.codeType);
        try {
            this.dao.__db.beginTransaction();
            try {
                // The count is 0 when nothing matched, and the transaction commits either way.
                Integer valueOf = Integer.valueOf(stmt.executeUpdateDelete());
                this.dao.__db.setTransactionSuccessful();
                return valueOf;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            // Released even when the delete throws, so the shared statement is free for the next
            // caller.
            this.dao.deleteRelationStatement.release(stmt);
        }
    }
}
