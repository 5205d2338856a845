/*
 * Holds the reusable SQL that removes one relation, matched on folder, code and type, which
 * DeleteFolderRelationCallable binds in that order.
 */
package app.codefolder.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteRelationStatement extends SharedSQLiteStatement {
    public DeleteRelationStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM t_code_folder_relation WHERE folder_id = ? AND code_id = ? AND code_type = ?";
    }
}
