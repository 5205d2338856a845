/*
 * Reusable shared statement that deletes one folder by id; callers bind the id at index 1, run it,
 * then release it for reuse.
 */
package app.codefolder.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FolderDeleteStatement extends SharedSQLiteStatement {
    public FolderDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM t_folder WHERE id = ?";
    }
}
