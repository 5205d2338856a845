/*
 * Supplies the reusable SQL that removes every folder relation of one code, with code_id bound
 * first and code_type second.
 */
package app.codefolder.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCodeRelationsStatement extends SharedSQLiteStatement {
    public DeleteCodeRelationsStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM t_code_folder_relation WHERE code_id = ? AND code_type = ?";
    }
}
