/*
 * Holds the reusable SQL that removes all relations of one folder, with the folder id as its only
 * parameter.
 */
package app.codefolder.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFolderRelationsStatement extends SharedSQLiteStatement {
    public DeleteFolderRelationsStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM t_code_folder_relation WHERE folder_id = ?";
    }
}
